/*
 * Provides the Dagger Android injector for QrCodeScanFragment, combining a fragment-scoped
 * subcomponent with a map entry from the fragment class to that subcomponent's factory.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeCheckpointScanFragment.QrCodeScanFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeCheckpointScanFragment {
	private HomeActivityFragmentProvider_ContributeCheckpointScanFragment() {}

	@Binds
	@IntoMap
	@ClassKey(QrCodeScanFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(QrCodeScanFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface QrCodeScanFragmentSubcomponent extends AndroidInjector<QrCodeScanFragment> {
		/**
		 * The generated factory receives the fragment instance itself, which makes
		 * QrCodeScanFragment available as a binding inside the subcomponent for the duration of
		 * that injection.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<QrCodeScanFragment> {
		}
	}
}
