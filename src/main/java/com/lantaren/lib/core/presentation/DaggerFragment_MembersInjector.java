/*
 * Dagger MembersInjector for DaggerFragment: it holds a Provider of DispatchingAndroidInjector
 * and, on each injectMembers call, gets a value from it and writes it into the fragment's
 * androidInjector field.
 */
package com.lantaren.lib.core.presentation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerFragment_MembersInjector implements MembersInjector<DaggerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DaggerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DaggerFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Writes the field directly, so androidInjector in DaggerFragment must stay visible from this
    // package.
    instance.androidInjector = androidInjector;
  }
}
