/*
 * Reads and writes InfoRaw as a JSON object whose only recognized key, invitation, is passed to
 * the InvitationRaw adapter from Moshi. All nested parsing happens inside that adapter.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoRawJsonAdapter(moshi: Moshi) : JsonAdapter<InfoRaw>() {
  private val options: JsonReader.Options = JsonReader.Options.of("invitation")

  private val invitationRawAdapter: JsonAdapter<InvitationRaw> =
      moshi.adapter(InvitationRaw::class.java, emptySet(), "invitation")

  override fun fromJson(reader: JsonReader): InfoRaw {
    var invitation: InvitationRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is invitation, and an explicit JSON null there throws at once.
        0 -> invitation =
            invitationRawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invitation",
                "invitation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the name and its value together keeps the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the loop never saw invitation, construction fails with a missing-property error instead
    // of a Kotlin null.
    return InfoRaw(
        invitation = invitation ?: throw Util.missingProperty("invitation", "invitation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InfoRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invitation")
    invitationRawAdapter.toJson(writer, value_.invitation)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InfoRaw)"
}
