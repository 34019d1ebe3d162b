/*
 * Makes AccountFragment injectable through Dagger Android by pairing a fragment-scoped
 * subcomponent with a map binding keyed on the fragment class; whatever component installs this
 * module becomes the subcomponent's parent.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.account.AccountFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here is what lets Dagger generate it as a child and supply its Factory
 * to the binding below.
 */
@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeAccountFragment.AccountFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeAccountFragment {
	private HomeActivityFragmentProvider_ContributeAccountFragment() {}

	@Binds
	@IntoMap
	@ClassKey(AccountFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(AccountFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<AccountFragment> {
		}
	}
}
