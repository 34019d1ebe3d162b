/*
 * Sets the resources and viewModel fields on an existing AddPassDialog. injectMembers() pulls one
 * value from each stored provider and hands it to the matching static setter. The setters are
 * public and static so other code can fill the fields without a MembersInjector instance, as
 * AddPassDialog_Factory does.
 */
package com.qualevik.glide.person.presentation.screens.home.addpass;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPassDialog_MembersInjector implements MembersInjector<AddPassDialog> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AddPassDialogViewModel> viewModelProvider;

  public AddPassDialog_MembersInjector(Provider<Resources> resourcesProvider,
      Provider<AddPassDialogViewModel> viewModelProvider) {
    this.resourcesProvider = resourcesProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddPassDialog> create(Provider<Resources> resourcesProvider,
      Provider<AddPassDialogViewModel> viewModelProvider) {
    return new AddPassDialog_MembersInjector(resourcesProvider, viewModelProvider);
  }

  /**
   * Overwrites both fields on every call; calling it twice replaces the earlier values with fresh
   * provider results.
   */
  @Override
  public void injectMembers(AddPassDialog instance) {
    injectResources(instance, resourcesProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A direct field write, so the resources field on AddPassDialog must be visible from this
   * package; no null check is made.
   */
  public static void injectResources(AddPassDialog instance, Resources resources) {
    instance.resources = resources;
  }

  /**
   * Assigns the view model the same way, by direct access to the dialog's field.
   */
  public static void injectViewModel(AddPassDialog instance, AddPassDialogViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
