/*
 * Registers AddNewFragment with Dagger Android. A fragment-scoped subcomponent is declared, and
 * its factory is bound into the class-keyed map of injector factories, so a dispatching injector
 * can look it up by the fragment's runtime class.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_AddNewFragment.AddNewFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_AddNewFragment {
	private HomeActivityFragmentProvider_AddNewFragment() {}

	@Binds
	@IntoMap
	@ClassKey(AddNewFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(AddNewFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface AddNewFragmentSubcomponent extends AndroidInjector<AddNewFragment> {
		/**
		 * Dagger generates this factory; its create call takes the fragment instance and builds a
		 * fresh subcomponent for that one injection.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<AddNewFragment> {
		}
	}
}
