/*
 * Creates GetValidJwtsByPassUseCase with a PassesRepository obtained from its provider. The
 * repository is fetched at each get(), so whether callers share one repository depends on how that
 * provider is scoped.
 */
package com.qualevik.glide.person.domain.checkpoint;

import com.qualevik.glide.person.domain.passes.PassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetValidJwtsByPassUseCase_Factory implements Factory<GetValidJwtsByPassUseCase> {
  private final Provider<PassesRepository> repositoryProvider;

  public GetValidJwtsByPassUseCase_Factory(Provider<PassesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetValidJwtsByPassUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetValidJwtsByPassUseCase_Factory create(Provider<PassesRepository> repositoryProvider) {
    return new GetValidJwtsByPassUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct constructor path that takes a repository already resolved.
   */
  public static GetValidJwtsByPassUseCase newInstance(PassesRepository repository) {
    return new GetValidJwtsByPassUseCase(repository);
  }
}
