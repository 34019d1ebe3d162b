/*
 * Sets the injectable fields of an already created CompanionListFragment. injectMembers() first
 * fills the fields inherited from the DaggerFragment and CoreFragment bases through their own
 * injectors, then the image use case this fragment declares. Every value is taken fresh from its
 * provider on each call, so the fragment has none of them until injection has run.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.list;

import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanionListFragment_MembersInjector implements MembersInjector<CompanionListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  private final Provider<IRoutesFactory> routesFactoryProvider;

  private final Provider<GetCompanionBase64ImageUseCase> getCompanionImageUseCaseProvider;

  public CompanionListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<GetCompanionBase64ImageUseCase> getCompanionImageUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routesFactoryProvider = routesFactoryProvider;
    this.getCompanionImageUseCaseProvider = getCompanionImageUseCaseProvider;
  }

  // Static entry point for obtaining the injector. It only stores the four providers and resolves
  // none of them.
  public static MembersInjector<CompanionListFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<GetCompanionBase64ImageUseCase> getCompanionImageUseCaseProvider) {
    return new CompanionListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, routesFactoryProvider, getCompanionImageUseCaseProvider);
  }

  @Override
  public void injectMembers(CompanionListFragment instance) {
    // Base-class fields are filled first, down the class hierarchy, and the fragment's own field
    // is set last.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    CoreFragment_MembersInjector.injectRoutesFactory(instance, routesFactoryProvider.get());
    injectGetCompanionImageUseCase(instance, getCompanionImageUseCaseProvider.get());
  }

  // Assigns the field directly rather than through a setter, so getCompanionImageUseCase on
  // CompanionListFragment must stay assignable from this class. Callers can also use it alone to
  // put a test value in place.
  public static void injectGetCompanionImageUseCase(CompanionListFragment instance, GetCompanionBase64ImageUseCase getCompanionImageUseCase) {
    instance.getCompanionImageUseCase = getCompanionImageUseCase;
  }
}
