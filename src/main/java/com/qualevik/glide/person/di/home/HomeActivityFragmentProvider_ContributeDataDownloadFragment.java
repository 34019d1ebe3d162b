/*
 * Sets up member injection for DataDownloadFragment through Dagger Android: a fragment-scoped
 * subcomponent is declared and its factory is bound into the class-keyed injector map.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeDataDownloadFragment.DataDownloadFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeDataDownloadFragment {
    private HomeActivityFragmentProvider_ContributeDataDownloadFragment() {}

    @Binds
    @IntoMap
    @ClassKey(DataDownloadFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(DataDownloadFragmentSubcomponent.Factory builder);

    /**
     * Extending AndroidInjector gives the subcomponent a single inject method for
     * DataDownloadFragment; it can also draw on any binding available in its parent component.
     */
    @FragmentScope
    @Subcomponent
    public interface DataDownloadFragmentSubcomponent extends AndroidInjector<DataDownloadFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DataDownloadFragment> {
        }
    }
}
