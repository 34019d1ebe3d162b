/*
 * Makes WebPageFragment injectable. The module binds WebPageFragmentSubcomponent's factory under
 * the fragment's class key, and Dagger Android uses that entry to build a subcomponent in the
 * fragment scope and inject the fragment.
 */
package com.qualevik.glide.person.di.registration;

import com.qualevik.glide.person.presentation.screens.registration.terms.webpage.WebPageFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegistrationActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentProvider_ContributeWebPageFragment {
	private RegistrationActivityFragmentProvider_ContributeWebPageFragment() {}

	/**
	 * Without this map entry, injecting WebPageFragment would find no factory for its class.
	 */
	@Binds
	@IntoMap
	@ClassKey(WebPageFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(WebPageFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface WebPageFragmentSubcomponent extends AndroidInjector<WebPageFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<WebPageFragment> {
		}
	}
}
