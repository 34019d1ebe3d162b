/*
 * Creates AddPassDialog objects by field injection instead of constructor injection. newInstance()
 * calls the no-argument constructor. get() then fills the resources and viewModel fields through
 * the static setters of AddPassDialog_MembersInjector, using values fetched from the two held
 * providers.
 */
package com.qualevik.glide.person.presentation.screens.home.addpass;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPassDialog_Factory implements Factory<AddPassDialog> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AddPassDialogViewModel> viewModelProvider;

  public AddPassDialog_Factory(Provider<Resources> resourcesProvider,
      Provider<AddPassDialogViewModel> viewModelProvider) {
    this.resourcesProvider = resourcesProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AddPassDialog get() {
    // The dialog is first built empty; until the next two lines run, its resources and viewModel
    // fields are unset.
    AddPassDialog instance = newInstance();
    // Resources are set before the view model, following the order the providers were passed in.
    AddPassDialog_MembersInjector.injectResources(instance, resourcesProvider.get());
    AddPassDialog_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    return instance;
  }

  public static AddPassDialog_Factory create(Provider<Resources> resourcesProvider,
      Provider<AddPassDialogViewModel> viewModelProvider) {
    return new AddPassDialog_Factory(resourcesProvider, viewModelProvider);
  }

  public static AddPassDialog newInstance() {
    return new AddPassDialog();
  }
}
