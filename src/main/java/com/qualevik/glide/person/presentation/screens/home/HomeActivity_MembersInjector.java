/*
 * Injects a HomeActivity's fields from eight providers, each of which is asked for a value only
 * when injectMembers runs. The android injector is handed to the base activity's injector first.
 * The seven HomeActivity fields are then set in turn through the public static inject methods,
 * which write each field directly and so need it to be non-private. Nothing is cached here: every
 * injectMembers call asks each provider again, so a second call can hand in new objects unless the
 * bindings are scoped.
 */
package com.qualevik.glide.person.presentation.screens.home;

import com.lantaren.lib.core.di.viewmodel.IViewModelFactory;
import com.qualevik.glide.person.AppState;
import com.qualevik.glide.person.data.fcm.PushNotificationHandler;
import com.qualevik.glide.person.data.network.BaseUrlProvider;
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager;
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  // Its value goes to the base activity rather than to a HomeActivity field.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeNotificationParser> homeNotificationParserProvider;

  private final Provider<PushNotificationHandler> notificationHandlerProvider;

  private final Provider<AppState> appStateProvider;

  private final Provider<InternetConnectivityManager> internetConnectivityManagerProvider;

  private final Provider<IViewModelFactory> viewModelFactoryProvider;

  private final Provider<BaseUrlProvider> baseUrlProviderProvider;

  private final Provider<InAppUpdateUtils> inAppUpdateUtilsProvider;

  // Only stores the providers and resolves none of them, so building this object never touches a
  // dependency.
  public HomeActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeNotificationParser> homeNotificationParserProvider,
      Provider<PushNotificationHandler> notificationHandlerProvider,
      Provider<AppState> appStateProvider,
      Provider<InternetConnectivityManager> internetConnectivityManagerProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<BaseUrlProvider> baseUrlProviderProvider,
      Provider<InAppUpdateUtils> inAppUpdateUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.homeNotificationParserProvider = homeNotificationParserProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.appStateProvider = appStateProvider;
    this.internetConnectivityManagerProvider = internetConnectivityManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
    this.inAppUpdateUtilsProvider = inAppUpdateUtilsProvider;
  }

  // Takes the providers in the same order as the constructor. Every parameter has a distinct type,
  // so passing two of them in the wrong order fails to compile rather than wiring the wrong
  // object.
  public static MembersInjector<HomeActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeNotificationParser> homeNotificationParserProvider,
      Provider<PushNotificationHandler> notificationHandlerProvider,
      Provider<AppState> appStateProvider,
      Provider<InternetConnectivityManager> internetConnectivityManagerProvider,
      Provider<IViewModelFactory> viewModelFactoryProvider,
      Provider<BaseUrlProvider> baseUrlProviderProvider,
      Provider<InAppUpdateUtils> inAppUpdateUtilsProvider) {
    return new HomeActivity_MembersInjector(androidInjectorProvider, homeNotificationParserProvider, notificationHandlerProvider, appStateProvider, internetConnectivityManagerProvider, viewModelFactoryProvider, baseUrlProviderProvider, inAppUpdateUtilsProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The superclass field is set first, then the subclass fields below, in the order the fields
    // are declared.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each get may create a new object or return a shared one, depending on how the provider is
    // bound; the result is stored as it comes.
    injectHomeNotificationParser(instance, homeNotificationParserProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectAppState(instance, appStateProvider.get());
    injectInternetConnectivityManager(instance, internetConnectivityManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBaseUrlProvider(instance, baseUrlProviderProvider.get());
    injectInAppUpdateUtils(instance, inAppUpdateUtilsProvider.get());
  }

  // Static so a caller can set this one field without a full injector. The same holds for each of
  // the inject methods below.
  public static void injectHomeNotificationParser(HomeActivity instance, HomeNotificationParser homeNotificationParser) {
    instance.homeNotificationParser = homeNotificationParser;
  }

  public static void injectNotificationHandler(HomeActivity instance, PushNotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectAppState(HomeActivity instance, AppState appState) {
    instance.appState = appState;
  }

  public static void injectInternetConnectivityManager(HomeActivity instance, InternetConnectivityManager internetConnectivityManager) {
    instance.internetConnectivityManager = internetConnectivityManager;
  }

  public static void injectViewModelFactory(HomeActivity instance, IViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBaseUrlProvider(HomeActivity instance, BaseUrlProvider baseUrlProvider) {
    instance.baseUrlProvider = baseUrlProvider;
  }

  public static void injectInAppUpdateUtils(HomeActivity instance, InAppUpdateUtils inAppUpdateUtils) {
    instance.inAppUpdateUtils = inAppUpdateUtils;
  }
}
