/*
 * Fills the injected fields of a CheckFaceActivity from two providers: first the android injector
 * through the base activity's injector, then the add-companion-image use case. Each provider is
 * asked for a value on every injectMembers call, so whether an instance is shared depends on how
 * the providers are bound. The static injectAddCompanionImageUseCase writes the field directly, so
 * that field must stay visible outside the activity.
 */
package com.qualevik.glide.person.presentation.screens.facechecker;

import com.qualevik.glide.person.domain.companion.usecases.AddCompanionImageUseCase;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckFaceActivity_MembersInjector implements MembersInjector<CheckFaceActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AddCompanionImageUseCase> addCompanionImageUseCaseProvider;

  public CheckFaceActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddCompanionImageUseCase> addCompanionImageUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.addCompanionImageUseCaseProvider = addCompanionImageUseCaseProvider;
  }

  // Only stores the providers; none of them is resolved until injectMembers runs.
  public static MembersInjector<CheckFaceActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddCompanionImageUseCase> addCompanionImageUseCaseProvider) {
    return new CheckFaceActivity_MembersInjector(androidInjectorProvider, addCompanionImageUseCaseProvider);
  }

  @Override
  public void injectMembers(CheckFaceActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAddCompanionImageUseCase(instance, addCompanionImageUseCaseProvider.get());
  }

  public static void injectAddCompanionImageUseCase(CheckFaceActivity instance, AddCompanionImageUseCase addCompanionImageUseCase) {
    instance.addCompanionImageUseCase = addCompanionImageUseCase;
  }
}
