/*
 * Injects a CoreFragment's three dependencies: the DispatchingAndroidInjector used by its
 * DaggerFragment base, an IViewModelFactory and an IRoutesFactory. injectMembers pulls one value
 * from each provider per call and hands it to a static per-field setter, which callers may also
 * use alone to set a single field.
 */
package com.lantaren.lib.core.presentation;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.lantaren.lib.core.di.routes.Routes;
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CoreFragment_MembersInjector<VM extends ViewModel, Route extends Routes, Binding extends ViewDataBinding> implements MembersInjector<CoreFragment<VM, Route, Binding>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  private final Provider<IRoutesFactory> routesFactoryProvider;

  public CoreFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routesFactoryProvider = routesFactoryProvider;
  }

  public static <VM extends ViewModel, Route extends Routes, Binding extends ViewDataBinding> MembersInjector<CoreFragment<VM, Route, Binding>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<IRoutesFactory> routesFactoryProvider) {
    return new CoreFragment_MembersInjector<VM, Route, Binding>(androidInjectorProvider, viewModelFactoryProvider, routesFactoryProvider);
  }

  @Override
  public void injectMembers(CoreFragment<VM, Route, Binding> instance) {
    // Base-class field first, through the DaggerFragment helper, so the inherited androidInjector
    // is set before this class's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Routes factory comes last; like the other setters it writes the field without a null check.
    injectRoutesFactory(instance, routesFactoryProvider.get());
  }

  public static <VM extends ViewModel, Route extends Routes, Binding extends ViewDataBinding> void injectViewModelFactory(
      CoreFragment<VM, Route, Binding> instance, IViewModelFactory viewModelFactory) {
    // Overwrites any view model factory already set on the fragment.
    instance.viewModelFactory = viewModelFactory;
  }

  public static <VM extends ViewModel, Route extends Routes, Binding extends ViewDataBinding> void injectRoutesFactory(
      CoreFragment<VM, Route, Binding> instance, IRoutesFactory routesFactory) {
    // Plain assignment into a field that must remain accessible from this package; an existing
    // value is replaced.
    instance.routesFactory = routesFactory;
  }
}
