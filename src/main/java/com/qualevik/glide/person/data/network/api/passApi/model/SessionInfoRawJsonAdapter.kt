/*
 * Converts SessionInfoRaw to and from JSON with Moshi. The regChallenges array goes to a list
 * adapter for RegChallengeRaw and bearerToken goes to a string adapter; both are looked up once
 * from the Moshi instance passed to the constructor. fromJson fills two nullable locals as keys
 * arrive in any order, then requires both once the object closes. toJson always writes
 * regChallenges before bearerToken.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST",
    "UnusedImport"
)
class SessionInfoRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionInfoRaw>() {
    /**
     * Position matters: selectName returns 0 for regChallenges and 1 for bearerToken, matching the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regChallenges", "bearerToken")

    /**
     * Built from the parameterized List<RegChallengeRaw> type, so each array element is read
     * through the RegChallengeRaw adapter Moshi supplies.
     */
    private val listOfRegChallengeRawAdapter: JsonAdapter<List<RegChallengeRaw>> =
            moshi.adapter<List<RegChallengeRaw>>(Types.newParameterizedType(List::class.java,
            RegChallengeRaw::class.java), emptySet(), "regChallenges")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "bearerToken")

    /**
     * 36 equals the final length: a 21-character prefix, a 14-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SessionInfoRaw")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SessionInfoRaw {
        var regChallenges: List<RegChallengeRaw>? = null
        var bearerToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null array fails here, while an empty array [] is accepted as an
                    // empty list.
                    regChallenges = listOfRegChallengeRawAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("regChallenges", "regChallenges", reader)
                }
                1 -> {
                    bearerToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bearerToken",
                            "bearerToken", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested or not, so the loop resumes at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"bearerToken":"t"} leaves regChallenges null, so missingProperty is thrown for
        // regChallenges even though the token parsed.
        return SessionInfoRaw(
            regChallenges = regChallenges ?: throw Util.missingProperty("regChallenges", "regChallenges", reader),
            bearerToken = bearerToken ?: throw Util.missingProperty("bearerToken", "bearerToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionInfoRaw?) {
        // Null is rejected under the same rule as the other adapters; wrap with nullSafe() to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regChallenges")
        listOfRegChallengeRawAdapter.toJson(writer, value_.regChallenges)
        writer.name("bearerToken")
        stringAdapter.toJson(writer, value_.bearerToken)
        writer.endObject()
    }
}
