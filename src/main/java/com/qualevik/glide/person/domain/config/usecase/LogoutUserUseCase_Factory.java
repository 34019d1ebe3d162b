/*
 * Assembles LogoutUserUseCase from three providers: the configuration repository, the FIDO
 * deregistration use case and the user store. The providers are held unchanged from construction,
 * so each dependency is looked up only when get() runs. Each get() call constructs a fresh use
 * case through newInstance(). create() is a static alternative to the constructor that yields the
 * same kind of factory.
 */
package com.qualevik.glide.person.domain.config.usecase;

import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.nfc.fido.interactors.DeregisterFidoUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUserUseCase_Factory implements Factory<LogoutUserUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<DeregisterFidoUserUseCase> deregisterFidoUserUseCaseProvider;

  private final Provider<UserStore> userStoreProvider;

  public LogoutUserUseCase_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<DeregisterFidoUserUseCase> deregisterFidoUserUseCaseProvider,
      Provider<UserStore> userStoreProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.deregisterFidoUserUseCaseProvider = deregisterFidoUserUseCaseProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public LogoutUserUseCase get() {
    // Provider values are taken in the order configuration, deregistration, user store. A null
    // provider field throws NullPointerException here, not at construction, because the
    // constructor only stores what it is given.
    return newInstance(configurationRepositoryProvider.get(), deregisterFidoUserUseCaseProvider.get(), userStoreProvider.get());
  }

  public static LogoutUserUseCase_Factory create(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<DeregisterFidoUserUseCase> deregisterFidoUserUseCaseProvider,
      Provider<UserStore> userStoreProvider) {
    return new LogoutUserUseCase_Factory(configurationRepositoryProvider, deregisterFidoUserUseCaseProvider, userStoreProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the use case without any provider.
   */
  public static LogoutUserUseCase newInstance(ConfigurationRepository configurationRepository, DeregisterFidoUserUseCase deregisterFidoUserUseCase, UserStore userStore) {
    return new LogoutUserUseCase(configurationRepository, deregisterFidoUserUseCase, userStore);
  }
}
