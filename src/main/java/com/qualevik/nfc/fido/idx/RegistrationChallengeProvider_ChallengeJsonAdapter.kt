/*
 * Reads and writes RegistrationChallengeProvider.Challenge as a JSON object of three required
 * strings: fidoRegRequest, personId and challengeId. fromJson collects values as keys arrive,
 * skips unknown keys and builds the object once the object closes. toJson writes the three fields
 * in a fixed order through one shared String adapter.
 */
package com.qualevik.nfc.fido.idx

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

internal class RegistrationChallengeProvider_ChallengeJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegistrationChallengeProvider.Challenge>() {

    /**
     * The index order here must match the 0, 1 and 2 branches in fromJson; selectName returns -1
     * for any other key.
     */
    private val options = JsonReader.Options.of("fidoRegRequest", "personId", "challengeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fidoRegRequest")

    /**
     * Returns GeneratedJsonAdapter(RegistrationChallengeProvider.Challenge).
     */
    override fun toString(): String {
        val s = StringBuilder(61).append("GeneratedJsonAdapter(")
        return s.append("RegistrationChallengeProvider.Challenge").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): RegistrationChallengeProvider.Challenge {
        var fidoRegRequest: String? = null
        var personId: String? = null
        var challengeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"personId":"a","personId":"b"}
            // yields b.
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails at once instead of being treated as
                // absent.
                0 -> fidoRegRequest =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fidoRegRequest", "fidoRegRequest", reader)
                1 -> personId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personId", "personId", reader)
                2 -> challengeId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("challengeId", "challengeId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so a missing key fails here, once the whole
        // object has been consumed.
        return RegistrationChallengeProvider.Challenge(
                fidoRegRequest
                        ?: throw Util.missingProperty("fidoRegRequest", "fidoRegRequest", reader),
                personId ?: throw Util.missingProperty("personId", "personId", reader),
                challengeId
                        ?: throw Util.missingProperty("challengeId", "challengeId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationChallengeProvider.Challenge?) {
        // A null argument throws NullPointerException before anything is written, so callers that
        // want a JSON null must wrap the adapter with nullSafe().
        Objects.requireNonNull(value_ ,
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("fidoRegRequest")
        stringAdapter.toJson(writer, value_?.fidoRegRequest)
        writer.name("personId")
        stringAdapter.toJson(writer, value_?.personId)
        writer.name("challengeId")
        stringAdapter.toJson(writer, value_?.challengeId)
        writer.endObject()
    }
}
