/*
 * Push content: a type that selects the layout, and the message text.
 */
package com.qualevik.glide.person.data.fcm

data class NotificationData(val type: String, val message: String)
