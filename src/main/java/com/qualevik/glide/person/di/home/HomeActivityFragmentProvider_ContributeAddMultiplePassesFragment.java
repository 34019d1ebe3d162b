/*
 * Gives AddMultiplePassesFragment its own injector: a fragment-scoped subcomponent whose factory
 * is registered in Dagger Android's class-keyed factory map, from which injection of that fragment
 * is dispatched.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment.AddMultiplePassesFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment {
	/**
	 * The private constructor blocks instantiation; Dagger reads the abstract binding and never
	 * needs an instance.
	 */
	private HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment() {}

	@Binds
	@IntoMap
	@ClassKey(AddMultiplePassesFragment.class)
	abstract AndroidInjector.Factory<?>bindAndroidInjectorFactory(
			AddMultiplePassesFragmentSubcomponent.Factory builder);

	/**
	 * Bindings marked with this scope live as long as one subcomponent instance, which is created
	 * once per injection of the fragment.
	 */
	@FragmentScope
	@Subcomponent
	public interface AddMultiplePassesFragmentSubcomponent extends AndroidInjector<AddMultiplePassesFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<AddMultiplePassesFragment> {
		}
	}
}
