/*
 * Feeds remote messages straight into FcmMessagingService. The service is built through
 * Robolectric, so the app's graph injects it. The effects are read from the shadowed
 * NotificationManager and, in the first test, from the event bus. Messages are built in-process,
 * so no network is involved.
 */
package com.qualevik.glide.person.data.fcm

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.qualevik.glide.person.R
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message through the service the manifest registers, injected by the app's graph. */
@RunWith(RobolectricTestRunner::class)
class FcmMessagingServiceTest {

    @Test
    fun pushMessageIsShownAsNotificationAndPublishedOnTheBus() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        val published = CountDownLatch(1)
        // Subscribing before the message is sent means an event published during onMessageReceived
        // is not missed. The latch counts only NewNotification events.
        service.fcmEventBus.subscribe(this) { if (it is FcmEvent.NewNotification) published.countDown() }

        service.onMessageReceived(
            RemoteMessage.Builder("glide@fcm.googleapis.com")
                .addData("push.arguments", """{"type":"cv_result"}""")
                .build()
        )

        // The notification is read as soon as onMessageReceived returns, so it must be posted
        // synchronously. The bus event may come later and gets five seconds.
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        assertEquals(
            context.getString(R.string.notification_covid_content),
            shadowOf(notifications[0]).contentTitle
        )
        assertEquals(context.getString(R.string.action_check_review), notifications[0].actions[0].title)
        assertTrue(published.await(5, TimeUnit.SECONDS))
        // Removes the subscription keyed on this test instance, so it does not stay on the bus.
        service.fcmEventBus.unSubscribe(this)
    }

    @Test
    fun aPushWhoseArgumentsHaveNoTypeIsStillShown() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()

        service.onMessageReceived(
            RemoteMessage.Builder("glide@fcm.googleapis.com")
                .addData("push.arguments", """{"id":"n-1"}""")
                .build()
        )

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // Arguments without a type still give exactly one notification.
        assertEquals(1, notifications.size)
    }

    @Test
    fun eachOfTwoShownPushNotificationsOpensWithItsOwnId() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        listOf("Gate B12", "Boarding at 10:40").forEach {
            service.onMessageReceived(
                RemoteMessage.Builder("glide@fcm.googleapis.com").addData("subject", it).build()
            )
        }

        val shown = context.getSystemService(NotificationManager::class.java).activeNotifications
        // Two active notifications show that the second did not replace the first, which needs
        // distinct ids.
        assertEquals(2, shown.size)
        shown.forEach {
            val opened = shadowOf(it.notification.contentIntent).savedIntent
            // Each content intent must carry its own notification's id as notificationId. With a
            // default of 0, a missing extra fails unless the id itself is 0.
            assertEquals(it.id, opened.getIntExtra("notificationId", 0))
        }
    }
}
