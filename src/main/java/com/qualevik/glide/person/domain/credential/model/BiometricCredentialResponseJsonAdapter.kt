/*
 * Converts BiometricCredentialResponse to and from a JSON object whose single key,
 * biometricCredentials, holds an array. The array itself is delegated to a list adapter that Moshi
 * builds for BiometricCredentialResponseItem, so each element follows that item's own JSON rules.
 * The key is required: an absent key or a null value fails the read, while an empty array gives an
 * empty list.
 */
package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BiometricCredentialResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BiometricCredentialResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("biometricCredentials")

    /**
     * The parameterized List type lets Moshi combine its collection handling with the item
     * adapter, and the field name is passed for Moshi's error messages.
     */
    private val mutableListOfBiometricCredentialResponseItemAdapter:
            JsonAdapter<List<BiometricCredentialResponseItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BiometricCredentialResponseItem::class.java), emptySet(), "biometricCredentials")

    /**
     * 49 is the exact length of the built string: 21 plus 27 plus 1.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BiometricCredentialResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): BiometricCredentialResponse {
        var biometricCredentials: List<BiometricCredentialResponseItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only index 0 is known. Any other key and its value, even a nested object, are
                // skipped whole.
                0 -> biometricCredentials = mutableListOfBiometricCredentialResponseItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("biometricCredentials", "biometricCredentials", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so the error for an absent key comes once the whole object
        // has been consumed.
        return BiometricCredentialResponse(
                biometricCredentials = biometricCredentials ?: throw Util.missingProperty("biometricCredentials", "biometricCredentials", reader)
        )
    }

    /**
     * A null value throws, and a non-null one always yields an object with the single array key.
     */
    public override fun toJson(writer: JsonWriter, value_: BiometricCredentialResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("biometricCredentials")
        mutableListOfBiometricCredentialResponseItemAdapter.toJson(writer, value_.biometricCredentials)
        writer.endObject()
    }
}
