/*
 * Registers InvitationConditionFragment with Dagger Android. Its class maps to the factory of a
 * fragment-scoped subcomponent, which the module declares so that Dagger generates it as a child
 * of whichever component installs the module.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.scaninvitation.termsandcond.InvitationConditionFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeIvitationConditionFragment.InvitationConditionFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeIvitationConditionFragment {

	/**
	 * Private so the module cannot be created; Dagger uses it only for its declarations.
	 */
	private HomeActivityFragmentProvider_ContributeIvitationConditionFragment () {}

	/**
	 * Only the exact class InvitationConditionFragment matches this key when injection is
	 * dispatched from the map.
	 */
	@Binds
	@IntoMap
	@ClassKey(InvitationConditionFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(InvitationConditionFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface InvitationConditionFragmentSubcomponent extends AndroidInjector<InvitationConditionFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<InvitationConditionFragment> {
		}
	}
}
