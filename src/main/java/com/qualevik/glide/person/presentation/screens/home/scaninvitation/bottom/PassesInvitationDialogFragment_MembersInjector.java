/*
 * Fills the injected fields of a PassesInvitationDialogFragment once the fragment exists, since a
 * fragment is not made through an injected constructor. The graph gives four Providers through
 * create or the constructor. injectMembers resolves each one and writes it into the fragment
 * through the static inject methods, which can also be called one at a time with ready values.
 * Fields are only set, never read, so calling injectMembers again just replaces them with newly
 * resolved instances.
 */
package com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom;

import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;
import com.qualevik.glide.person.presentation.screens.home.addpass.AddPassDialog;
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PassesInvitationDialogFragment_MembersInjector implements MembersInjector<PassesInvitationDialogFragment> {
  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<InAppUpdateUtils> inAppUpdateUtilsProvider;

  private final Provider<AddPassDialog> addPassDialogProvider;

  public PassesInvitationDialogFragment_MembersInjector(Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InAppUpdateUtils> inAppUpdateUtilsProvider,
      Provider<AddPassDialog> addPassDialogProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.inAppUpdateUtilsProvider = inAppUpdateUtilsProvider;
    this.addPassDialogProvider = addPassDialogProvider;
  }

  public static MembersInjector<PassesInvitationDialogFragment> create(Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InAppUpdateUtils> inAppUpdateUtilsProvider,
      Provider<AddPassDialog> addPassDialogProvider) {
    return new PassesInvitationDialogFragment_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, inAppUpdateUtilsProvider, addPassDialogProvider);
  }

  // Resolves and assigns in a fixed order: view model factory, Android injector, in-app update
  // utils, add pass dialog. If a Provider throws, the fields before it are already set and the
  // rest stay as they were.
  @Override
  public void injectMembers(PassesInvitationDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectInAppUpdateUtils(instance, inAppUpdateUtilsProvider.get());
    injectAddPassDialog(instance, addPassDialogProvider.get());
  }

  // Writes straight to the fragment's field. That field has to stay reachable from this package,
  // and making it private breaks this class at compile time.
  public static void injectViewModelFactory(PassesInvitationDialogFragment instance, IViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(PassesInvitationDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectInAppUpdateUtils(PassesInvitationDialogFragment instance, InAppUpdateUtils inAppUpdateUtils) {
    instance.inAppUpdateUtils = inAppUpdateUtils;
  }

  // The dialog comes from its own Provider each time injectMembers runs, so each injection can get
  // a different dialog instance, depending on the binding.
  public static void injectAddPassDialog(PassesInvitationDialogFragment instance, AddPassDialog addPassDialog) {
    instance.addPassDialog = addPassDialog;
  }
}
