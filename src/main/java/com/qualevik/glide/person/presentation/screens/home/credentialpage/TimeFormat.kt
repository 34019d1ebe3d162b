/*
 * Maps the device's 12- or 24-hour clock setting, read through DateFormat.is24HourFormat, to an
 * enum whose format field carries "12h" or "24h".
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import android.content.Context
import android.text.format.DateFormat

enum class TimeFormat(val format: String) {
    TIME_24H("24h"),
    TIME_12H("12h");

    companion object {
        fun getTimeFormat(context: Context): TimeFormat {
            return if (DateFormat.is24HourFormat(context)) {
                TIME_24H
            } else {
                TIME_12H
            }
        }
    }
}
