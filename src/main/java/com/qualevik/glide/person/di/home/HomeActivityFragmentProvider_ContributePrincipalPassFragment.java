/*
 * Makes PrincipalPassFragment injectable through dagger.android. Its subcomponent Factory is
 * entered into the class-keyed injector map, so when a PrincipalPassFragment asks to be injected,
 * the dispatching injector finds this Factory by class and builds a fresh subcomponent for it.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributePrincipalPassFragment.PrincipalPassFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributePrincipalPassFragment {
	/**
	 * Private constructor: the module only declares bindings and is never instantiated.
	 */
	private HomeActivityFragmentProvider_ContributePrincipalPassFragment() {}

	@Binds
	@IntoMap
	@ClassKey(PrincipalPassFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(PrincipalPassFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface PrincipalPassFragmentSubcomponent extends AndroidInjector<PrincipalPassFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<PrincipalPassFragment> {
		}
	}
}
