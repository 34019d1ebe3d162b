/*
 * Builds AddCompanionViewModel for Dagger from five use-case providers: create, update, image
 * fetch, delete and privacy URL lookup. create() and the public constructor only store the
 * providers. get() resolves each one and hands the results to newInstance(), which calls the view
 * model constructor, so every get() returns a fresh view model. The only state is the five final
 * provider fields, set once and never changed.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.add;

import com.qualevik.glide.person.domain.companion.usecases.CreateCompanionUseCase;
import com.qualevik.glide.person.domain.companion.usecases.DeleteCompanionUseCase;
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase;
import com.qualevik.glide.person.domain.companion.usecases.UpdateCompanionUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetPrivacyUrl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCompanionViewModel_Factory implements Factory<AddCompanionViewModel> {
  /**
   * Providers are stored unresolved, so building this factory never creates a use case; that
   * happens only inside get().
   */
  private final Provider<CreateCompanionUseCase> createCompanionUseCaseProvider;

  private final Provider<UpdateCompanionUseCase> updateCompanionUseCaseProvider;

  private final Provider<GetCompanionBase64ImageUseCase> getCompanionImageUseCaseProvider;

  private final Provider<DeleteCompanionUseCase> deleteCompanionUseCaseProvider;

  private final Provider<GetPrivacyUrl> getPrivacyUrlProvider;

  public AddCompanionViewModel_Factory(Provider<CreateCompanionUseCase> createCompanionUseCaseProvider,
      Provider<UpdateCompanionUseCase> updateCompanionUseCaseProvider,
      Provider<GetCompanionBase64ImageUseCase> getCompanionImageUseCaseProvider,
      Provider<DeleteCompanionUseCase> deleteCompanionUseCaseProvider,
      Provider<GetPrivacyUrl> getPrivacyUrlProvider) {
    this.createCompanionUseCaseProvider = createCompanionUseCaseProvider;
    this.updateCompanionUseCaseProvider = updateCompanionUseCaseProvider;
    this.getCompanionImageUseCaseProvider = getCompanionImageUseCaseProvider;
    this.deleteCompanionUseCaseProvider = deleteCompanionUseCaseProvider;
    this.getPrivacyUrlProvider = getPrivacyUrlProvider;
  }

  @Override
  public AddCompanionViewModel get() {
    // Providers are resolved left to right in the constructor's parameter order. If
    // AddCompanionViewModel's constructor changes, this call and newInstance()'s parameters must
    // change with it. All five types differ, so a missed reorder fails to compile instead of
    // silently swapping dependencies.
    return newInstance(createCompanionUseCaseProvider.get(), updateCompanionUseCaseProvider.get(), getCompanionImageUseCaseProvider.get(), deleteCompanionUseCaseProvider.get(), getPrivacyUrlProvider.get());
  }

  public static AddCompanionViewModel_Factory create(Provider<CreateCompanionUseCase> createCompanionUseCaseProvider,
      Provider<UpdateCompanionUseCase> updateCompanionUseCaseProvider,
      Provider<GetCompanionBase64ImageUseCase> getCompanionImageUseCaseProvider,
      Provider<DeleteCompanionUseCase> deleteCompanionUseCaseProvider,
      Provider<GetPrivacyUrl> getPrivacyUrlProvider) {
    return new AddCompanionViewModel_Factory(createCompanionUseCaseProvider, updateCompanionUseCaseProvider, getCompanionImageUseCaseProvider, deleteCompanionUseCaseProvider, getPrivacyUrlProvider);
  }

  /**
   * Lets callers such as tests build the view model from ready use cases without providers. It
   * adds no checks, so a null argument goes straight to the constructor.
   */
  public static AddCompanionViewModel newInstance(CreateCompanionUseCase createCompanionUseCase,
      UpdateCompanionUseCase updateCompanionUseCase,
      GetCompanionBase64ImageUseCase getCompanionImageUseCase,
      DeleteCompanionUseCase deleteCompanionUseCase,
      GetPrivacyUrl getPrivacyUrl) {
    return new AddCompanionViewModel(createCompanionUseCase, updateCompanionUseCase, getCompanionImageUseCase, deleteCompanionUseCase, getPrivacyUrl);
  }
}
