/*
 * Fills the injected fields of an AddPassFragment. injectMembers sets the members the fragment
 * inherits, calling the injectors of its base classes, then the fragment's own snackBarHelper,
 * with each value taken from its provider at the time of the call. The static create and
 * injectSnackBarHelper methods let other Dagger code either build the whole injector or set the
 * single field directly.
 */
package com.qualevik.glide.person.presentation.screens.home.addpass;

import com.qualevik.glide.person.presentation.SnackBarHelper;
import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddPassFragment_MembersInjector implements MembersInjector<AddPassFragment> {
  /**
   * Holds the values for the inherited androidInjector, viewModelFactory and routesFactory fields;
   * only snackBarHelperProvider feeds a field declared on AddPassFragment itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  private final Provider<IRoutesFactory> routesFactoryProvider;

  private final Provider<SnackBarHelper> snackBarHelperProvider;

  public AddPassFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<SnackBarHelper> snackBarHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routesFactoryProvider = routesFactoryProvider;
    this.snackBarHelperProvider = snackBarHelperProvider;
  }

  public static MembersInjector<AddPassFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider,
      Provider<SnackBarHelper> snackBarHelperProvider) {
    return new AddPassFragment_MembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        routesFactoryProvider,
        snackBarHelperProvider);
  }

  @Override
  public void injectMembers(AddPassFragment instance) {
    // Base-class members are set first, so by the time the fragment's own field is assigned,
    // everything inherited from DaggerFragment and CoreFragment is already in place.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    CoreFragment_MembersInjector.injectRoutesFactory(instance, routesFactoryProvider.get());
    injectSnackBarHelper(instance, snackBarHelperProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so snackBarHelper must stay visible to
   * this package; making it private would break this assignment.
   */
  public static void injectSnackBarHelper(AddPassFragment instance, SnackBarHelper snackBarHelper) {
    instance.snackBarHelper = snackBarHelper;
  }
}
