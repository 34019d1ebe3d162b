/*
 * Converts IdxAuth to and from a JSON object with six optional names. fromJson reads known names
 * into locals and records in a bit mask which ones appeared. If all six were seen, it calls the
 * primary constructor. Otherwise it reflectively invokes the Kotlin default-argument constructor
 * so the missing ones take their declared defaults. That constructor is looked up once and cached
 * in constructorRef, and toJson writes the six names in declaration order.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class IdxAuthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdxAuth>() {
    /**
     * Positions 0 to 5 are both the branch numbers in fromJson and the bit positions in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "fidoAuthRequest", "fidoAuthResponse", "fidoResponseMessage", "status",
        "token"
    )

    /**
     * Shared by the five String fields; the token field delegates to whatever adapter Moshi
     * provides for AuthToken.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableAuthTokenAdapter: JsonAdapter<AuthToken?> =
        moshi.adapter(AuthToken::class.java, emptySet(), "token")

    /**
     * Volatile so that a constructor cached by one thread is visible to others. Two concurrent
     * first calls may both look it up, with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<IdxAuth>? = null

    /**
     * Capacity 29 is 21 for the prefix, 7 for IdxAuth and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("IdxAuth").append(')')
    }

    override fun fromJson(reader: JsonReader): IdxAuth {
        var id: String? = null
        var fidoAuthRequest: String? = null
        var fidoAuthResponse: String? = null
        var fidoResponseMessage: String? = null
        var status: String? = null
        var token: AuthToken? = null
        // Starts with every bit set. Each name read clears its bit (1 for id up to 32 for token),
        // even when the value is JSON null.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    fidoAuthRequest = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    fidoAuthResponse = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    fidoResponseMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    token = nullableAuthTokenAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 has exactly the low six bits clear, meaning all six names appeared.
        if (mask0 == 0xFFFFFFC0.toInt()) {
            return IdxAuth(
                id = id,
                fidoAuthRequest = fidoAuthRequest,
                fidoAuthResponse = fidoAuthResponse,
                fidoResponseMessage = fidoResponseMessage,
                status = status,
                token = token
            )
        } else {
            // Some names were missing. For example, reading only id and status gives mask0
            // 0xFFFFFFEE, whose set bits 1, 2, 3 and 5 make fidoAuthRequest, fidoAuthResponse,
            // fidoResponseMessage and token take their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IdxAuth> = this.constructorRef.let {
                // The parameter list is the six properties in IdxAuth's declaration order, then
                // the Int mask, then the marker type.
                it ?: IdxAuth::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, AuthToken::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                fidoAuthRequest,
                fidoAuthResponse,
                fidoResponseMessage,
                status,
                token,
                mask0,
                null
            )
        }
    }

    /**
     * Whether a null property's name is written depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: IdxAuth?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("fidoAuthRequest")
        nullableStringAdapter.toJson(writer, value.fidoAuthRequest)
        writer.name("fidoAuthResponse")
        nullableStringAdapter.toJson(writer, value.fidoAuthResponse)
        writer.name("fidoResponseMessage")
        nullableStringAdapter.toJson(writer, value.fidoResponseMessage)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("token")
        nullableAuthTokenAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
