/*
 * Lets WebPageFragment be injected by class lookup. @Binds with @IntoMap and @ClassKey places
 * WebPageFragmentSubcomponent.Factory under WebPageFragment's class, and that Factory creates the
 * subcomponent which performs the member injection for one fragment instance.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.registration.terms.webpage.WebPageFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeWebPageFragment {
	private HomeActivityFragmentProvider_ContributeWebPageFragment() {}

	@Binds
	@IntoMap
	@ClassKey(WebPageFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(WebPageFragmentSubcomponent.Factory builder);

	/**
	 * FragmentScope bindings are shared within one such subcomponent only.
	 */
	@FragmentScope
	@Subcomponent
	public interface WebPageFragmentSubcomponent extends AndroidInjector<WebPageFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<WebPageFragment> {
		}
	}
}
