/*
 * Dagger members injector for FcmMessagingService. It keeps providers for the event bus, the IXUAF
 * instance and the push notification handler. injectMembers takes one value from each provider and
 * writes it into the service's fields. The static inject methods each set a single field, so a
 * caller can also fill the fields one at a time. The service must be passed through injectMembers
 * before it reads those fields, since nothing else here sets them.
 */
package com.qualevik.glide.person.data.fcm;

import com.qualevik.fido.client.ixuaf.IXUAF;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FcmMessagingService_MembersInjector implements MembersInjector<FcmMessagingService> {
  private final Provider<FcmEventBus> fcmEventBusProvider;

  private final Provider<IXUAF> fidoSdkProvider;

  private final Provider<PushNotificationHandler> notificationHandlerProvider;

  public FcmMessagingService_MembersInjector(Provider<FcmEventBus> fcmEventBusProvider,
      Provider<IXUAF> fidoSdkProvider,
      Provider<PushNotificationHandler> notificationHandlerProvider) {
    this.fcmEventBusProvider = fcmEventBusProvider;
    this.fidoSdkProvider = fidoSdkProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  public static MembersInjector<FcmMessagingService> create(Provider<FcmEventBus> fcmEventBusProvider,
      Provider<IXUAF> fidoSdkProvider,
      Provider<PushNotificationHandler> notificationHandlerProvider) {
    return new FcmMessagingService_MembersInjector(fcmEventBusProvider, fidoSdkProvider, notificationHandlerProvider);
  }

  @Override
  public void injectMembers(FcmMessagingService instance) {
    // The fields are set in order: bus, then IXUAF, then handler. Each provider's get() runs at
    // injection time, so whether the service shares an instance with other users depends on how
    // the provider is scoped.
    injectFcmEventBus(instance, fcmEventBusProvider.get());
    injectFidoSdk(instance, fidoSdkProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
  }

  public static void injectFcmEventBus(FcmMessagingService instance, FcmEventBus fcmEventBus) {
    // The field is assigned directly, so in FcmMessagingService it has to be visible to this
    // package.
    instance.fcmEventBus = fcmEventBus;
  }

  public static void injectFidoSdk(FcmMessagingService instance, IXUAF fidoSdk) {
    instance.fidoSdk = fidoSdk;
  }

  public static void injectNotificationHandler(FcmMessagingService instance, PushNotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }
}
