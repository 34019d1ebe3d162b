/*
 * Reads and writes AppStatusRaw as a JSON object for Moshi. fromJson matches each key against a
 * fixed options table and routes its value to a shared nullable-string adapter or a
 * list-of-strings adapter. It builds the object only after the whole JSON object has been read.
 * toJson writes all three keys in a fixed order, and an absent version string goes out as a JSON
 * null.
 */
package com.qualevik.glide.person.data.network.api.glide.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppStatusRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppStatusRaw>() {

    /**
     * The order here sets the branch numbers in fromJson: 0 and 1 are the version keys, and 2 is
     * trustedCheckpoints.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "minAndroidClientAppVersion",
        "minIosClientAppVersion", "trustedCheckpoints"
    )

    /**
     * Both version fields share this adapter because they have the same nullable String type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "minAndroidClientAppVersion"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "trustedCheckpoints"
    )

    override fun fromJson(reader: JsonReader): AppStatusRaw {
        var minAndroidClientAppVersion: String? = null
        var minIosClientAppVersion: String? = null
        var trustedCheckpoints: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1, and their name and value are skipped, so extra fields from the
            // server do not fail the parse.
            when (reader.selectName(options)) {
                0 -> minAndroidClientAppVersion = nullableStringAdapter.fromJson(reader)
                1 -> minIosClientAppVersion = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for the list fails here at once; a key that is missing
                // altogether is caught after the loop instead.
                2 -> trustedCheckpoints = listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "trustedCheckpoints", "trustedCheckpoints",
                                reader
                            )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value wins, because each branch overwrites its local, e.g.
        // two trustedCheckpoints entries keep only the second list.
        return AppStatusRaw(
            minAndroidClientAppVersion = minAndroidClientAppVersion,
            minIosClientAppVersion = minIosClientAppVersion,
            trustedCheckpoints = trustedCheckpoints ?: throw Util.missingProperty(
                "trustedCheckpoints",
                "trustedCheckpoints", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppStatusRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minAndroidClientAppVersion")
        nullableStringAdapter.toJson(writer, value_.minAndroidClientAppVersion)
        writer.name("minIosClientAppVersion")
        nullableStringAdapter.toJson(writer, value_.minIosClientAppVersion)
        writer.name("trustedCheckpoints")
        listOfStringAdapter.toJson(writer, value_.trustedCheckpoints)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppStatusRaw)"
}
