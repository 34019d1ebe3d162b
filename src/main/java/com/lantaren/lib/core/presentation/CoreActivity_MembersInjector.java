/*
 * Injects dependencies into a CoreActivity: injectMembers draws one DispatchingAndroidInjector and
 * one IViewModelFactory from their providers and writes them into the activity's fields. The
 * static injectViewModelFactory helper does a single field write and can be called on its own.
 */
package com.lantaren.lib.core.presentation;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CoreActivity_MembersInjector<VM extends ViewModel, Binding extends ViewDataBinding> implements MembersInjector<CoreActivity<VM, Binding>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  public CoreActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends ViewModel, Binding extends ViewDataBinding> MembersInjector<CoreActivity<VM, Binding>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider) {
    return new CoreActivity_MembersInjector<VM, Binding>(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CoreActivity<VM, Binding> instance) {
    // The Android injector goes in first through the shared DaggerAppCompatActivity helper, then
    // the view model factory; each injectMembers call asks both providers again.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <VM extends ViewModel, Binding extends ViewDataBinding> void injectViewModelFactory(
      CoreActivity<VM, Binding> instance, IViewModelFactory viewModelFactory) {
    // Direct field assignment, so viewModelFactory must stay visible to this package; no null
    // check is made and any earlier value is overwritten.
    instance.viewModelFactory = viewModelFactory;
  }
}
