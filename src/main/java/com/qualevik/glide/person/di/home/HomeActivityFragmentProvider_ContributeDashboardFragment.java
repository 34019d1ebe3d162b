/*
 * Contributes DashboardFragment to Dagger Android's injector map, keying it by class to the
 * factory of a fragment-scoped subcomponent that the module attaches to its installing component.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeDashboardFragment.DashboardFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeDashboardFragment {
	private HomeActivityFragmentProvider_ContributeDashboardFragment() {}

	/**
	 * The wildcard value type lets factories for different fragment classes share one map;
	 * dispatch picks the entry by DashboardFragment's runtime class.
	 */
	@Binds
	@IntoMap
	@ClassKey(DashboardFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(DashboardFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<DashboardFragment> {
		}
	}
}
