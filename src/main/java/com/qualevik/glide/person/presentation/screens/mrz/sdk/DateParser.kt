/*
 * Converts date strings into Date values, renders them as yyyy-MM-dd text and decides whether a
 * date has already passed. The three shared formats feed toDate, and toDate returns null for
 * unreadable input. That null produces the "NA" output of format and the expired answer of
 * isExpired.
 */
package com.qualevik.glide.person.presentation.screens.mrz.sdk

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateParser private constructor() {

    companion object Format {

        @JvmField
        val ISO_8601_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        @JvmField
        val SHORT_FORMAT = SimpleDateFormat("yyMMdd", Locale.US)
        @JvmField
        val LONG_FORMAT = SimpleDateFormat("yyyyMMdd", Locale.US)

        @JvmStatic
        fun format(str: String) = format(toDate(str)) ?: str

        @JvmStatic
        fun format(date: Date?, format: SimpleDateFormat = DateParser.ISO_8601_FORMAT) =
                date?.let { format.format(it) } ?: "NA"

        @JvmStatic
        fun toDate(str: String?): Date? = try {
            str?.let {
                if (it.length >= 8) {
                    DateParser.LONG_FORMAT.parse(it)
                } else {
                    DateParser.SHORT_FORMAT.parse(it)
                }
            }
        } catch (e: Exception) {
            null
        }

        internal fun isExpired(date: String): Boolean {
            val today = Date()
            // The parsed date is midnight at the start of that day. Because the check is
            // today.after, a date counts as expired from that midnight onward.
            return try {
                // An unparseable date counts as expired
                today.after(toDate(date) ?: return true)
            } catch (e: ParseException) {
                true
            }
        }
    }
}
