/*
 * Reduces JWTs to a single ValidationStatus. getStatus classifies one token from its overdue
 * check, glideStatus and notBefore. The list conversion walks tokens newest-issued first and keeps
 * one active, one expired and one future candidate, then prefers active over future over expired.
 * convertToPassValidationStatus merges several statuses by kind and returns the most severe one.
 * The two private helpers only decide whether a candidate replaces the one currently held, and
 * they report that through a callback.
 */
package com.qualevik.glide.person.presentation.utils.jwt

import com.auth0.android.jwt.JWT
import java.util.Date
import kotlin.math.floor

fun JWT.convertToValidationStatus(): ValidationStatus {
    return listOf(this).convertToValidationStatus()
}

/**
 * An empty list is Pending. Otherwise every token must have expiresAt, or the comparisons throw.
 * For example, a VALID token expiring at 10:00 and an EXPIRING_SOON token expiring at 12:00 give
 * ExpiringSoon, because the later expiry wins.
 */
fun List<JWT>.convertToValidationStatus(): ValidationStatus {
    if (isEmpty()) {
        return ValidationStatus.Pending
    }

    var latestActiveDate: Date? = null
    var latestExpiringDate: Date? = null
    var activeJwt: JWT? = null
    var expiringJwt: JWT? = null
    var futureJwt: JWT? = null
    var futureValidated: Boolean = false
    var expiringSoon: Boolean = false

    // The comparison in compareLatestDate is strict, so on equal expiry the newest-issued token is
    // kept.
    sortedByDescending { it.issuedAt }.forEach { jwt ->
        when (jwt.getStatus()) {
            JwtStatus.VALID,
            JwtStatus.INVALID -> {
                // INVALID tokens compete as active too. The final glideStatus check turns the
                // winner into Invalid.
                compareLatestDate(latestActiveDate, jwt) { date ->
                    latestActiveDate = date
                    expiringSoon = false
                    activeJwt = jwt
                }
            }

            JwtStatus.EXPIRING_SOON -> {
                compareLatestDate(latestActiveDate, jwt) { date ->
                    latestActiveDate = date
                    expiringSoon = true
                    activeJwt = jwt
                }
            }

            JwtStatus.EXPIRED -> {
                compareLatestDate(latestExpiringDate, jwt) { date ->
                    latestExpiringDate = date
                    expiringJwt = jwt
                }
            }

            JwtStatus.FUTURE -> {
                futureJwt?.let {
                    // The held token is replaced when the new token's notBefore is null or falls
                    // before the held token's expiry.
                    compareLatestDate(jwt.notBefore, it) {
                        futureValidated = true
                        futureJwt = jwt
                    }
                } ?: run {
                    futureValidated = true
                    futureJwt = jwt
                }
            }

            else -> Unit
        }
    }

    // The activeJwt!! calls hold because activeJwt is set together with latestActiveDate.
    return latestActiveDate?.let { latestActive ->
        if (activeJwt!!.glideStatus == JwtGlideStatus.VALID) {
            if (expiringSoon) {
                ValidationStatus.ExpiringSoon(latestActive, activeJwt!!)
            } else {
                ValidationStatus.Valid(latestActive, activeJwt!!)
            }
        } else {
            ValidationStatus.Invalid(latestActive, activeJwt!!)
        }
    } ?: if (futureValidated) {
        ValidationStatus.Confirmed(
            futureJwt?.notBefore!!,
            futureJwt?.expiresAt!!,
            futureJwt!!
        )
    } else {
        ValidationStatus.Expired(latestExpiringDate, expiringJwt!!)
    }
}

fun List<ValidationStatus>.convertToPassValidationStatus(): ValidationStatus {
    var expiringSoon: ValidationStatus? = null
    var confirmed: ValidationStatus? = null
    var expired: ValidationStatus? = null
    var invalid: ValidationStatus? = null
    var valid: ValidationStatus? = null

    forEach { status ->
        when(status) {
            is ValidationStatus.ExpiringSoon -> {
                expiringSoon?.let {
                    // The stored status is replaced when its date is null or the new status has a
                    // later date, because the arguments are passed as (new, stored).
                    compareLatestStatus(status, it) {
                        expiringSoon = status
                    }
                } ?: run {
                    expiringSoon = status
                }
            }

            is ValidationStatus.Valid -> {
                valid?.let {
                    compareLatestStatus(status, it) {
                        valid = status
                    }
                } ?: run {
                    valid = status
                }
            }

            is ValidationStatus.Invalid -> {
                invalid?.let {
                    compareLatestStatus(status, it) {
                        invalid = status
                    }
                } ?: run {
                    invalid = status
                }
            }

            is ValidationStatus.Expired -> {
                expired?.let {
                    compareLatestStatus(status, it) {
                        expired = status
                    }
                } ?: run {
                    expired = status
                }
            }

            is ValidationStatus.Confirmed -> {
                confirmed?.let {
                    compareLatestStatus(status, it) {
                        confirmed = status
                    }
                } ?: run {
                    confirmed = status
                }
            }

            else -> Unit
        }
    }

    // A Pending entry forces Pending unless some Invalid was seen. For example, [Valid, Pending]
    // gives Pending, while [Invalid, Pending] gives Invalid.
    return if (isNotEmpty() && (!contains(ValidationStatus.Pending) || invalid != null)) {
        // Severity order: Invalid, then Expired, Confirmed, ExpiringSoon and Valid.
        when {
            invalid != null -> invalid!!
            expired != null -> expired!!
            confirmed != null -> confirmed!!
            expiringSoon != null -> expiringSoon!!
            valid != null -> valid!!
            else -> ValidationStatus.Pending
        }
    } else {
        ValidationStatus.Pending
    }
}

private fun compareLatestStatus(latestStatus: ValidationStatus?, newStatus: ValidationStatus, foundNew: (ValidationStatus) -> Unit) {
    if(newStatus.date == null || latestStatus?.date?.after(newStatus.date) == true) {
        foundNew(newStatus)
    }
}

/**
 * With no date held yet, the token's expiry is always accepted. Otherwise it is accepted only if
 * it is strictly later.
 */
private fun compareLatestDate(latestDate: Date?, jwt: JWT, foundNew: (Date) -> Unit) {
    latestDate?.let {
        if (it.before(jwt.expiresAt!!)) {
            foundNew(jwt.expiresAt!!)
        }
    } ?: run {
        foundNew(jwt.expiresAt!!)
    }
}

fun JWT.getStatus(
    leeway: Long = 10 // in sec
): JwtStatus {
    val today = Date()

    // Truncates to whole seconds. For example, 1000.4 s becomes 1000000 ms.
    val now = (floor(today.time / 1000.0) * 1000).toLong()

    val isOverdue = isOverdue(leeway)

    // With the default leeway of 10 s, a notBefore up to 10 s ahead still counts as started.
    val adjustedNow = Date(now + (leeway * 1000)) // in ms

    // The overdue check comes first, so an expired token reports EXPIRED even when glideStatus is
    // not VALID.
    return if(isOverdue) JwtStatus.EXPIRED
    else if(glideStatus != JwtGlideStatus.VALID) JwtStatus.INVALID
    else {
         // A token without notBefore is VALID and skips the expiring-soon check.
         notBefore?.let { notBefore ->
            when {
                notBefore.before(adjustedNow) -> {
                    // This return exits getStatus directly, not just the let block.
                    return if (isExpiringSoon(0.25f)) JwtStatus.EXPIRING_SOON
                    else JwtStatus.VALID
                }
                else -> JwtStatus.FUTURE
            }
        } ?: JwtStatus.VALID
    }
}
