/*
 * Converts FidoConfig to and from a JSON object with "username" and "personId" keys, skipping any
 * other names. fromJson records the keys it saw in a bit mask. If both keys appeared, it calls the
 * two-argument constructor directly. Otherwise it calls, through reflection, the constructor that
 * also takes the mask and a marker, so that absent fields keep their declared defaults; that
 * constructor is looked up once and then cached.
 */
package com.qualevik.nfc.fido.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FidoConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FidoConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("username", "personId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  /**
   * Volatile so that a constructor cached by one thread is visible to the others; if two threads
   * race, the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<FidoConfig>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FidoConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): FidoConfig {
    // Starts as all ones; seeing username clears bit 0 and seeing personId clears bit 1. For
    // example, JSON with only username leaves 0xfffffffe, which differs from 0xfffffffc, so the
    // reflective path runs with bit 1 still set and personId takes its default.
    var mask0 = -1
    var username: String? = null
    var personId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still counts as present: the bit is cleared and the field is set
          // to null.
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          personId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return FidoConfig(
          username = username,
          personId = personId
      )
    }
    val localConstructor: Constructor<FidoConfig> = this.constructorRef ?:
        FidoConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
        username,
        personId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: FidoConfig?) {
    if (value_ == null) {
      // Only the top-level value must be non-null; null fields are passed to
      // nullableStringAdapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("personId")
    nullableStringAdapter.toJson(writer, value_.personId)
    writer.endObject()
  }
}
