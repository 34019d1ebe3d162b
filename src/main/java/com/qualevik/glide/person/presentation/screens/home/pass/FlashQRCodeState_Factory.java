/*
 * Builds FlashQRCodeState objects for dependency injection from four providers: a bearer token use
 * case, a use case giving valid JWTs by pass, a base URL provider and a connection manager. get()
 * resolves each provider once per call, in that order, and passes the results to newInstance.
 * newInstance is the only place the state's constructor is called, and create just stores the
 * providers.
 */
package com.qualevik.glide.person.presentation.screens.home.pass;

import com.qualevik.glide.person.data.network.connection.ConnectionManager;
import com.qualevik.glide.person.domain.checkpoint.GetValidJwtsByPassUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetBearerTokenUseCase;
import com.qualevik.glide.person.data.network.BaseUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashQRCodeState_Factory implements Factory<FlashQRCodeState> {
  private final Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider;

  private final Provider<GetValidJwtsByPassUseCase> getValidJwtsByPassUseCaseProvider;

  /**
   * Shares the name baseUrlProvider with the newInstance parameter. Unlike that parameter, this
   * field holds a javax.inject Provider that yields the BaseUrlProvider.
   */
  private final Provider<BaseUrlProvider> baseUrlProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public FlashQRCodeState_Factory(Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider,
      Provider<GetValidJwtsByPassUseCase> getValidJwtsByPassUseCaseProvider,
      Provider<BaseUrlProvider> baseUrlProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.getBearerTokenUseCaseProvider = getBearerTokenUseCaseProvider;
    this.getValidJwtsByPassUseCaseProvider = getValidJwtsByPassUseCaseProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public FlashQRCodeState get() {
    // Each call constructs a new FlashQRCodeState. The four dependencies it receives may still be
    // shared objects, depending on what their providers return.
    return newInstance(getBearerTokenUseCaseProvider.get(), getValidJwtsByPassUseCaseProvider.get(), baseUrlProvider.get(), connectionManagerProvider.get());
  }

  public static FlashQRCodeState_Factory create(
      Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider,
      Provider<GetValidJwtsByPassUseCase> getValidJwtsByPassUseCaseProvider,
      Provider<BaseUrlProvider> baseUrlProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new FlashQRCodeState_Factory(getBearerTokenUseCaseProvider, getValidJwtsByPassUseCaseProvider, baseUrlProvider, connectionManagerProvider);
  }

  public static FlashQRCodeState newInstance(GetBearerTokenUseCase getBearerTokenUseCase,
      GetValidJwtsByPassUseCase getValidJwtsByPassUseCase, BaseUrlProvider baseUrlProvider,
      ConnectionManager connectionManager) {
    return new FlashQRCodeState(getBearerTokenUseCase, getValidJwtsByPassUseCase, baseUrlProvider, connectionManager);
  }
}
