/*
 * Gives MsiFragment a Dagger Android injector: a fragment-scoped subcomponent is declared and its
 * factory is bound under MsiFragment's class in the injector factory map.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.msi.MsiFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeMsiFragment.MsiFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeMsiFragment {
	private HomeActivityFragmentProvider_ContributeMsiFragment() {}

	@Binds
	@IntoMap
	@ClassKey(MsiFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(MsiFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface MsiFragmentSubcomponent extends AndroidInjector<MsiFragment> {
		/**
		 * Dagger implements this factory; creating it with an MsiFragment builds the subcomponent
		 * that injects that fragment.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<MsiFragment> {
		}
	}
}
