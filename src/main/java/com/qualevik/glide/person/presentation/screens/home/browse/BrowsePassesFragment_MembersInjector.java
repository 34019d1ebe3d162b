/*
 * Fills the injected fields of a BrowsePassesFragment after it has been constructed. The injector
 * holds five providers: an Android injector, a view model factory, a routes factory, an
 * AddPassDialog and an InAppUpdateUtils. injectMembers() resolves all five and writes the first
 * three through the static setters of DaggerFragment_MembersInjector and
 * CoreFragment_MembersInjector. The last two are set through this class's own setters. The
 * fragment therefore relies on those two helper injectors to know where its inherited fields live.
 */
package com.qualevik.glide.person.presentation.screens.home.browse;

import com.qualevik.glide.person.presentation.screens.home.addpass.AddPassDialog;
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils;
import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BrowsePassesFragment_MembersInjector implements MembersInjector<BrowsePassesFragment> {
  /**
   * Provider fields are final and set once in the constructor; they are only read inside
   * injectMembers().
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  private final Provider<IRoutesFactory> routesFactoryProvider;

  private final Provider<AddPassDialog> addPassDialogProvider;

  private final Provider<InAppUpdateUtils> inAppUpdateUtilsProvider;

  /**
   * The parameter order must match create() and the order in which injectMembers() consumes the
   * providers. Mixing up the two factory providers would not compile, since their types differ.
   */
  public BrowsePassesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<AddPassDialog> addPassDialogProvider,
      Provider<InAppUpdateUtils> inAppUpdateUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routesFactoryProvider = routesFactoryProvider;
    this.addPassDialogProvider = addPassDialogProvider;
    this.inAppUpdateUtilsProvider = inAppUpdateUtilsProvider;
  }

  public static MembersInjector<BrowsePassesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<AddPassDialog> addPassDialogProvider,
      Provider<InAppUpdateUtils> inAppUpdateUtilsProvider) {
    return new BrowsePassesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, routesFactoryProvider, addPassDialogProvider, inAppUpdateUtilsProvider);
  }

  @Override
  public void injectMembers(BrowsePassesFragment instance) {
    // Fields handled by the DaggerFragment and CoreFragment helpers are written before the
    // fragment's own fields. Any exception from an earlier provider stops injection and leaves
    // later fields unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    CoreFragment_MembersInjector.injectRoutesFactory(instance, routesFactoryProvider.get());
    // A new lookup on the dialog provider happens on each injection, so each fragment instance
    // gets whatever dialog that provider returns at this moment.
    injectAddPassDialog(instance, addPassDialogProvider.get());
    injectInAppUpdateUtils(instance, inAppUpdateUtilsProvider.get());
  }

  /**
   * Static setter that writes the dialog straight into the fragment's field. It needs that field
   * to be visible in this package and performs no null check.
   */
  public static void injectAddPassDialog(BrowsePassesFragment instance,
      AddPassDialog addPassDialog) {
    instance.addPassDialog = addPassDialog;
  }

  /**
   * Same direct assignment for the update helper; it can be called on its own without running
   * injectMembers().
   */
  public static void injectInAppUpdateUtils(BrowsePassesFragment instance,
      InAppUpdateUtils inAppUpdateUtils) {
    instance.inAppUpdateUtils = inAppUpdateUtils;
  }
}
