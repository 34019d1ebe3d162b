/*
 * Adds RecoverAccountFragment to the dagger.android injector map. Its subcomponent Factory is
 * bound under RecoverAccountFragment's class, so the dispatching injector can create a
 * RecoverAccountFragmentSubcomponent on demand and use it to inject that fragment.
 */
package com.qualevik.glide.person.di.registration;

import com.qualevik.glide.person.presentation.screens.registration.verify.RecoverAccountFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment.RecoverAccountFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment {
	/**
	 * Private constructor: the module carries only binding declarations.
	 */
	private RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment() {}

	@Binds
	@IntoMap
	@ClassKey(RecoverAccountFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(RecoverAccountFragmentSubcomponent.Factory builder);

	/**
	 * Each subcomponent keeps its own FragmentScope instances, so a new fragment gets new ones.
	 */
	@FragmentScope
	@Subcomponent
	public interface RecoverAccountFragmentSubcomponent extends AndroidInjector<RecoverAccountFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<RecoverAccountFragment> {
		}
	}
}
