/*
 * Registers VerifyAccountFragment for Dagger Android injection. The binding places the
 * subcomponent's factory into the map keyed by the fragment class, so injecting that fragment
 * creates a fragment-scoped VerifyAccountFragmentSubcomponent.
 */
package com.qualevik.glide.person.di.registration;

import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegistrationActivityFragmentProvider_ContributeVerifyFragment.VerifyAccountFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentProvider_ContributeVerifyFragment {
	private RegistrationActivityFragmentProvider_ContributeVerifyFragment() {}

	/**
	 * The return type is the wildcard factory so the entry fits the shared map of injector
	 * factories.
	 */
	@Binds
	@IntoMap
	@ClassKey(VerifyAccountFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(VerifyAccountFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface VerifyAccountFragmentSubcomponent extends AndroidInjector<VerifyAccountFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<VerifyAccountFragment> {
		}
	}
}
