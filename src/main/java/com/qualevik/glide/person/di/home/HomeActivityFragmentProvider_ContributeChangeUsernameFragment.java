/*
 * Hooks ChangeUsernameFragment into Dagger Android: the module attaches a fragment-scoped
 * subcomponent to its parent and contributes the subcomponent's factory to the class-keyed
 * injector map.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeChangeUsernameFragment.ChangeUsernameFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeChangeUsernameFragment {
	private HomeActivityFragmentProvider_ContributeChangeUsernameFragment() {}

	/**
	 * If no installed module supplies this entry, asking Dagger Android to inject
	 * ChangeUsernameFragment fails at runtime because the map lookup finds no factory.
	 */
	@Binds
	@IntoMap
	@ClassKey(ChangeUsernameFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(ChangeUsernameFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface ChangeUsernameFragmentSubcomponent extends AndroidInjector<ChangeUsernameFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<ChangeUsernameFragment> {
		}
	}
}
