/*
 * Models JWT check outcomes as a sealed, parcelable set of states, each with an optional date and
 * token, plus two checks that group them.
 */
package com.qualevik.glide.person.presentation.utils.jwt

import android.os.Parcelable
import com.auth0.android.jwt.JWT
import kotlinx.parcelize.Parcelize
import java.util.Date

sealed class ValidationStatus(
    open val date: Date?,
    open val jwt: JWT?,
) : Parcelable {

    @Parcelize
    data class Valid(
        override val date: Date? = null,
        override val jwt: JWT? = null,
    ) : ValidationStatus(date, jwt), Parcelable

    /**
     * Invalid, like ExpiringSoon, must always carry its token.
     */
    @Parcelize
    data class Invalid(
        override val date: Date? = null,
        override val jwt: JWT,
    ) : ValidationStatus(date, jwt), Parcelable

    @Parcelize
    data class Expired(
        override val date: Date? = null,
        override val jwt: JWT? = null,
    ) : ValidationStatus(date, jwt), Parcelable

    @Parcelize
    data class ExpiringSoon(
        override val date: Date?,
        override val jwt: JWT,
    ) : ValidationStatus(date, jwt), Parcelable

    /**
     * Has no date or token and is neither active nor completed.
     */
    @Parcelize
    object Pending : ValidationStatus(null, null), Parcelable

    /**
     * Inherited date resolves to startDate, never endDate.
     */
    @Parcelize
    data class Confirmed(
        val startDate: Date? = null,
        val endDate: Date? = null,
        override val jwt: JWT? = null,
    ) : ValidationStatus(startDate, jwt), Parcelable

    /**
     * Only Expired and Pending are inactive; Invalid still counts as active.
     */
    fun isActive(): Boolean =
        this is Valid || this is Invalid || this is ExpiringSoon || this is Confirmed

    /**
     * Narrower than isActive: Invalid and Confirmed are excluded.
     */
    fun isCompleted(): Boolean =
        this is Valid || this is ExpiringSoon
}
