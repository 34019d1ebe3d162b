/*
 * Registers a Dagger Android injector for PassesInvitationDialogFragment. A fragment-scoped
 * subcomponent is declared on the module, and its factory is placed in the class-keyed injector
 * map, which dispatching injection consults using the dialog fragment's runtime class.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationDialogFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeBottomSheetFragment.PassesInvitationDialogFragmentSubcomponent.class)

public abstract class HomeActivityFragmentProvider_ContributeBottomSheetFragment {

    private HomeActivityFragmentProvider_ContributeBottomSheetFragment() {
    }

    /**
     * The lookup is by exact class, so a subclass of PassesInvitationDialogFragment gets no entry
     * from this binding and needs its own.
     */
    @Binds
    @IntoMap
    @ClassKey(PassesInvitationDialogFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(PassesInvitationDialogFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface PassesInvitationDialogFragmentSubcomponent extends AndroidInjector<PassesInvitationDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PassesInvitationDialogFragment> {
        }
    }
}
