/*
 * Lets Dagger Android inject RegistrationFragment: the module declares a subcomponent for the
 * fragment scope and files that subcomponent's factory in a map keyed by the fragment class. The
 * injector looks up that map when the fragment asks to be injected.
 */
package com.qualevik.glide.person.di.registration;

import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegistrationActivityFragmentProvider_ContributeRegisterFragment.RegistrationFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentProvider_ContributeRegisterFragment {
	private RegistrationActivityFragmentProvider_ContributeRegisterFragment() {}

	/**
	 * Only one factory may sit under a given ClassKey, so a second module keyed to
	 * RegistrationFragment would make the map binding fail as a duplicate.
	 */
	@Binds
	@IntoMap
	@ClassKey(RegistrationFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(RegistrationFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface RegistrationFragmentSubcomponent extends AndroidInjector<RegistrationFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<RegistrationFragment> {
		}
	}
}
