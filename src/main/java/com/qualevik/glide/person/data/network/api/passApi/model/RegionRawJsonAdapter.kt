/*
 * Converts RegionRaw to and from a JSON object through Moshi. fromJson reads each key once, maps
 * it by index to a nullable local filled by one of three child adapters taken from Moshi, and
 * builds RegionRaw only after the object closes, so absent keys are caught there. toJson writes
 * all seven keys in a fixed order. Both directions throw instead of accepting nulls.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [RegionRaw].
 */
@Suppress("unused")
internal class RegionRawJsonAdapter(moshi: Moshi) : JsonAdapter<RegionRaw>() {
    /**
     * Key order here fixes the indices that selectName returns and that the when branches in
     * fromJson test, so reordering these names requires renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("approvals", "createdDtm", "description", "id", "locales", "name",
            "status")
    private val approvalsRawAdapter: JsonAdapter<ApprovalsRaw> =
        moshi.adapter(ApprovalsRaw::class.java, emptySet(), "approvals")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "createdDtm")
    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi returns an adapter that
     * decodes a JSON array of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "locales")

    override fun toString(): String = ("GeneratedJsonAdapter("+"RegionRaw"+')')

    override fun fromJson(reader: JsonReader): RegionRaw {
        // Each local starts as null, meaning the key has not been seen yet; if a key repeats in
        // the input, the later value overwrites the earlier one because the branch just reassigns
        // it.
        var _boo_approvals: ApprovalsRaw? = null
        var _boo_createdDtm: String? = null
        var _boo_description: String? = null
        var _boo_id: String? = null
        var _boo_locales: List<String>? = null
        var _boo_name: String? = null
        var _boo_status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the key is not one of the seven; skipping both its name
                    // and its value keeps the reader aligned on the next key, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null throws a JsonDataException at once, e.g.
                // "approvals": null fails here, while a missing approvals key fails only after
                // endObject.
                0 -> _boo_approvals =
                    approvalsRawAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("approvals", "approvals", reader)
                1 -> _boo_createdDtm =
                    stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("createdDtm", "createdDtm", reader)
                2 -> _boo_description =
                    stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                3 -> _boo_id =
                    stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                4 -> _boo_locales =
                    listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("locales", "locales", reader)
                5 -> _boo_name =
                    stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                6 -> _boo_status =
                    stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // Any local still null here was never in the object; for example a payload without status
        // throws a missing-property JsonDataException naming status.
        return RegionRaw(
            approvals = _boo_approvals ?: throw Util.missingProperty("approvals", "approvals",
                reader),
            createdDtm = _boo_createdDtm ?: throw Util.missingProperty("createdDtm", "createdDtm",
                reader),
            description = _boo_description ?: throw Util.missingProperty("description",
                "description", reader),
            id = _boo_id ?: throw Util.missingProperty("id", "id", reader),
            locales = _boo_locales ?: throw Util.missingProperty("locales", "locales", reader),
            name = _boo_name ?: throw Util.missingProperty("name", "name", reader),
            status = _boo_status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegionRaw?) {
        // Null is rejected rather than written as JSON null; callers needing that must wrap the
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("approvals")
        approvalsRawAdapter.toJson(writer, value_.approvals)
        writer.name("createdDtm")
        stringAdapter.toJson(writer, value_.createdDtm)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("locales")
        listOfStringAdapter.toJson(writer, value_.locales)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
