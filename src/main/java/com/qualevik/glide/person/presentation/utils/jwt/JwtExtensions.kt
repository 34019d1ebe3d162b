package com.qualevik.glide.person.presentation.utils.jwt

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.domain.mydocuments.model.DocumentType
import com.qualevik.glide.person.presentation.utils.formatMarkdownDates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import java.util.Locale
import kotlin.math.floor

/**
 * To check if the payload is not expired.
 *
 * @param leeway The leeway integer that will tolerate this amount of seconds in the past.
 * @return true if the JWT is not expired, false otherwise.
 */
fun JWT.isNotExpired(leeway: Long = 10): Boolean {
    if (leeway < 0) {
        throw IllegalArgumentException("The leeway must be a positive value.")
    }
    // Whole seconds, matching the second precision of JWT exp values.
    val now = Date().truncateMillis()
    // Treats a token as still valid up to leeway seconds past its expiry; a missing exp counts as
    // expired.
    val nowLessLeeWay = Date(now - leeway * 1000)
    val expiresAt = expiresAt
    return !(expiresAt == null || nowLessLeeWay.after(expiresAt))
}

/**
 * To check if the payload is expired.
 *
 * @param leeway The leeway integer that will tolerate this amount of seconds in the past.
 * @return true if the JWT is expired, false otherwise.
 */
fun JWT.isOverdue(leeway: Long = 10): Boolean =
    !isNotExpired(leeway)

fun JWT.isTokenValid(scope: Long = 10): Boolean {
    if (scope < 0) {
        throw IllegalArgumentException("The scope must be a positive value.")
    }
    val now = Date().truncateMillis()
    // Unlike isNotExpired, this looks forward: the token must stay valid for at least scope
    // seconds, e.g. 10 s after now.
    val nowLessLeeWay = Date(now + scope * 1000)
    val expiresAt = expiresAt
    return !(expiresAt == null || nowLessLeeWay.after(expiresAt))
}

/**
 * Claim to return glide notes
 *
 * @return glide notice
 */
fun JWT.getGlideNote(): String? {
    val t = getClaim("glide-note").asString()
    return t.formatMarkdownDates()
}

/**
* Note claims: x-sy (principal), x-hl (header) and x-fl (footer)
*
* @return the formatted note
*/
fun JWT.getPrincipalNote(): String? = getClaim("x-sy").asString().formatMarkdownDates()
fun JWT.getHeaderNote(): String? = getClaim("x-hl").asString().formatMarkdownDates()
fun JWT.getFooterNote(): String? = getClaim("x-fl").asString().formatMarkdownDates()

/**
* Glide status
* status
*
* @return Glide Status
*/
fun JWT.getGlideStatus(): JwtGlideStatus = getClaim("status").asString().toGlideJwtStatus()

fun JWT.getDst(): String? = getClaim("dst").asString()

fun JWT.getActions(): String? = getClaim("acts").asString()

fun JWT.getCredentialType(): String {
    // Throws when glide_type is absent; returns the text after the did:glide: prefix, or the whole
    // value if the prefix is missing.
    return getClaim("glide_type").asString()!!.substringAfter("did:glide:")
}

fun JWT.getTitle(): String? = getClaim("title").asString()

fun JWT.getSubTitle(): String? = getClaim("subTitle").asString()

fun JWT.getBodyText(): String? = getClaim("bodyText").asString()

fun JWT.getCid(): String? = getClaim("cid").asString()

fun JWT.getEid(): String? = getClaim("eid").asString()

fun JWT.getCat(): String? = getClaim("cat").asString()

fun JWT.getSubCat(): String? = getClaim("subCat").asString()

fun JWT.getDataType(): String? = getClaim("dataType").asString()

fun JWT.getData(): String? = getClaim("data").asString()

fun JWT.getAirlineIcon(): String? = getClaim("iurl").asString()

fun JWT.getDepartureAirport(): String? = getClaim("dap").asString()

fun JWT.getArrivalAirport(): String? = getClaim("aap").asString()

fun JWT.getFlightBlock(): String? = getClaim("bid").asString()

fun JWT.getFlightSegment(): String? = getClaim("sid").asString()

fun JWT.getImages(): List<String> {
    return try {
        // The images claim holds a JSON array encoded as a string, not a nested claim.
        getClaim("images").asString()?.let {
            val type = Types.newParameterizedType(List::class.java, ClaimImage::class.java)
            // A new Moshi is built on each call; the generated ClaimImage adapter is found through
            // the JsonClass annotation.
            val adapter: JsonAdapter<List<ClaimImage>> = Moshi.Builder().build().adapter(type)
            adapter.fromJson(it)?.map {
                it.image
            }
        } ?: emptyList()
    } catch (e: Exception) {
        // Malformed JSON or a missing field gives an empty list rather than an error.
        emptyList()
    }
}

fun JWT.isLongLivedCredential(): Boolean {
    return getClaim("llc").asBoolean() == true
}

fun JWT.isAttributeCredential(): Boolean {
    return getClaim("cat")?.asString() == DocumentType.ATTRIBUTE.type
}

fun JWT.isBiometricCredential(): Boolean {
    return getClaim("cat")?.asString() == DocumentType.BIOMETRIC.type
}

/**
 * Claim to return if the credential is expiring soon.
 *
 * @param soonPercent To tolerate the moment that the document is considers to as soon The [soonPercent] should be between 0 and 1.
 * @return true if less than [soonPercent] of the validity period remains.
 */
fun JWT.isExpiringSoon(soonPercent: Float): Boolean {
    // Accepts 0 up to but not including 1; with 0 the check reduces to plain expiry.
    if (!(soonPercent >= 0 && soonPercent < 1)) {
        throw IllegalArgumentException("The soonPercent must be a between 0 and 1.")
    }

    val now = Date().truncateMillis()
    // Both expiresAt and notBefore must be present, otherwise this throws.
    val kid = expiresAt!!.time
    val iat = notBefore!!.time

    // A token not yet valid is never reported as expiring soon.
    if (iat > now) {
        return false
    }

    // Shifts now forward by soonPercent of the whole validity window; e.g. a 100 s window at 0.2
    // flags the token once fewer than 20 s remain.
    val expiringSoon = Date(now + ((kid - iat) * soonPercent).toLong())
    return expiringSoon.after(expiresAt)
}

/**
 * A missing status claim is read as VALID; matching ignores case.
 */
private fun String?.toGlideJwtStatus(): JwtGlideStatus {
    return this?.let { value ->
        val enumVal = value as? String
        enumVal?.let { strValue ->
            if (strValue.lowercase(Locale.getDefault()) == JwtGlideStatus.VALID.value) {
                JwtGlideStatus.VALID
            } else if (strValue.lowercase(Locale.getDefault()) == JwtGlideStatus.INVALID.value) {
                JwtGlideStatus.INVALID
            } else {
                // Any other text keeps the raw value on the shared UNKNOWN constant, so the last
                // unknown status read overwrites it for every caller.
                JwtGlideStatus.UNKNOWN.also { it.value = strValue }
            }
        }
    } ?: JwtGlideStatus.VALID
}

fun Date.truncateMillis(): Long {
    // Uses floor so times before the epoch round down too, e.g. -1500 ms becomes -2000.
    return 1000 * floor(time / 1000.0).toLong()
}
