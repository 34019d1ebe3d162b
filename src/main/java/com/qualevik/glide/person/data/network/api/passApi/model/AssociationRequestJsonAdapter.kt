/*
 * Moshi adapter for AssociationRequest with the single key "termsAndConditionsUrl". Reading and
 * writing both go through a nullable String adapter obtained from Moshi in the constructor. Unlike
 * a required field, the value may be missing or null without an error.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AssociationRequestJsonAdapter: JsonAdapter<AssociationRequest> {

    private val options: JsonReader.Options =
        JsonReader.Options.of("termsAndConditionsUrl")
    private val nullableStringAdapter: JsonAdapter<String?>

    constructor(moshi: Moshi) : super() {
        val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "termsAndConditionsUrl")
        this.nullableStringAdapter = nullableStringAdapter
    }

    override fun fromJson(reader: JsonReader): AssociationRequest {
        var termsAndConditionsUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only known key. For -1, the unknown key's name and value are skipped
            // so parsing can go on.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted and stored as null.
                    termsAndConditionsUrl = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key builds a request whose URL is null.
        return AssociationRequest(
            termsAndConditionsUrl = termsAndConditionsUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssociationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("termsAndConditionsUrl")
        nullableStringAdapter.toJson(writer, value_.termsAndConditionsUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 matches the text length: 21 for the prefix, 18 for the name and 1 for the
        // parenthesis.
        val value_ = buildString(40) {
            append("GeneratedJsonAdapter(").append("AssociationRequest")
            append(')')
        }
        return value_
    }
}
