/*
 * Lets OnboardingIntroFragment be injected by looking up its class. @Binds, @IntoMap and @ClassKey
 * store OnboardingIntroFragmentSubcomponent.Factory under that class, and the Factory builds the
 * subcomponent that supplies the fragment's injected members.
 */
package com.qualevik.glide.person.di.registration;

import com.qualevik.glide.person.presentation.screens.registration.intro.OnboardingIntroFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment.OnboardingIntroFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment {
	/**
	 * Private constructor: the module is a holder for bindings, never an object.
	 */
	private RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment() {}

	@Binds
	@IntoMap
	@ClassKey(OnboardingIntroFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(OnboardingIntroFragmentSubcomponent.Factory builder);

	/**
	 * Scoped objects in this subcomponent are shared only within one fragment's injection.
	 */
	@FragmentScope
	@Subcomponent
	public interface OnboardingIntroFragmentSubcomponent extends AndroidInjector<OnboardingIntroFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<OnboardingIntroFragment> {
		}
	}
}
