/*
 * Populates a UserPassFragment's injectable fields: the Android injector and the view model and
 * routes factories declared on its base classes, then its own GetCompanionBase64ImageUseCase and
 * InAppUpdateUtils. Providers are captured once at construction, and each is read once per
 * injectMembers call. The static inject helpers each write a single field, so they can also be
 * called individually.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.user;

import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase;
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserPassFragment_MembersInjector implements MembersInjector<UserPassFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  private final Provider<IRoutesFactory> routesFactoryProvider;

  private final Provider<GetCompanionBase64ImageUseCase> getCompanionImageUseCaseProvider;

  private final Provider<InAppUpdateUtils> inAppUpdateUtilsProvider;

  public UserPassFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<GetCompanionBase64ImageUseCase> getCompanionImageUseCaseProvider,
      Provider<InAppUpdateUtils> inAppUpdateUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routesFactoryProvider = routesFactoryProvider;
    this.getCompanionImageUseCaseProvider = getCompanionImageUseCaseProvider;
    this.inAppUpdateUtilsProvider = inAppUpdateUtilsProvider;
  }

  public static MembersInjector<UserPassFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<GetCompanionBase64ImageUseCase> getCompanionImageUseCaseProvider,
      Provider<InAppUpdateUtils> inAppUpdateUtilsProvider) {
    return new UserPassFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, routesFactoryProvider, getCompanionImageUseCaseProvider, inAppUpdateUtilsProvider);
  }

  @Override
  public void injectMembers(UserPassFragment instance) {
    // Base-class members are set before the fragment's own fields: DaggerFragment's injector
    // first, then CoreFragment's two factories.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    CoreFragment_MembersInjector.injectRoutesFactory(instance, routesFactoryProvider.get());
    injectGetCompanionImageUseCase(instance, getCompanionImageUseCaseProvider.get());
    injectInAppUpdateUtils(instance, inAppUpdateUtilsProvider.get());
  }

  public static void injectGetCompanionImageUseCase(UserPassFragment instance, GetCompanionBase64ImageUseCase getCompanionImageUseCase) {
    // This is a plain assignment into a non-private field of the fragment, so a second call simply
    // overwrites the previous use case.
    instance.getCompanionImageUseCase = getCompanionImageUseCase;
  }

  public static void injectInAppUpdateUtils(UserPassFragment instance, InAppUpdateUtils inAppUpdateUtils) {
    // PrincipalPassFragment receives the same InAppUpdateUtils type. Whether both fragments get
    // one shared instance depends on the scope of its binding, not on this injector.
    instance.inAppUpdateUtils = inAppUpdateUtils;
  }
}
