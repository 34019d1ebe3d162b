/*
 * Enters MyDocumentDetailsComposeFragment into the class-keyed injector map used by
 * dagger.android. When that fragment requests injection, its class selects
 * MyDocumentDetailsComposeFragmentSubcomponent.Factory, which creates a new subcomponent and
 * injects the fragment through it.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsComposeFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_MyDocumentsDetailsFragment.MyDocumentDetailsComposeFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_MyDocumentsDetailsFragment {
	private HomeActivityFragmentProvider_MyDocumentsDetailsFragment() {}

	@Binds
	@IntoMap
	@ClassKey(MyDocumentDetailsComposeFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(MyDocumentDetailsComposeFragmentSubcomponent.Factory builder);

	/**
	 * Scoped to FragmentScope, so scoped objects are created once per subcomponent, meaning once
	 * per injected fragment.
	 */
	@FragmentScope
	@Subcomponent
	public interface MyDocumentDetailsComposeFragmentSubcomponent extends AndroidInjector<MyDocumentDetailsComposeFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<MyDocumentDetailsComposeFragment> {
		}
	}
}
