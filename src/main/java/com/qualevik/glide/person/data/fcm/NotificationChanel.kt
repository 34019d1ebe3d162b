/*
 * Notification channel identities; the single Default channel takes the app name string.
 */
package com.qualevik.glide.person.data.fcm

import com.qualevik.glide.person.R
import com.qualevik.glide.person.Resources

enum class NotificationChanel(val uniqueName: String) {
    Default(Resources.getString(R.string.app_name))
}
