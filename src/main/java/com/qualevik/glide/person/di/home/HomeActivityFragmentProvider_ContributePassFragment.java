/*
 * Registers UserPassFragment with the dagger.android injection map. The @Binds method puts the
 * subcomponent's Factory into a map keyed by UserPassFragment's class. Injecting such a fragment
 * looks up that class, creates a UserPassFragmentSubcomponent and injects the fragment's members.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributePassFragment.UserPassFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributePassFragment {
	private HomeActivityFragmentProvider_ContributePassFragment() {}

	@Binds
	@IntoMap
	@ClassKey(UserPassFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(UserPassFragmentSubcomponent.Factory builder);

	/**
	 * Fragment-scoped: scoped bindings live as long as one fragment's subcomponent.
	 */
	@FragmentScope
	@Subcomponent
	public interface UserPassFragmentSubcomponent extends AndroidInjector<UserPassFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<UserPassFragment> {
		}
	}
}
