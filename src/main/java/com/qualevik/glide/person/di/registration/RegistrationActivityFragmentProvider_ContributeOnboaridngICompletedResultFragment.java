/*
 * Registers OnboardingCompletedFragment with the class-keyed map of injector factories. When that
 * fragment is injected, its class selects OnboardingCompletedFragmentSubcomponent.Factory, which
 * creates a new subcomponent and injects the fragment's members from it.
 */
package com.qualevik.glide.person.di.registration;

import com.qualevik.glide.person.presentation.screens.registration.completed.OnboardingCompletedFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment.OnboardingCompletedFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment {
	/**
	 * Private constructor: this abstract module only holds binding declarations and is never
	 * instantiated.
	 */
	private RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment() {}

	@Binds
	@IntoMap
	@ClassKey(OnboardingCompletedFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(OnboardingCompletedFragmentSubcomponent.Factory builder);

	/**
	 * FragmentScope objects are created once per subcomponent, which means once per injected
	 * fragment.
	 */
	@FragmentScope
	@Subcomponent
	public interface OnboardingCompletedFragmentSubcomponent extends AndroidInjector<OnboardingCompletedFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<OnboardingCompletedFragment> {
		}
	}
}
