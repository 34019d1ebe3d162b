/*
 * Creates CheckPushedCredentialsUseCase, the use case with the most inputs in this group, from
 * four providers: the remote and local credential stores, the configuration repository and the
 * push notification handler. The factory keeps the providers as given and resolves all four only
 * inside get(), so no dependency is built until a use case is requested. Each get() call runs
 * newInstance(), which passes the four values by position to the use case constructor and returns
 * a new object.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.data.fcm.PushNotificationHandler;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.glide.person.domain.credential.CredentialsLocalStore;
import com.qualevik.glide.person.domain.credential.CredentialsRemoteStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPushedCredentialsUseCase_Factory implements Factory<CheckPushedCredentialsUseCase> {
  private final Provider<CredentialsRemoteStore> credentialsRemoteStoreProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<CredentialsLocalStore> credentialsLocalStoreProvider;

  /**
   * This field name drops the word Push that its type uses; the matching constructor parameter is
   * notificationHandler.
   */
  private final Provider<PushNotificationHandler> notificationHandlerProvider;

  public CheckPushedCredentialsUseCase_Factory(Provider<CredentialsRemoteStore> credentialsRemoteStoreProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CredentialsLocalStore> credentialsLocalStoreProvider,
      Provider<PushNotificationHandler> notificationHandlerProvider) {
    this.credentialsRemoteStoreProvider = credentialsRemoteStoreProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.credentialsLocalStoreProvider = credentialsLocalStoreProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  @Override
  public CheckPushedCredentialsUseCase get() {
    // The providers are called in declaration order: remote store, configuration, local store,
    // notification handler. All four parameter types differ, so a misordered argument fails to
    // compile instead of wiring in the wrong object.
    return newInstance(credentialsRemoteStoreProvider.get(), configurationRepositoryProvider.get(), credentialsLocalStoreProvider.get(), notificationHandlerProvider.get());
  }

  public static CheckPushedCredentialsUseCase_Factory create(Provider<CredentialsRemoteStore> credentialsRemoteStoreProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<CredentialsLocalStore> credentialsLocalStoreProvider,
      Provider<PushNotificationHandler> notificationHandlerProvider) {
    return new CheckPushedCredentialsUseCase_Factory(credentialsRemoteStoreProvider, configurationRepositoryProvider, credentialsLocalStoreProvider, notificationHandlerProvider);
  }

  /**
   * Static entry for callers that hold the four dependencies directly. get() delegates here, so
   * both paths build the object the same way.
   */
  public static CheckPushedCredentialsUseCase newInstance(CredentialsRemoteStore credentialsRemoteStore, ConfigurationRepository configurationRepository, CredentialsLocalStore credentialsLocalStore, PushNotificationHandler notificationHandler) {
    return new CheckPushedCredentialsUseCase(credentialsRemoteStore, configurationRepository, credentialsLocalStore, notificationHandler);
  }
}
