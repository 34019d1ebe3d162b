/*
 * Builds a SplashViewModel from four dependencies: an IXUAF instance, the configuration use case,
 * InitFidoSdkUseCase and CheckUserOnlineAuth. The graph gives a Provider for each through create
 * or the constructor. Every get resolves all four and passes them on in constructor order, so each
 * request gives a new view model. Whether the IXUAF instance is shared between view models is set
 * by its binding, not here.
 */
package com.qualevik.glide.person.presentation.screens.launcher.splash;

import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.glide.person.domain.config.usecase.CheckUserOnlineAuth;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<IXUAF> fidoSdkProvider;

  private final Provider<GetConfiguration> getConfigurationProvider;

  private final Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider;

  private final Provider<CheckUserOnlineAuth> checkUserOnlineAuthProvider;

  public SplashViewModel_Factory(Provider<IXUAF> fidoSdkProvider,
      Provider<GetConfiguration> getConfigurationProvider,
      Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider,
      Provider<CheckUserOnlineAuth> checkUserOnlineAuthProvider) {
    this.fidoSdkProvider = fidoSdkProvider;
    this.getConfigurationProvider = getConfigurationProvider;
    this.initFidoSdkUseCaseProvider = initFidoSdkUseCaseProvider;
    this.checkUserOnlineAuthProvider = checkUserOnlineAuthProvider;
  }

  /**
   * Resolves the Providers left to right on every call. If a later Provider fails, the earlier
   * ones have still been asked, and no view model is returned.
   */
  @Override
  public SplashViewModel get() {
    return newInstance(fidoSdkProvider.get(), getConfigurationProvider.get(), initFidoSdkUseCaseProvider.get(), checkUserOnlineAuthProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<IXUAF> fidoSdkProvider,
      Provider<GetConfiguration> getConfigurationProvider,
      Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider,
      Provider<CheckUserOnlineAuth> checkUserOnlineAuthProvider) {
    return new SplashViewModel_Factory(fidoSdkProvider, getConfigurationProvider, initFidoSdkUseCaseProvider, checkUserOnlineAuthProvider);
  }

  /**
   * Builds from ready instances without the Providers. The parameter order must match
   * SplashViewModel's constructor.
   */
  public static SplashViewModel newInstance(IXUAF fidoSdk,
      GetConfiguration getConfiguration,
      InitFidoSdkUseCase initFidoSdkUseCase,
      CheckUserOnlineAuth checkUserOnlineAuth) {
    return new SplashViewModel(fidoSdk, getConfiguration, initFidoSdkUseCase, checkUserOnlineAuth);
  }
}
