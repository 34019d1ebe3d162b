/*
 * Lets BrowsePassesFragment be injected through Dagger Android by tying its class to the factory
 * of a fragment-scoped subcomponent in the injector map.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeBrowsePassesFragment.BrowsePassesFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeBrowsePassesFragment {
	private HomeActivityFragmentProvider_ContributeBrowsePassesFragment() {}

	@Binds
	@IntoMap
	@ClassKey(BrowsePassesFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(BrowsePassesFragmentSubcomponent.Factory builder);

	/**
	 * The subcomponent sees every binding of its parent component and adds the scoped ones; its
	 * single inject method fills the members of the given BrowsePassesFragment instance.
	 */
	@FragmentScope
	@Subcomponent
	public interface BrowsePassesFragmentSubcomponent extends AndroidInjector<BrowsePassesFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<BrowsePassesFragment> {
		}
	}
}
