/*
 * Builds and posts status bar notifications that open HomeActivity. handleFcmData copies a push
 * message's data into the launch intent, reads a type from the JSON in "push.arguments", and uses
 * the notification title as the message. createDefaultNotification builds the same kind of intent
 * without payload extras for data the caller supplies. Both then call createNotification, which
 * makes sure the channel exists, picks a layout by type, and posts the notification under a random
 * id that cancelNotification can remove later.
 */
package com.qualevik.glide.person.data.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.qualevik.glide.person.R
import com.qualevik.glide.person.Resources
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import kotlin.random.Random

import org.json.JSONException
import org.json.JSONObject

class PushNotificationHandler @Inject constructor(private val appContext: Context) {

    /**
     * Parsing and handling FCM data
     */
    fun handleFcmData(remoteMessage: RemoteMessage) {
        // The id can be any Int, negative included; a repeat would replace the notification
        // already shown under that id.
        val notificationId = Random.nextInt()

        val intent = Intent(appContext, HomeActivity::class.java)

        val data = remoteMessage.data

        // Every data entry, "push.arguments" included, becomes a string extra that HomeActivity
        // can read.
        for ((key, value) in data) {
            intent.putExtra(key, value)
        }

        // If HomeActivity is already in the task, the activities above it are closed instead of a
        // new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // This is set after the data loop, so it overrides any payload key named "notificationId".
        intent.putExtra("notificationId", notificationId)

        // The notification id is used as request code, so each still-showing notification keeps
        // its own pending intent and extras.
        val pendingIntent = PendingIntent.getActivity(
            appContext,
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        var messageType = ""
        val pushArgumentsDefined: Boolean = remoteMessage.data.containsKey("push.arguments")

        // Payloads without "push.arguments", with malformed JSON or without a "type" key keep an
        // empty type and get the plain layout.
        if (pushArgumentsDefined) {
            // The non-null assertion relies on the containsKey check above.
            val pushArgumentsString = remoteMessage.data["push.arguments"]!!
            try {
                val pushArguments = JSONObject(pushArgumentsString)
                // getString throws JSONException when "type" is missing, so that case lands in the
                // catch below.
                messageType = pushArguments.getString("type") ?: ""
            } catch (e: JSONException) {
                messageType = ""
            }
        }

        // The message is the notification title, not its body; a data-only message has no
        // notification, so its message is empty.
        val notificationData = NotificationData(
            messageType,
            remoteMessage.notification?.title ?: ""
        )
        createNotification(notificationData, pendingIntent, notificationId)
    }

    /**
     * Creates the default notification.
     */
    fun createDefaultNotification(notificationData: NotificationData) {
        // No payload extras are added here, so a tap only opens HomeActivity with the id.
        val notificationId = Random.nextInt()
        val intent = Intent(appContext, HomeActivity::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("notificationId", notificationId)

        val pendingIntent = PendingIntent.getActivity(
            appContext,
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        createNotification(notificationData, pendingIntent, notificationId)
    }

    /**
     * Creates a simple notification and adds it in the status bar.
     */
    private fun createNotification(
        notificationData: NotificationData,
        pendingIntent: PendingIntent,
        notificationID: Int
    ) {
        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChanel.Default

        // Channels exist only from API 26. Creating the channel again on every post is harmless,
        // because an existing channel keeps its importance and only its name can be updated.
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationChannel =
                NotificationChannel(
                    channel.uniqueName,
                    channel.uniqueName, NotificationManager.IMPORTANCE_HIGH
                )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // From API 26, the channel's importance governs alerting rather than the priority set on
        // this builder.
        val notificationBuilder =
            NotificationCompat.Builder(appContext, channel.uniqueName)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setStyle(
                    NotificationCompat
                        .BigTextStyle()
                        .setBigContentTitle(Resources.getString(R.string.notification_info_big_title))
                        .bigText(notificationData.message)
                )
                .setAutoCancel(true)
                .setSound(defaultSound)
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                .setPriority(NotificationManager.IMPORTANCE_MAX)
                .setVibrate(longArrayOf(0))
                .setColorized(true)
                .setColor(Resources.getColor(R.color.green_verifly))

        // A "cv_result" type is tappable only through an action button and shows a fixed title.
        // Any other type, for example "" after a parse failure, shows the message as its title and
        // makes the whole notification tappable.
        if (notificationData.type == "cv_result") {
            notificationBuilder
                .addAction(
                    NotificationCompat.Action(
                        0,
                        Resources.getString(R.string.action_check_review),
                        pendingIntent
                    )
                )
                .setContentTitle(Resources.getString(R.string.notification_covid_content))
        } else {
            notificationBuilder.setContentIntent(pendingIntent)
            notificationBuilder.setContentTitle(notificationData.message)
        }

        // Posting again under an id that is still showing replaces that notification.
        notificationManager.notify(notificationID, notificationBuilder.build())
    }

    /**
     * Expects an id generated by the methods above, as carried in the intent's "notificationId"
     * extra; an id with no matching notification has no effect.
     */
    fun cancelNotification(id: Int) {
        val notificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(id)
    }
}
