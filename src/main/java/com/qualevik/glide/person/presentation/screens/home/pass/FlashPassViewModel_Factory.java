/*
 * Builds FlashPassViewModel instances for dependency injection from eight providers held in final
 * fields. The constructor and create only store the providers, so nothing is resolved until get().
 * get() calls every provider once and forwards the results to newInstance, which is the one place
 * that calls the view model constructor. Callers that already hold concrete use cases, a
 * FlashQRCodeState and a PassesRepository can call newInstance directly and skip the providers.
 */
package com.qualevik.glide.person.presentation.screens.home.pass;

import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.credential.usecase.GetValidPassNotes;
import com.qualevik.glide.person.domain.passes.CheckPassUseCase;
import com.qualevik.glide.person.domain.passes.DeletePassUseCase;
import com.qualevik.glide.person.domain.passes.GetMyPassFullUseCase;
import com.qualevik.glide.person.domain.passes.GetPassStatusUseCase;
import com.qualevik.glide.person.domain.passes.PassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashPassViewModel_Factory implements Factory<FlashPassViewModel> {
  private final Provider<GetMyPassFullUseCase> getMyPassFullUseCaseProvider;

  private final Provider<GetConfiguration> getConfigurationProvider;

  private final Provider<GetPassStatusUseCase> getPassStatusUseCaseProvider;

  /**
   * Supplies the DeletePassUseCase. The field keeps this name while newInstance calls the same
   * argument deletePassUseCase, and both sit in the fourth position.
   */
  private final Provider<DeletePassUseCase> deletePassStatusUseCaseProvider;

  private final Provider<CheckPassUseCase> checkPassUseCaseProvider;

  /**
   * Each get() calls this provider again. Whether view models share one FlashQRCodeState therefore
   * depends on how this provider behaves, not on this factory.
   */
  private final Provider<FlashQRCodeState> flashQRCodeStateProvider;

  private final Provider<PassesRepository> passesRepositoryProvider;

  private final Provider<GetValidPassNotes> getValidPassNotesProvider;

  public FlashPassViewModel_Factory(
      Provider<GetMyPassFullUseCase> getMyPassFullUseCaseProvider,
      Provider<GetConfiguration> getConfigurationProvider,
      Provider<GetPassStatusUseCase> getPassStatusUseCaseProvider,
      Provider<DeletePassUseCase> deletePassStatusUseCaseProvider,
      Provider<CheckPassUseCase> checkPassUseCaseProvider,
      Provider<FlashQRCodeState> flashQRCodeStateProvider,
      Provider<PassesRepository> passesRepositoryProvider,
      Provider<GetValidPassNotes> getValidPassNotesProvider) {
    this.getMyPassFullUseCaseProvider = getMyPassFullUseCaseProvider;
    this.getConfigurationProvider = getConfigurationProvider;
    this.getPassStatusUseCaseProvider = getPassStatusUseCaseProvider;
    this.deletePassStatusUseCaseProvider = deletePassStatusUseCaseProvider;
    this.checkPassUseCaseProvider = checkPassUseCaseProvider;
    this.flashQRCodeStateProvider = flashQRCodeStateProvider;
    this.passesRepositoryProvider = passesRepositoryProvider;
    this.getValidPassNotesProvider = getValidPassNotesProvider;
  }

  @Override
  public FlashPassViewModel get() {
    // Argument order must match newInstance exactly: full pass, configuration, pass status,
    // delete, check, QR state, repository, valid pass notes. Because all eight types differ, a
    // swap fails to compile. A new dependency needs a field, a constructor parameter, a create
    // parameter and a newInstance parameter, all in the same position.
    return newInstance(getMyPassFullUseCaseProvider.get(), getConfigurationProvider.get(), getPassStatusUseCaseProvider.get(), deletePassStatusUseCaseProvider.get(), checkPassUseCaseProvider.get(), flashQRCodeStateProvider.get(), passesRepositoryProvider.get(), getValidPassNotesProvider.get());
  }

  public static FlashPassViewModel_Factory create(
      Provider<GetMyPassFullUseCase> getMyPassFullUseCaseProvider,
      Provider<GetConfiguration> getConfigurationProvider,
      Provider<GetPassStatusUseCase> getPassStatusUseCaseProvider,
      Provider<DeletePassUseCase> deletePassStatusUseCaseProvider,
      Provider<CheckPassUseCase> checkPassUseCaseProvider,
      Provider<FlashQRCodeState> flashQRCodeStateProvider,
      Provider<PassesRepository> passesRepositoryProvider,
      Provider<GetValidPassNotes> getValidPassNotesProvider) {
    // Only wraps the providers; no provider is called until get().
    return new FlashPassViewModel_Factory(getMyPassFullUseCaseProvider, getConfigurationProvider, getPassStatusUseCaseProvider, deletePassStatusUseCaseProvider, checkPassUseCaseProvider, flashQRCodeStateProvider, passesRepositoryProvider, getValidPassNotesProvider);
  }

  public static FlashPassViewModel newInstance(GetMyPassFullUseCase getMyPassFullUseCase,
      GetConfiguration getConfiguration, GetPassStatusUseCase getPassStatusUseCase,
      DeletePassUseCase deletePassUseCase, CheckPassUseCase checkPassUseCase,
      FlashQRCodeState flashQRCodeState, PassesRepository passesRepository,
      GetValidPassNotes getValidPassNotes) {
    return new FlashPassViewModel(getMyPassFullUseCase, getConfiguration, getPassStatusUseCase, deletePassUseCase, checkPassUseCase, flashQRCodeState, passesRepository, getValidPassNotes);
  }
}
