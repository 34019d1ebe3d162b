/*
 * Converts PersonBody to and from a JSON object with keys email, lastName, firstName and status.
 * fromJson keeps the last value seen for each key and uses mask0 to track which of the two
 * nullable keys appeared. It then builds the object directly, or, if either key was absent,
 * through a cached reflective constructor that applies defaults. toJson writes all four keys in a
 * fixed order.
 */
package com.qualevik.glide.person.data.network.api.passApi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PersonBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonBody>() {
  /**
   * Key order sets the index selectName returns: 0 email, 1 lastName, 2 firstName, 3 status, and
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "lastName", "firstName",
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastName")

  /**
   * Looked up on the first use of the default-filling path and reused afterwards; threads racing
   * here just repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PersonBody>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PersonBody").append(')') }

  override fun fromJson(reader: JsonReader): PersonBody {
    var email: String? = null
    var lastName: String? = null
    var firstName: String? = null
    var status: String? = null
    // All bits start set; bit 0 is cleared once email is read and bit 3 once status is read, even
    // when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        // An explicit null throws here, while a key that never appears throws missingProperty only
        // after the loop.
        1 -> lastName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("lastName", "lastName", reader)
        2 -> firstName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("firstName", "firstName", reader)
        3 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 3 cleared is -10, so this holds only when both email and status were
    // present; with only email present mask0 is -2 and the else branch runs.
    if (mask0 == -10) {
      return PersonBody(
          email = email,
          lastName = lastName ?:
              throw Util.missingProperty("lastName", "lastName", reader),
          firstName = firstName ?:
              throw Util.missingProperty("firstName", "firstName", reader),
          status = status
      )
    } else {
      // The extra Int and marker parameters match Kotlin's default-argument constructor, which
      // reads the set bits of mask0 to pick the parameters that take their defaults.
      val localConstructor: Constructor<PersonBody> = this.constructorRef ?:
          PersonBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          email,
          lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
          firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PersonBody?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
