/*
 * Assembles DeleteAccountUseCase from three collaborators: a ConfigurationRepository, a
 * UserRepository and a DeregisterFidoUserUseCase, each supplied by its own provider. get()
 * resolves all three in constructor order and passes them to newInstance, so one call touches
 * every provider once. Nothing is cached here; whether the repositories are shared with other use
 * cases depends on the providers' scoping.
 */
package com.qualevik.glide.person.domain.config.usecase;

import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.glide.person.domain.user.UserRepository;
import com.qualevik.nfc.fido.interactors.DeregisterFidoUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountUseCase_Factory implements Factory<DeleteAccountUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeregisterFidoUserUseCase> deregisterFidoUserUseCaseProvider;

  public DeleteAccountUseCase_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeregisterFidoUserUseCase> deregisterFidoUserUseCaseProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deregisterFidoUserUseCaseProvider = deregisterFidoUserUseCaseProvider;
  }

  @Override
  public DeleteAccountUseCase get() {
    // Providers are read left to right, so a failure while creating the configuration repository
    // happens before the user repository or the deregistration use case is requested.
    return newInstance(configurationRepositoryProvider.get(), userRepositoryProvider.get(), deregisterFidoUserUseCaseProvider.get());
  }

  public static DeleteAccountUseCase_Factory create(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeregisterFidoUserUseCase> deregisterFidoUserUseCaseProvider) {
    return new DeleteAccountUseCase_Factory(configurationRepositoryProvider, userRepositoryProvider, deregisterFidoUserUseCaseProvider);
  }

  /**
   * Static path for callers holding all three dependencies; the argument order must match the
   * constructor.
   */
  public static DeleteAccountUseCase newInstance(ConfigurationRepository configurationRepository, UserRepository userRepository, DeregisterFidoUserUseCase deregisterFidoUserUseCase) {
    return new DeleteAccountUseCase(configurationRepository, userRepository, deregisterFidoUserUseCase);
  }
}
