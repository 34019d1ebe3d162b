/*
 * Makes TermsAndCondFragment injectable via Dagger Android. The declared subcomponent carries the
 * fragment scope, and its factory is bound into the class-keyed injector map that is consulted at
 * injection time.
 */
package com.qualevik.glide.person.di.registration;

import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment.TermsAndCondFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment {
	private RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment() {}

	@Binds
	@IntoMap
	@ClassKey(TermsAndCondFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(TermsAndCondFragmentSubcomponent.Factory builder);

	/**
	 * Bindings scoped to the fragment live only as long as one subcomponent, which is created per
	 * injected fragment.
	 */
	@FragmentScope
	@Subcomponent
	public interface TermsAndCondFragmentSubcomponent extends AndroidInjector<TermsAndCondFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<TermsAndCondFragment> {
		}
	}
}
