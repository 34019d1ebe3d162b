/*
 * Reads and writes MRZAnalytics as a JSON object with the keys scanTime, frames, isPassport and
 * isSuccessful. While reading, fromJson records in a bit mask which keys arrived. When all four
 * are present it calls the normal constructor. Otherwise it calls the defaults-aware constructor
 * through reflection, so absent fields take the defaults declared in MRZAnalytics. toJson writes
 * all four keys, in declaration order.
 */
package com.qualevik.glide.person.presentation.screens.mrz.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class MRZAnalyticsJsonAdapter(moshi: Moshi) : JsonAdapter<MRZAnalytics>() {
  /**
   * The index order must match the branches in fromJson: 0 is scanTime, 1 frames, 2 isPassport and
   * 3 isSuccessful.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scanTime", "frames",
      "isPassport", "isSuccessful")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "scanTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "frames")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPassport")

  /**
   * Holds the constructor after the first reflective lookup. It is volatile so that other threads
   * see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<MRZAnalytics>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MRZAnalytics").append(')') }

  override fun fromJson(reader: JsonReader): MRZAnalytics? {
    var scanTime: Long? = 0L
    var frames: Int? = 0
    var isPassport: Boolean? = false
    var isSuccessful: Boolean? = false
    // Starts with every bit set. Each key that is read clears its own bit, so a bit still set
    // marks a field that should take its default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a key that is present throws, rather than falling back to
          // the default.
          scanTime = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("scanTime", "scanTime", reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          frames = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("frames", "frames", reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          isPassport = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPassport", "isPassport", reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          isSuccessful = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSuccessful", "isSuccessful", reader)
          mask = mask and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // This comparison holds only when bits 0 to 3 are all cleared, meaning all four keys appeared.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters present, we can use the primary constructor
      return MRZAnalytics(
          scanTime = scanTime!!,
          frames = frames!!,
          isPassport = isPassport!!,
          isSuccessful = isSuccessful!!
      )
    }

    // Reflection lookup + constructor invocation of MRZAnalytics w/ default-value support
    var localConstructor: Constructor<MRZAnalytics>? = constructorRef
    if (localConstructor == null) {
      localConstructor = MRZAnalytics::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // The mask decides which arguments are replaced by defaults. Example: if only scanTime and
    // frames are given, the mask is 0xfffffffc. Bits 2 and 3 stay set, so isPassport and
    // isSuccessful become true despite their false placeholders.
    val result = localConstructor.newInstance(
        scanTime,
        frames,
        isPassport,
        isSuccessful,
        mask,
        null
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: MRZAnalytics?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scanTime")
    longAdapter.toJson(writer, value_.scanTime)
    writer.name("frames")
    intAdapter.toJson(writer, value_.frames)
    writer.name("isPassport")
    booleanAdapter.toJson(writer, value_.isPassport)
    writer.name("isSuccessful")
    booleanAdapter.toJson(writer, value_.isSuccessful)
    writer.endObject()
  }
}
