/*
 * Supplies NotificationListViewModel with four dependencies: three notification use cases (get,
 * delete one, delete all) and an FcmEventBus. The factory keeps only the providers. get() resolves
 * all four and hands them to newInstance, which calls the view model constructor directly, and
 * create mirrors the constructor so wiring code can build the factory statically.
 */
package com.qualevik.glide.person.presentation.screens.home.notifications;

import com.qualevik.glide.person.data.fcm.FcmEventBus;
import com.qualevik.glide.person.domain.notification.DeleteAllPersonNotificationUseCase;
import com.qualevik.glide.person.domain.notification.DeletePersonNotificationUseCase;
import com.qualevik.glide.person.domain.notification.GetPersonNotificationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListViewModel_Factory implements Factory<NotificationListViewModel> {
  private final Provider<GetPersonNotificationsUseCase> getPersonNotificationsUseCaseProvider;

  private final Provider<DeletePersonNotificationUseCase> deletePersonNotificationUseCaseProvider;

  private final Provider<DeleteAllPersonNotificationUseCase> deleteAllPersonNotificationUseCaseProvider;

  /**
   * Unlike the other three, this provider supplies an event bus from the data fcm package rather
   * than a domain use case. Whether one bus instance is shared with other consumers depends on how
   * it is bound, not on this factory.
   */
  private final Provider<FcmEventBus> fcmEventBusProvider;

  public NotificationListViewModel_Factory(Provider<GetPersonNotificationsUseCase> getPersonNotificationsUseCaseProvider,
      Provider<DeletePersonNotificationUseCase> deletePersonNotificationUseCaseProvider,
      Provider<DeleteAllPersonNotificationUseCase> deleteAllPersonNotificationUseCaseProvider,
      Provider<FcmEventBus> fcmEventBusProvider) {
    this.getPersonNotificationsUseCaseProvider = getPersonNotificationsUseCaseProvider;
    this.deletePersonNotificationUseCaseProvider = deletePersonNotificationUseCaseProvider;
    this.deleteAllPersonNotificationUseCaseProvider = deleteAllPersonNotificationUseCaseProvider;
    this.fcmEventBusProvider = fcmEventBusProvider;
  }

  @Override
  public NotificationListViewModel get() {
    // Java evaluates the arguments left to right, so the providers are read in constructor order.
    // If any provider throws, no view model is constructed and the exception reaches the caller of
    // get().
    return newInstance(getPersonNotificationsUseCaseProvider.get(), deletePersonNotificationUseCaseProvider.get(), deleteAllPersonNotificationUseCaseProvider.get(), fcmEventBusProvider.get());
  }

  public static NotificationListViewModel_Factory create(Provider<GetPersonNotificationsUseCase> getPersonNotificationsUseCaseProvider,
      Provider<DeletePersonNotificationUseCase> deletePersonNotificationUseCaseProvider,
      Provider<DeleteAllPersonNotificationUseCase> deleteAllPersonNotificationUseCaseProvider,
      Provider<FcmEventBus> fcmEventBusProvider) {
    return new NotificationListViewModel_Factory(getPersonNotificationsUseCaseProvider, deletePersonNotificationUseCaseProvider, deleteAllPersonNotificationUseCaseProvider, fcmEventBusProvider);
  }

  public static NotificationListViewModel newInstance(GetPersonNotificationsUseCase getPersonNotificationsUseCase,
      DeletePersonNotificationUseCase deletePersonNotificationUseCase,
      DeleteAllPersonNotificationUseCase deleteAllPersonNotificationUseCase,
      FcmEventBus fcmEventBus) {
    return new NotificationListViewModel(getPersonNotificationsUseCase, deletePersonNotificationUseCase, deleteAllPersonNotificationUseCase, fcmEventBus);
  }
}
