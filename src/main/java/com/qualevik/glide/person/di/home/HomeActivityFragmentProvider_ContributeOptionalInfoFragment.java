/*
 * Makes OptionalInfoFragment injectable through Dagger Android: the module declares a
 * fragment-scoped subcomponent and maps the fragment class to that subcomponent's factory.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeOptionalInfoFragment.OptionalInfoFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeOptionalInfoFragment  {
	private HomeActivityFragmentProvider_ContributeOptionalInfoFragment() {}

	@Binds
	@IntoMap
	@ClassKey(OptionalInfoFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(OptionalInfoFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface OptionalInfoFragmentSubcomponent extends AndroidInjector<OptionalInfoFragment> {
		/**
		 * The generated factory takes the OptionalInfoFragment being injected as a bound instance
		 * and returns a subcomponent whose inject call fills the fragment's members.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<OptionalInfoFragment> {
		}
	}
}
