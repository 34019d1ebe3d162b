/*
 * Produces RunJSLogicAgainstAllCredUseCase objects whose only input is the local credentials
 * store. The store comes from a provider that is read each time get() runs. newInstance() hands it
 * to the use case constructor and returns a new object per call.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import com.qualevik.glide.person.domain.credential.CredentialsLocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunJSLogicAgainstAllCredUseCase_Factory implements Factory<RunJSLogicAgainstAllCredUseCase> {
  private final Provider<CredentialsLocalStore> credentialsLocalStoreProvider;

  public RunJSLogicAgainstAllCredUseCase_Factory(Provider<CredentialsLocalStore> credentialsLocalStoreProvider) {
    this.credentialsLocalStoreProvider = credentialsLocalStoreProvider;
  }

  @Override
  public RunJSLogicAgainstAllCredUseCase get() {
    return newInstance(credentialsLocalStoreProvider.get());
  }

  public static RunJSLogicAgainstAllCredUseCase_Factory create(Provider<CredentialsLocalStore> credentialsLocalStoreProvider) {
    return new RunJSLogicAgainstAllCredUseCase_Factory(credentialsLocalStoreProvider);
  }

  /**
   * The same construction as get(), but with the store supplied directly.
   */
  public static RunJSLogicAgainstAllCredUseCase newInstance(CredentialsLocalStore credentialsLocalStore) {
    return new RunJSLogicAgainstAllCredUseCase(credentialsLocalStore);
  }
}
