/*
 * Binds a Dagger Android injector for CredentialPageFragment by registering the factory of a
 * fragment-scoped subcomponent under the fragment's class in the injector map.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeCredentialpageFragment.CredentialPageFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeCredentialpageFragment {
	private HomeActivityFragmentProvider_ContributeCredentialpageFragment() {}

	@Binds
	@IntoMap
	@ClassKey(CredentialPageFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(CredentialPageFragmentSubcomponent.Factory builder);

	/**
	 * Each injection builds a new subcomponent instance, so objects in the fragment scope are
	 * shared within one CredentialPageFragment but not across two instances of it.
	 */
	@FragmentScope
	@Subcomponent
	public interface CredentialPageFragmentSubcomponent extends AndroidInjector<CredentialPageFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<CredentialPageFragment> {}
	}
}
