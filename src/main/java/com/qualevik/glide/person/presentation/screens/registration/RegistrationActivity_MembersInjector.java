/*
 * Fills the injectable fields of a RegistrationActivity from two providers: the Android injector
 * used by the DaggerAppCompatActivity base and the InAppUpdateUtils helper. injectMembers takes a
 * fresh value from each provider on every call and assigns the Android injector first, then the
 * update helper. The static injectInAppUpdateUtils lets other code set that one field directly.
 */
package com.qualevik.glide.person.presentation.screens.registration;

import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector
    implements MembersInjector<RegistrationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<InAppUpdateUtils> inAppUpdateUtilsProvider;

  public RegistrationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InAppUpdateUtils> inAppUpdateUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.inAppUpdateUtilsProvider = inAppUpdateUtilsProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InAppUpdateUtils> inAppUpdateUtilsProvider) {
    return new RegistrationActivity_MembersInjector(androidInjectorProvider, inAppUpdateUtilsProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // Delegates to the base class's injector, so the inherited Android injector field is set the
    // same way as for any DaggerAppCompatActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectInAppUpdateUtils(instance, inAppUpdateUtilsProvider.get());
  }

  public static void injectInAppUpdateUtils(RegistrationActivity instance,
      InAppUpdateUtils inAppUpdateUtils) {
    // Assigns the field directly, so inAppUpdateUtils must be visible within this package; the
    // value is stored exactly as passed.
    instance.inAppUpdateUtils = inAppUpdateUtils;
  }
}
