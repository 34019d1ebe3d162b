/*
 * Makes CompanionListFragment injectable: a fragment-scoped subcomponent handles its member
 * injection, and this module exposes that subcomponent's factory through the class-keyed map
 * Dagger Android dispatches from.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent.class)

public abstract class HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment {
	/**
	 * Never instantiated; the constructor is private because the class only carries abstract
	 * binding declarations for Dagger.
	 */
	private HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment() {}

	@Binds
	@IntoMap
	@ClassKey(CompanionListFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompanionListFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface CompanionListFragmentSubcomponent extends AndroidInjector<CompanionListFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<CompanionListFragment> {
		}
	}
}
