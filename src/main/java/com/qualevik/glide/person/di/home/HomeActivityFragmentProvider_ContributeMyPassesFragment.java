/*
 * Connects MyPassesFragment to Dagger Android by binding, under the fragment's class key, the
 * factory of a fragment-scoped subcomponent declared on this module.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeMyPassesFragment.MyPassesFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeMyPassesFragment {
	private HomeActivityFragmentProvider_ContributeMyPassesFragment() {}

	@Binds
	@IntoMap
	@ClassKey(MyPassesFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(MyPassesFragmentSubcomponent.Factory builder);

	/**
	 * The scope annotation ties fragment-scoped bindings to one subcomponent instance, that is, to
	 * a single injection of one MyPassesFragment.
	 */
	@FragmentScope
	@Subcomponent
	public interface MyPassesFragmentSubcomponent extends AndroidInjector<MyPassesFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<MyPassesFragment> {
		}
	}
}
