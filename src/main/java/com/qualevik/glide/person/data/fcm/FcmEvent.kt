/*
 * Events carried on FcmEventBus; NewNotification holds a received Firebase message unchanged.
 */
package com.qualevik.glide.person.data.fcm

import com.google.firebase.messaging.RemoteMessage

sealed class FcmEvent {

    data class NewNotification(val data: RemoteMessage) : FcmEvent()
}
