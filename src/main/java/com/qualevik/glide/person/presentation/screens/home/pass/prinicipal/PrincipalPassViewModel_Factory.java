/*
 * Constructs PrincipalPassViewModel from nine dependencies: four pass use cases (get, check,
 * delete, update activity counter), three credential use cases, a configuration getter and the
 * InternetConnectivityManager. The factory keeps only providers. get() resolves all nine and
 * forwards them to newInstance, whose parameter order must match the view model constructor
 * exactly. create repeats the constructor signature so wiring code can build the factory without
 * instantiating anything.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.prinicipal;

import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetAndFetchCredentialTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialsByTypeUseCase;
import com.qualevik.glide.person.domain.passes.CheckPassUseCase;
import com.qualevik.glide.person.domain.passes.DeletePassUseCase;
import com.qualevik.glide.person.domain.passes.GetPassUseCase;
import com.qualevik.glide.person.domain.passes.UpdatePassActivityCounterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrincipalPassViewModel_Factory implements Factory<PrincipalPassViewModel> {
  private final Provider<GetPassUseCase> getPassUseCaseProvider;

  private final Provider<GetConfiguration> getConfigurationProvider;

  private final Provider<FetchCredentialTypeUseCase> fetchCredentialTypeUseCaseProvider;

  private final Provider<GetAndFetchCredentialTypeUseCase> getAndFetchCredentialTypeUseCaseProvider;

  private final Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider;

  private final Provider<CheckPassUseCase> checkPassUseCaseProvider;

  /**
   * This provider's name is reused for the matching parameter in the constructor, create and
   * newInstance, so a rename has to touch all four places together.
   */
  private final Provider<DeletePassUseCase> deletePassStatusUseCaseProvider;

  private final Provider<UpdatePassActivityCounterUseCase> updatePassActivityCounterUseCaseProvider;

  /**
   * This is the only provider here that is neither a use case nor the configuration getter. It
   * comes from the data network connection package and is always passed last.
   */
  private final Provider<InternetConnectivityManager> connectivityManagerProvider;

  /**
   * Parameters arrive in the same order as the fields and the view model constructor. All nine
   * types differ, so passing arguments in the wrong order fails to compile instead of silently
   * wiring the wrong use case.
   */
  public PrincipalPassViewModel_Factory(Provider<GetPassUseCase> getPassUseCaseProvider,
      Provider<GetConfiguration> getConfigurationProvider,
      Provider<FetchCredentialTypeUseCase> fetchCredentialTypeUseCaseProvider,
      Provider<GetAndFetchCredentialTypeUseCase> getAndFetchCredentialTypeUseCaseProvider,
      Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider,
      Provider<CheckPassUseCase> checkPassUseCaseProvider,
      Provider<DeletePassUseCase> deletePassStatusUseCaseProvider,
      Provider<UpdatePassActivityCounterUseCase> updatePassActivityCounterUseCaseProvider,
      Provider<InternetConnectivityManager> connectivityManagerProvider) {
    this.getPassUseCaseProvider = getPassUseCaseProvider;
    this.getConfigurationProvider = getConfigurationProvider;
    this.fetchCredentialTypeUseCaseProvider = fetchCredentialTypeUseCaseProvider;
    this.getAndFetchCredentialTypeUseCaseProvider = getAndFetchCredentialTypeUseCaseProvider;
    this.getCredentialsByTypeUseCaseProvider = getCredentialsByTypeUseCaseProvider;
    this.checkPassUseCaseProvider = checkPassUseCaseProvider;
    this.deletePassStatusUseCaseProvider = deletePassStatusUseCaseProvider;
    this.updatePassActivityCounterUseCaseProvider = updatePassActivityCounterUseCaseProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public PrincipalPassViewModel get() {
    // Each provider is read exactly once per call, left to right. An exception from any of them
    // stops the call before the PrincipalPassViewModel constructor runs.
    return newInstance(getPassUseCaseProvider.get(), getConfigurationProvider.get(), fetchCredentialTypeUseCaseProvider.get(), getAndFetchCredentialTypeUseCaseProvider.get(), getCredentialsByTypeUseCaseProvider.get(), checkPassUseCaseProvider.get(), deletePassStatusUseCaseProvider.get(), updatePassActivityCounterUseCaseProvider.get(), connectivityManagerProvider.get());
  }

  public static PrincipalPassViewModel_Factory create(Provider<GetPassUseCase> getPassUseCaseProvider,
      Provider<GetConfiguration> getConfigurationProvider,
      Provider<FetchCredentialTypeUseCase> fetchCredentialTypeUseCaseProvider,
      Provider<GetAndFetchCredentialTypeUseCase> getAndFetchCredentialTypeUseCaseProvider,
      Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider,
      Provider<CheckPassUseCase> checkPassUseCaseProvider,
      Provider<DeletePassUseCase> deletePassStatusUseCaseProvider,
      Provider<UpdatePassActivityCounterUseCase> updatePassActivityCounterUseCaseProvider,
      Provider<InternetConnectivityManager> connectivityManagerProvider) {
    return new PrincipalPassViewModel_Factory(getPassUseCaseProvider, getConfigurationProvider, fetchCredentialTypeUseCaseProvider, getAndFetchCredentialTypeUseCaseProvider, getCredentialsByTypeUseCaseProvider, checkPassUseCaseProvider, deletePassStatusUseCaseProvider, updatePassActivityCounterUseCaseProvider, connectivityManagerProvider);
  }

  public static PrincipalPassViewModel newInstance(GetPassUseCase getPassUseCase,
      GetConfiguration getConfiguration,
      FetchCredentialTypeUseCase fetchCredentialTypeUseCase,
      GetAndFetchCredentialTypeUseCase getAndFetchCredentialTypeUseCase,
      GetCredentialsByTypeUseCase getCredentialsByTypeUseCase,
      CheckPassUseCase checkPassUseCase,
      DeletePassUseCase deletePassStatusUseCase,
      UpdatePassActivityCounterUseCase updatePassActivityCounterUseCase,
      InternetConnectivityManager connectivityManager) {
    // This is a direct constructor call, so every newInstance returns a distinct view model even
    // when given the same nine dependencies.
    return new PrincipalPassViewModel(getPassUseCase, getConfiguration, fetchCredentialTypeUseCase, getAndFetchCredentialTypeUseCase, getCredentialsByTypeUseCase, checkPassUseCase, deletePassStatusUseCase, updatePassActivityCounterUseCase, connectivityManager);
  }
}
