/*
 * Registers NotificationListFragment in Dagger Android's class-keyed injector map, pointing its
 * key at the factory of a fragment-scoped subcomponent the module declares on its installing
 * component.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeNotificationListFragment.NotificationListFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeNotificationListFragment {
	private HomeActivityFragmentProvider_ContributeNotificationListFragment() {}

	/**
	 * Without this entry, a request to inject NotificationListFragment finds no factory in the map
	 * and fails at runtime; a second entry for the same key fails the build instead.
	 */
	@Binds
	@IntoMap
	@ClassKey (NotificationListFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(NotificationListFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface NotificationListFragmentSubcomponent extends AndroidInjector<NotificationListFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<NotificationListFragment> {
		}
	}
}
