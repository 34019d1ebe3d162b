/*
 * Builds GetUserTypeNotesbyCredentialListUseCase on top of GetUserTypeCredentialNotesUseCase
 * instead of a store, so it reaches the local credentials store only through that use case. The
 * provider is stored at construction and read when get() runs, and each get() returns a newly
 * constructed use case.
 */
package com.qualevik.glide.person.domain.credential.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserTypeNotesbyCredentialListUseCase_Factory implements Factory<GetUserTypeNotesbyCredentialListUseCase> {
  private final Provider<GetUserTypeCredentialNotesUseCase> getUserTypeCredentialNotesUseCaseProvider;

  public GetUserTypeNotesbyCredentialListUseCase_Factory(Provider<GetUserTypeCredentialNotesUseCase> getUserTypeCredentialNotesUseCaseProvider) {
    this.getUserTypeCredentialNotesUseCaseProvider = getUserTypeCredentialNotesUseCaseProvider;
  }

  @Override
  public GetUserTypeNotesbyCredentialListUseCase get() {
    // Whether the inner notes use case is new or shared on each call depends on how its provider
    // is bound, not on this factory.
    return newInstance(getUserTypeCredentialNotesUseCaseProvider.get());
  }

  public static GetUserTypeNotesbyCredentialListUseCase_Factory create(Provider<GetUserTypeCredentialNotesUseCase> getUserTypeCredentialNotesUseCaseProvider) {
    return new GetUserTypeNotesbyCredentialListUseCase_Factory(getUserTypeCredentialNotesUseCaseProvider);
  }

  public static GetUserTypeNotesbyCredentialListUseCase newInstance(GetUserTypeCredentialNotesUseCase getUserTypeCredentialNotesUseCase) {
    return new GetUserTypeNotesbyCredentialListUseCase(getUserTypeCredentialNotesUseCase);
  }
}
