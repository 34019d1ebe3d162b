/*
 * Feeds the launcher's view model into a Dagger multibound map that ViewModelFactory can draw on.
 * The factory is exposed under IViewModelFactory, and SplashViewModel joins the map under a key
 * that names both the fragment and the view-model class.
 */
package com.qualevik.glide.person.di.launcher

import androidx.lifecycle.ViewModel
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashFragment
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashViewModel
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory
import com.lantaren.lib.core.di.viewmodel.ViewModelFactory
import com.lantaren.lib.core.di.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LauncherActivityViewModelModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): IViewModelFactory

    /**
     * The parameter is named nfcViewModel, but this binds SplashViewModel. Its map key is the
     * SplashFragment and SplashViewModel pair.
     */
    @Binds
    @IntoMap
    @ViewModelKey(androidComponentClass = SplashFragment::class, viewModelClass = SplashViewModel::class)
    internal abstract fun bindSplashViewModel(nfcViewModel: SplashViewModel): ViewModel

}
