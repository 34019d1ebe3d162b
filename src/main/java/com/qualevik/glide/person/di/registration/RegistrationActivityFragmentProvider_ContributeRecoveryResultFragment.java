/*
 * Makes RecoveryResultFragment injectable through the class-keyed injector map. The Factory bound
 * here creates a RecoveryResultFragmentSubcomponent whenever such a fragment requests injection,
 * and that subcomponent fills the fragment's members.
 */
package com.qualevik.glide.person.di.registration;

import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment.RecoveryResultFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment {
	/**
	 * Private constructor: the module is never instantiated, only read for its bindings.
	 */
	private RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment() {}

	@Binds
	@IntoMap
	@ClassKey(RecoveryResultFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(RecoveryResultFragmentSubcomponent.Factory builder);

	/**
	 * FragmentScope ties scoped instances to one subcomponent, and so to one fragment.
	 */
	@FragmentScope
	@Subcomponent
	public interface RecoveryResultFragmentSubcomponent extends AndroidInjector<RecoveryResultFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<RecoveryResultFragment> {
		}
	}
}
