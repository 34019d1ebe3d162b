/*
 * Adds SelfieInstructionFragment to the class-keyed injector map. When that fragment asks to be
 * injected, Dagger Android finds this entry, creates a SelfieInstructionFragmentSubcomponent
 * through its Factory and injects the fragment inside the fragment scope.
 */
package com.qualevik.glide.person.di.registration;

import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment.SelfieInstructionFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment {
	private RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment() {}

	/**
	 * The map key is the fragment class itself, so each fragment type must appear in exactly one
	 * such binding.
	 */
	@Binds
	@IntoMap
	@ClassKey(SelfieInstructionFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(SelfieInstructionFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface SelfieInstructionFragmentSubcomponent extends AndroidInjector<SelfieInstructionFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<SelfieInstructionFragment> {
		}
	}
}
