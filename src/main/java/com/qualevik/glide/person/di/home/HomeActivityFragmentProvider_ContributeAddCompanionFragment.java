/*
 * Wires AddCompanionFragment into Dagger Android: the fragment's class maps to the factory of a
 * fragment-scoped subcomponent, and that subcomponent injects the fragment's members when the
 * fragment requests injection.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeAddCompanionFragment.AddCompanionFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeAddCompanionFragment {
	private HomeActivityFragmentProvider_ContributeAddCompanionFragment() {}

	@Binds
	@IntoMap
	@ClassKey(AddCompanionFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCompanionFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface AddCompanionFragmentSubcomponent extends AndroidInjector<AddCompanionFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<AddCompanionFragment> {
		}
	}
}
