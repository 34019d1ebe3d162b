/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is first turned into a system
 * notification by PushNotificationHandler and then published on FcmEventBus as NewNotification. A
 * refreshed token is forwarded to the FIDO SDK only when that SDK is initialised. Dependencies are
 * injected in onCreate.
 */
package com.qualevik.glide.person.data.fcm

import com.qualevik.fido.client.ixuaf.IXUAF
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.android.AndroidInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class FcmMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var fcmEventBus: FcmEventBus

    @Inject
    lateinit var fidoSdk: IXUAF

    @Inject
    lateinit var notificationHandler: PushNotificationHandler

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        // Injection runs before super.onCreate so the lateinit fields are set; reading an unset
        // lateinit field throws.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    /**
     * Triggered when a message is received.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val data = remoteMessage.data
        val notif = remoteMessage.notification
        // Checking treeCount skips building the log string when no logging tree is planted.
        if(Timber.treeCount > 0)
            Timber.d("Fcm received data" + "$remoteMessage" + " \n data= $data" + "  \n" + " notif=" + notif?.title)

        notificationHandler.handleFcmData(remoteMessage)

        fcmEventBus.publishEvent(FcmEvent.NewNotification(remoteMessage))
    }

    override fun onNewToken(token: String) {
        if(Timber.treeCount > 0)
            Timber.d("onNewToken")

        // When the SDK is not initialised, the token is dropped rather than kept for later.
        if (fidoSdk.isInitialised()) {
            if(Timber.treeCount > 0)
                Timber.d("onNewToken set")
            fidoSdk.setPushNotificationServiceToken(token)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }
}
