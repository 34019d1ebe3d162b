/*
 * Converts CredentialPolicyRaw to and from a JSON object with four optional fields: two string
 * lists and two strings. Reading walks the object's names and matches each one against a fixed
 * option table by index. Each value goes to the shared list or string adapter, and unknown names
 * are skipped, so absent or null keys stay null. Writing always emits all four names in a fixed
 * order and passes null field values to the same adapters.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CredentialPolicyRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CredentialPolicyRaw>() {
    /**
     * The order of these names fixes the indexes that selectName returns in fromJson, so
     * reordering them means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("credentialTypes",
            "credentialTypesWithNote",
            "userCredentialType",
            "principalCredentialType")

    /**
     * One list adapter serves both list fields; the last argument is only the field name Moshi
     * uses in its messages.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "credentialTypes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userCredentialType")

    /**
     * The capacity 41 is the exact result length: 21 for "GeneratedJsonAdapter(", 19 for
     * "CredentialPolicyRaw" and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("CredentialPolicyRaw").append(')')
            }

    override fun fromJson(reader: JsonReader): CredentialPolicyRaw {
            // Each local starts null and has no missing-property check, so an omitted key gives
            // null in the result instead of an error.
            var credentialTypes: List<String>? = null
            var credentialTypesWithNote: List<String>? = null
            var userCredentialType: String? = null
            var principalCredentialType: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
              // selectName returns the option index for a known name or -1 for any other; if a key
              // appears twice, the later value overwrites the earlier one.
              when (reader.selectName(options)) {
                0 -> credentialTypes = nullableListOfStringAdapter.fromJson(reader)
                1 -> credentialTypesWithNote = nullableListOfStringAdapter.fromJson(reader)
                2 -> userCredentialType = nullableStringAdapter.fromJson(reader)
                3 -> principalCredentialType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
              }
            }
            // This consumes the closing brace only after every name/value pair has been read or
            // skipped.
            reader.endObject()
            return CredentialPolicyRaw(
                credentialTypes,
                credentialTypesWithNote,
                userCredentialType,
                principalCredentialType
            )
            }

    override fun toJson(writer: JsonWriter, value_: CredentialPolicyRaw?) {
            // A null object is rejected instead of written as JSON null.
            if (value_ == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("credentialTypes")
            nullableListOfStringAdapter.toJson(writer, value_.credentialTypes)
            writer.name("credentialTypesWithNote")
            nullableListOfStringAdapter.toJson(writer, value_.credentialTypesWithNote)
            writer.name("userCredentialType")
            nullableStringAdapter.toJson(writer, value_.userCredentialType)
            writer.name("principalCredentialType")
            nullableStringAdapter.toJson(writer, value_.principalCredentialType)
            writer.endObject()
            }
}
