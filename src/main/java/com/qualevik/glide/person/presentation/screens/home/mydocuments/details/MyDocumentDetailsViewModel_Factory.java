/*
 * Supplies MyDocumentDetailsViewModel to Dagger from providers for two use cases: one that deletes
 * a document and one that loads a document with its associated credentials as a flow. Both
 * providers are stored untouched at construction and asked for values only inside get(), so
 * building the factory does not build either use case.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details;

import com.qualevik.glide.person.domain.mydocuments.usercases.DeleteMyDocumentUseCase;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetDocumentWithAssociateCredentialsUseCaseFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDocumentDetailsViewModel_Factory implements Factory<MyDocumentDetailsViewModel> {
  private final Provider<DeleteMyDocumentUseCase> deleteMyDocumentUseCaseProvider;

  private final Provider<GetDocumentWithAssociateCredentialsUseCaseFlow> getDocumentWithAssociateCredentialsUseCaseFlowProvider;

  public MyDocumentDetailsViewModel_Factory(Provider<DeleteMyDocumentUseCase> deleteMyDocumentUseCaseProvider,
      Provider<GetDocumentWithAssociateCredentialsUseCaseFlow> getDocumentWithAssociateCredentialsUseCaseFlowProvider) {
    this.deleteMyDocumentUseCaseProvider = deleteMyDocumentUseCaseProvider;
    this.getDocumentWithAssociateCredentialsUseCaseFlowProvider = getDocumentWithAssociateCredentialsUseCaseFlowProvider;
  }

  @Override
  public MyDocumentDetailsViewModel get() {
    // Providers are read in constructor-argument order, the deletion use case first and then the
    // flow use case. Each call constructs a new view model, so reuse across calls is up to whoever
    // calls get().
    return newInstance(deleteMyDocumentUseCaseProvider.get(), getDocumentWithAssociateCredentialsUseCaseFlowProvider.get());
  }

  public static MyDocumentDetailsViewModel_Factory create(Provider<DeleteMyDocumentUseCase> deleteMyDocumentUseCaseProvider,
      Provider<GetDocumentWithAssociateCredentialsUseCaseFlow> getDocumentWithAssociateCredentialsUseCaseFlowProvider) {
    return new MyDocumentDetailsViewModel_Factory(deleteMyDocumentUseCaseProvider, getDocumentWithAssociateCredentialsUseCaseFlowProvider);
  }

  public static MyDocumentDetailsViewModel newInstance(DeleteMyDocumentUseCase deleteMyDocumentUseCase,
      GetDocumentWithAssociateCredentialsUseCaseFlow getDocumentWithAssociateCredentialsUseCaseFlow) {
    return new MyDocumentDetailsViewModel(deleteMyDocumentUseCase, getDocumentWithAssociateCredentialsUseCaseFlow);
  }
}
