/*
 * Builds a QrCodeScanViewModel from four dependencies: the bearer token use case, the valid JWTs
 * by pass use case, the base URL provider and the connectivity manager. The graph gives one
 * Provider per dependency through create or the constructor. Every get resolves all four and hands
 * them to newInstance, which calls the view model's constructor in the same order. Nothing is
 * cached, so each get yields a new view model.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint;

import com.qualevik.glide.person.data.network.BaseUrlProvider;
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager;
import com.qualevik.glide.person.domain.checkpoint.GetValidJwtsByPassUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetBearerTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory contract lets the graph use this wherever a Provider of QrCodeScanViewModel is
 * asked for.
 */
public final class QrCodeScanViewModel_Factory implements Factory<QrCodeScanViewModel> {
  private final Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider;

  private final Provider<GetValidJwtsByPassUseCase> getValidJwtsByPassUseCaseProvider;

  private final Provider<BaseUrlProvider> baseUrlProviderProvider;

  private final Provider<InternetConnectivityManager> connectionManagerProvider;

  public QrCodeScanViewModel_Factory(Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider,
      Provider<GetValidJwtsByPassUseCase> getValidJwtsByPassUseCaseProvider,
      Provider<BaseUrlProvider> baseUrlProviderProvider,
      Provider<InternetConnectivityManager> connectionManagerProvider) {
    this.getBearerTokenUseCaseProvider = getBearerTokenUseCaseProvider;
    this.getValidJwtsByPassUseCaseProvider = getValidJwtsByPassUseCaseProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  /**
   * Providers are asked in constructor order on each call. A failure in one stops the build after
   * the earlier ones have already been resolved.
   */
  @Override
  public QrCodeScanViewModel get() {
    return newInstance(getBearerTokenUseCaseProvider.get(), getValidJwtsByPassUseCaseProvider.get(), baseUrlProviderProvider.get(), connectionManagerProvider.get());
  }

  public static QrCodeScanViewModel_Factory create(Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider,
      Provider<GetValidJwtsByPassUseCase> getValidJwtsByPassUseCaseProvider,
      Provider<BaseUrlProvider> baseUrlProviderProvider,
      Provider<InternetConnectivityManager> connectionManagerProvider) {
    return new QrCodeScanViewModel_Factory(getBearerTokenUseCaseProvider, getValidJwtsByPassUseCaseProvider, baseUrlProviderProvider, connectionManagerProvider);
  }

  /**
   * Skips the Providers and builds directly from ready instances. The argument order must stay the
   * same as QrCodeScanViewModel's constructor.
   */
  public static QrCodeScanViewModel newInstance(GetBearerTokenUseCase getBearerTokenUseCase,
      GetValidJwtsByPassUseCase getValidJwtsByPassUseCase,
      BaseUrlProvider baseUrlProvider,
      InternetConnectivityManager connectionManager) {
    return new QrCodeScanViewModel(getBearerTokenUseCase, getValidJwtsByPassUseCase, baseUrlProvider, connectionManager);
  }
}
