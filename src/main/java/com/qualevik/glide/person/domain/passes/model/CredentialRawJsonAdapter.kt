/*
 * Converts CredentialRaw objects to and from JSON objects with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed name table and hands the value to a per-type
 * adapter fetched once from the Moshi instance. Results sit in local variables until the object
 * closes, and only then are required properties checked and the object built. toJson writes the
 * same eleven keys through the same adapters. The seven strings and statusCheckCount are required,
 * while extId, jwt and index may be absent or null.
 */
package com.qualevik.glide.person.domain.passes.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CredentialRawJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialRaw>() {
    /**
     * Each name's position in this table is the number selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("correlationId",
        "credentialProviderId", "credentialProviderName", "credentialTypeId",
        "credentialTypeName",
        "href", "id", "extId", "jwt", "statusCheckCount", "index")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "correlationId")
    /**
     * Requests the same String adapter as stringAdapter; the difference in nullability lies only
     * in fromJson, where reads through this field are not followed by a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "extId"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "statusCheckCount")
    /**
     * Int::class.javaObjectType is the boxed Integer class, whereas intAdapter uses the primitive
     * int class; index goes through this one so it can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "index")


    /**
     * Capacity 35 equals the finished text length: 21 characters for the prefix, 13 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CredentialRaw").append(')')
    }
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CredentialRaw {
        // For required fields, a null left after the loop can only mean the key never appeared,
        // since a JSON null for them already throws inside the loop.
        var correlationId: String? = null
        var credentialProviderId: String? = null
        var credentialProviderName: String? = null
        var credentialTypeId: String? = null
        var credentialTypeName: String? = null
        var href: String? = null
        var id: String? = null
        var extId: String? = null
        var jwt: String? = null
        var statusCheckCount: Int? = null
        var index: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for an unknown key; a key
            // that appears twice is simply assigned again, so its last value wins.
            when (reader.selectName(options)) {
                // A required field whose value decodes to null fails at once with unexpectedNull
                // instead of being stored.
                0 -> correlationId = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("correlationId", "correlationId", reader)
                1 -> credentialProviderId = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("credentialProviderId",
                    "credentialProviderId",
                    reader)
                2 -> credentialProviderName = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("credentialProviderName",
                    "credentialProviderName",
                    reader)
                3 -> credentialTypeId = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("credentialTypeId",
                    "credentialTypeId",
                    reader)
                4 -> credentialTypeName = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("credentialTypeName",
                    "credentialTypeName",
                    reader)
                5 -> href = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("href",
                    "href", reader)
                6 -> id = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("id", "id", reader)
                // Optional fields keep the adapter result as is, so a JSON null and an absent key
                // both leave null.
                7 -> extId = nullableStringAdapter.fromJson(reader)
                8 -> jwt = nullableStringAdapter.fromJson(reader)
                9 -> statusCheckCount = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("statusCheckCount", "statusCheckCount", reader)
                10 -> index = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key selectName has not consumed the name, so the name and its
                    // whole value, including any nested object or array, are skipped to keep the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required-field checks run only after the closing brace is consumed; the first missing
        // key in this order is the one reported.
        reader.endObject()
        if (correlationId == null) {
            throw Util.missingProperty("correlationId", "correlationId", reader)
        }
        if (credentialProviderId == null) {
            throw Util.missingProperty("credentialProviderId", "credentialProviderId", reader)
        }
        if (credentialProviderName == null) {
            throw Util.missingProperty("credentialProviderName", "credentialProviderName", reader)
        }
        if (credentialTypeId == null) {
            throw Util.missingProperty("credentialTypeId", "credentialTypeId", reader)
        }
        if (credentialTypeName == null) {
            throw Util.missingProperty("credentialTypeName", "credentialTypeName", reader)
        }
        if (href == null) {
            throw Util.missingProperty("href", "href", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (statusCheckCount == null) {
            throw Util.missingProperty("statusCheckCount", "statusCheckCount", reader)
        }
        return CredentialRaw(
            correlationId = correlationId,
            credentialProviderId = credentialProviderId,
            credentialProviderName = credentialProviderName,
            credentialTypeId = credentialTypeId,
            credentialTypeName = credentialTypeName,
            href = href,
            id = id,
            extId = extId,
            jwt = jwt,
            statusCheckCount = statusCheckCount,
            index = index
        )
    }

    /**
     * Writes all eleven keys in the same order as the name table, including the optional ones,
     * whose null values are handed to the writer as null.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CredentialRaw?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("correlationId")
        stringAdapter.toJson(writer, value.correlationId)
        writer.name("credentialProviderId")
        stringAdapter.toJson(writer, value.credentialProviderId)
        writer.name("credentialProviderName")
        stringAdapter.toJson(writer, value.credentialProviderName)
        writer.name("credentialTypeId")
        stringAdapter.toJson(writer, value.credentialTypeId)
        writer.name("credentialTypeName")
        stringAdapter.toJson(writer, value.credentialTypeName)
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("extId")
        nullableStringAdapter.toJson(writer, value.extId)
        writer.name("jwt")
        nullableStringAdapter.toJson(writer, value.jwt)
        writer.name("statusCheckCount")
        intAdapter.toJson(writer, value.statusCheckCount)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)
        writer.endObject()
    }
}
