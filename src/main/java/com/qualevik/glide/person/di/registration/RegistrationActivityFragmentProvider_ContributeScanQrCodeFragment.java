/*
 * Wires ScanQrCodeFragment into Dagger Android injection. The abstract binding stores the
 * subcomponent factory under the fragment's class key, and each injection request builds a fresh
 * ScanQrCodeFragmentSubcomponent to fill the fragment's fields.
 */
package com.qualevik.glide.person.di.registration;

import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment {
	/**
	 * The private constructor stops instantiation, since the module is only read for its
	 * annotations.
	 */
	private RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment() {}

	@Binds
	@IntoMap
	@ClassKey(ScanQrCodeFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(ScanQrCodeFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface ScanQrCodeFragmentSubcomponent extends AndroidInjector<ScanQrCodeFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<ScanQrCodeFragment> {
		}
	}
}
