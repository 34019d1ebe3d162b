/*
 * Injects a PrincipalPassFragment: first the members it inherits (the Android injector, view model
 * factory and routes factory), then its own GetUserTypeCredentialsWithStatusUseCase and
 * InAppUpdateUtils. Five providers are captured at construction, and each is read once per
 * injectMembers call. The two static inject methods each set a single field and can be used on
 * their own.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.prinicipal;

import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeCredentialsWithStatusUseCase;
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrincipalPassFragment_MembersInjector implements MembersInjector<PrincipalPassFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  private final Provider<IRoutesFactory> routesFactoryProvider;

  // The use case from this provider is written straight onto the fragment rather than reaching it
  // through the view model factory.
  private final Provider<GetUserTypeCredentialsWithStatusUseCase> getUserTypeCredentialsWithStatusUseCaseProvider;

  private final Provider<InAppUpdateUtils> inAppUpdateUtilsProvider;

  public PrincipalPassFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<GetUserTypeCredentialsWithStatusUseCase> getUserTypeCredentialsWithStatusUseCaseProvider,
      Provider<InAppUpdateUtils> inAppUpdateUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routesFactoryProvider = routesFactoryProvider;
    this.getUserTypeCredentialsWithStatusUseCaseProvider = getUserTypeCredentialsWithStatusUseCaseProvider;
    this.inAppUpdateUtilsProvider = inAppUpdateUtilsProvider;
  }

  public static MembersInjector<PrincipalPassFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<GetUserTypeCredentialsWithStatusUseCase> getUserTypeCredentialsWithStatusUseCaseProvider,
      Provider<InAppUpdateUtils> inAppUpdateUtilsProvider) {
    return new PrincipalPassFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, routesFactoryProvider, getUserTypeCredentialsWithStatusUseCaseProvider, inAppUpdateUtilsProvider);
  }

  @Override
  public void injectMembers(PrincipalPassFragment instance) {
    // Inherited fields go first, in DaggerFragment then CoreFragment order following the class
    // hierarchy, so the fragment-specific fields are the last ones written.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    CoreFragment_MembersInjector.injectRoutesFactory(instance, routesFactoryProvider.get());
    injectGetUserTypeCredentialsWithStatusUseCase(instance, getUserTypeCredentialsWithStatusUseCaseProvider.get());
    // InAppUpdateUtils is assigned last. Nothing in this method reads a field back, so swapping
    // the two fragment-specific lines would not change the result.
    injectInAppUpdateUtils(instance, inAppUpdateUtilsProvider.get());
  }

  public static void injectGetUserTypeCredentialsWithStatusUseCase(PrincipalPassFragment instance, GetUserTypeCredentialsWithStatusUseCase getUserTypeCredentialsWithStatusUseCase) {
    // This is a direct write to a field that must be at least package-visible for this static
    // method to reach it. Making the field private would break injection.
    instance.getUserTypeCredentialsWithStatusUseCase = getUserTypeCredentialsWithStatusUseCase;
  }

  public static void injectInAppUpdateUtils(PrincipalPassFragment instance, InAppUpdateUtils inAppUpdateUtils) {
    instance.inAppUpdateUtils = inAppUpdateUtils;
  }
}
