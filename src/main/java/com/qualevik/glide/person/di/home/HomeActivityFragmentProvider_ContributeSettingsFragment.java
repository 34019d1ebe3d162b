/*
 * Adds SettingsFragment to the map of injector factories keyed by fragment class. When
 * SettingsFragment is injected, the lookup by its class yields
 * SettingsFragmentSubcomponent.Factory, which creates a subcomponent that fills the fragment's
 * injected members.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.settings.SettingsFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeSettingsFragment {
	private HomeActivityFragmentProvider_ContributeSettingsFragment() {}

	@Binds
	@IntoMap
	@ClassKey(SettingsFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

	/**
	 * Each created subcomponent owns its own FragmentScope instances, tied to one fragment.
	 */
	@FragmentScope
	@Subcomponent
	public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<SettingsFragment> {
		}
	}
}
