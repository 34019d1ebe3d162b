package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.mydocuments.list.MyDocumentsListFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a fragment-scoped subcomponent so that dagger.android can build an injector for
 * MyDocumentsListFragment on demand.
 */
@dagger.Module(
        subcomponents = HomeActivityFragmentProvider_MyDocumentsListFragment.MyDocumentsListFragmentSubcomponent.class
)
public abstract class HomeActivityFragmentProvider_MyDocumentsListFragment {
    /**
     * Never instantiated; the module holds only abstract binding declarations.
     */
    private HomeActivityFragmentProvider_MyDocumentsListFragment() {}

    /**
     * Puts the subcomponent factory into the injector map under the fragment class, which is how
     * the dispatching injector finds it.
     */
    @Binds
    @IntoMap
    @ClassKey(MyDocumentsListFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(MyDocumentsListFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface MyDocumentsListFragmentSubcomponent extends AndroidInjector<MyDocumentsListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyDocumentsListFragment> {
        }
    }
}
