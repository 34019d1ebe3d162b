/*
 * Converts between Date, java.time types and text, and renders dates in the device's locale or in
 * a named zone. Parsing helpers read fixed patterns into Date, LocalDateTime or OffsetDateTime.
 * Formatting helpers use short or medium localized styles. formatMarkdownDates finds date marks
 * with MARKDOWN_DATE_REGEX and passes each match to toFormattedSystemLocalDate, which picks a
 * parser by the date's length and hands rendering to DisplayDateTimeFormat.
 * formatNotificationDateString builds relative labels from ONE_MINUTE and getStartDateOfDay.
 */
package com.qualevik.glide.person.presentation.utils

import com.qualevik.glide.person.GlidePersonApplication
import com.qualevik.glide.person.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

const val DATE_FORMAT = "yyyy-MM-dd"
const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
const val DATE_TIME_FORMAT_ISO861 = "yyyy-MM-dd'T'HH:mm:ssXXX"

/**
 * A null receiver gives an empty string. A non-null zone is resolved by TimeZone.getTimeZone,
 * which falls back to GMT for unknown IDs. Without a zone, the device default zone is used.
 */
fun Date?.toTimeString(zone: String? = null): String {
    return zone
        .let {
            var result = ""
            this?.also {
                result =
                    DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).apply {
                        timeZone =
                            zone?.let {
                                TimeZone.getTimeZone(zone)
                            }
                                ?: TimeZone.getDefault()
                    }.format(this).orEmpty()
            }
            result
        }
}

fun Date.toISO861Date(): String {
    // Keeps only the date part, in the device default zone.
    return SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).apply {}.format(this)
}

fun String.fromISO861ToDate(): Date {
    // The result is midnight of that day in the device default zone. Text that cannot be read
    // makes parse throw.
    return SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        .parse(this)
        ?: error("Invalid date format")
}

/**
 * Keeps the wall-clock time seen in the device zone. For example, epoch 0 in a UTC+2 zone gives
 * 1970-01-01T02:00.
 */
fun convertToLocalDateViaMillisecond(dateToConvert: Date): LocalDateTime {
    return Instant.ofEpochMilli(dateToConvert.time)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()
}

/**
 * With the default offset pattern, the instant is moved to device wall time:
 * "2021-06-01T10:00:00Z" in a UTC+2 zone gives 12:00. With DATE_TIME_FORMAT the text is read in
 * the default zone, so the wall time is unchanged.
 */
fun String.toLocalDateTime(format: String = DATE_TIME_FORMAT_ISO861): LocalDateTime {
    val date: Date = SimpleDateFormat(format).parse(this)
    return convertToLocalDateViaMillisecond(date)
}

/**
 * Unlike toLocalDateTime, this keeps the offset written in the text.
 */
fun String.toOffsetDateTime(format: String): OffsetDateTime {
    val formatter = DateTimeFormatter.ofPattern(format, Locale.getDefault())
    return OffsetDateTime.parse(this, formatter)
}

/**
 * Treats the value as device-zone time and appends that zone's offset. For example, 10:00 in UTC+2
 * gives "...T10:00:00+02:00".
 */
fun LocalDateTime.formatToTimeStamp(): String {
    return Date.from(
        atZone(
            ZoneId.systemDefault(),
        ).toInstant(),
    ).let(
        SimpleDateFormat(DATE_TIME_FORMAT_ISO861)::format,
    )
}

fun LocalDateTime.toFormattedString(): String {
    return format(
        DateTimeFormatter.ofLocalizedDateTime(
            FormatStyle.MEDIUM,
            FormatStyle.SHORT,
        ),
    )
}

/**
 * Same null and zone rules as toTimeString, with a medium date and a short time.
 */
fun Date?.toDateTimeString(zone: String? = null): String {
    return zone
        .let {
            var result = ""
            this?.also {
                result =
                    DateFormat.getDateTimeInstance(
                        DateFormat.MEDIUM,
                        DateFormat.SHORT,
                        Locale.getDefault(),
                    ).apply {
                        timeZone =
                            zone?.let {
                                TimeZone.getTimeZone(zone)
                            }
                                ?: TimeZone.getDefault()
                    }.format(this).orEmpty()
            }
            result
        }
}

/**
 * Same null and zone rules as toTimeString, with a medium date only.
 */
fun Date?.toDateString(zone: String? = null): String {
    return zone
        .let {
            var result = ""
            this?.also {
                result =
                    DateFormat.getDateInstance(
                        DateFormat.MEDIUM,
                        Locale.getDefault(),
                    ).apply {
                        timeZone =
                            zone?.let {
                                TimeZone.getTimeZone(zone)
                            }
                                ?: TimeZone.getDefault()
                    }.format(this).orEmpty()
            }
            result
        }
}

/**
 * The ZonedDateTime formatters render in the value's own zone, not the device zone.
 */
fun ZonedDateTime.toDateString(): String {
    return DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).let {
        format(it)
    }
}

fun ZonedDateTime.toLocalTimeString(): String {
    return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).let {
        format(it)
    }
}

fun ZonedDateTime.toDateTimeString(): String {
    return DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).let {
        format(it)
    }
}

/**
 * The text is read as GMT, so "2021-06-01T10:00:00" becomes 10:00 UTC. Null or unreadable text
 * gives null.
 */
fun String?.getLocalDateFromString(): Date? = try {
    val dateFormat = SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
    this?.let {
        dateFormat.parse(it)
    }
} catch (e: Exception) {
    null
}

fun Date?.formatNotificationDateString(): String {
    val resources = GlidePersonApplication.app.resources
    this ?: return ""
    // A date in the future gives a negative difference, so it falls into "Just now".
    val difference = (System.currentTimeMillis() - time)
    val today = getStartDateOfDay()
    val yesterday = getStartDateOfDay(-1)
    return when {
        difference < ONE_MINUTE -> "Just now"
        // The bound is inclusive, up to 60 minutes. For example, 150000 ms gives 2 minutes.
        difference <= ONE_MINUTE * 60 -> {
            val minutes = (difference / ONE_MINUTE).toInt()
            resources.getQuantityString(R.plurals.time_min_ago, minutes, minutes)
        }
        // These checks are reached only for dates more than an hour old. They compare against
        // midnights taken from the current clock.
        after(today) -> "Today, ${toTimeString()}"
        before(today) && after(yesterday) ->
            "Yesterday, ${toTimeString()}"
        else -> toDateTimeString()
    }
}

// The value is wrapped by two leading and one trailing character; inside it holds a
// two-letter display format code, one separator character and the date itself.
// On any parsing error the original string is returned.
fun String.toFormattedSystemLocalDate(zone: String? = null): String {
    return try {
        val zoneId = zone?.let {
            ZoneId.of(it)
        } ?: ZoneId.systemDefault()
        // For "${DT:2021-06-01T10:00:00Z}", dropping two leading characters and one trailing
        // character leaves "DT:2021-06-01T10:00:00Z". Index 2 is the separator, so the date starts
        // at index 3.
        val indicators = substring(startIndex = 2, endIndex = length - 1)
        val format =
            indicators.subSequence(0, 2).let { DisplayDateTimeFormat.find(it.toString()) }
        val date = indicators.subSequence(3, indicators.length).toString()
        (
            if (date.length == 19) {
                date.toLocalDateTime(DATE_TIME_FORMAT).atZone(zoneId)
            } else {
                date.toOffsetDateTime(DATE_TIME_FORMAT_ISO861).atZoneSameInstant(zoneId)
            }
            )
            ?.let {
                format.formatDate(it)
            } ?: this
    } catch (e: Exception) {
        // Logging happens only when a Timber tree is planted. Either way the mark is left as it
        // was.
        if (Timber.treeCount > 0) {
            Timber.e(null as Throwable?, "Date time parsing error $this")
        }
        this
    }
}

/**
 * The offset shifts the day and rolls across months. For example, -1 gives yesterday at
 * 00:00:00.000 in the default zone.
 */
fun getStartDateOfDay(todayOffset: Int = 0): Date {
    val calendar: Calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_MONTH, todayOffset)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MINUTE, 0)
    return calendar.time
}

/**
 * Both years are read from calendars in the default zone.
 */
fun Date.isTheSameYear(): Boolean {
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    val c = Calendar.getInstance()
    c.timeInMillis = this.time
    return currentYear == c.get(Calendar.YEAR)
}

/**
 * The receiver is epoch milliseconds. Month names follow the default locale.
 */
fun Long.toStringDate(dateFormat: String = "MMMM dd,yyyy"): String {
    return SimpleDateFormat(dateFormat).format(Date(this))
}

/**
 * 60000 ms.
 */
const val ONE_MINUTE = 60 * 1000L

/**
 * A local date-time in DATE_TIME_FORMAT ("yyyy-MM-dd'T'HH:mm:ss") as a Date; null when missing or
 * not in that form.
 */
fun String?.fromLocalToDate(): Date? = try {
    this?.let { SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).parse(it) }
} catch (e: Exception) {
    null
}

/**
 * The date part shown in UTC, empty for null.
 */
fun Date?.toUtcDate(): String = toDateString("UTC")

/**
 * The time of a local date-time text (DATE_TIME_FORMAT), empty when it cannot be read.
 */
fun String?.toDisplayTime(): String = fromLocalToDate().toTimeString()

/**
 * Date marks in a markdown text, "${" + a DisplayDateTimeFormat code + one separator + a date +
 * "}", for example "${DT:2021-06-01T10:00:00Z}", replaced by the date in the device's zone and
 * locale (see toFormattedSystemLocalDate). Null stays null.
 */
fun String?.formatMarkdownDates(): String? =
    this?.replace(MARKDOWN_DATE_REGEX) { it.value.toFormattedSystemLocalDate() }

/**
 * Matches "${", two capital letters, any single character, then one or more characters up to the
 * first "}".
 */
private val MARKDOWN_DATE_REGEX = Regex("\\$\\{[A-Z]{2}.[^}]+\\}")
