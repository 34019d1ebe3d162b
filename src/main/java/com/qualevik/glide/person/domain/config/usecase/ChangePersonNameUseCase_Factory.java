/*
 * Creates ChangePersonNameUseCase by resolving a UserRepository from its provider on each get()
 * and passing it to the use case's injectable constructor.
 */
package com.qualevik.glide.person.domain.config.usecase;

import com.qualevik.glide.person.domain.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePersonNameUseCase_Factory implements Factory<ChangePersonNameUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ChangePersonNameUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangePersonNameUseCase get() {
    // A new use case is built per call; nothing is cached.
    return newInstance(userRepositoryProvider.get());
  }

  public static ChangePersonNameUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new ChangePersonNameUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository.
   */
  public static ChangePersonNameUseCase newInstance(UserRepository userRepository) {
    return new ChangePersonNameUseCase(userRepository);
  }
}
