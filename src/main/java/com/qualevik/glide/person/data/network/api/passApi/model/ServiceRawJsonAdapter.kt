/*
 * Reads and writes ServiceRaw as a JSON object by hand, using delegate adapters that are fetched
 * from the Moshi instance once, at construction. fromJson matches each key against a fixed names
 * table and stores the value in a local variable. It skips unknown keys and builds the ServiceRaw
 * only after the object closes, throwing Moshi data errors from Util when a required field is null
 * or absent. toJson writes all fourteen keys in one fixed order. The order of the names table must
 * stay in step with the branch numbers in fromJson.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceRawJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceRaw>() {
  /**
   * The index of each name is the number that selectName returns, so "icon" at index 3 lands in
   * branch 3. Reordering this list without renumbering the branches would store values in the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("credentialPolicy",
      "createdDtm", "description", "icon", "id", "identityPolicy", "lastUpdatedDtm", "name",
      "serviceProvider", "status", "optionalInfo", "extendedName", "category",
      "whenIsAddedTimestamp")

  private val nullableCredentialPolicyRawAdapter: JsonAdapter<CredentialPolicyRaw?> =
      moshi.adapter(CredentialPolicyRaw::class.java, emptySet(), "credentialPolicy")

  /**
   * stringAdapter is shared by all eight non-null String properties, and nullableStringAdapter by
   * the three optional ones: icon, category and whenIsAddedTimestamp.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdDtm")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  private val serviceProviderRawAdapter: JsonAdapter<ServiceProviderRaw> =
      moshi.adapter(ServiceProviderRaw::class.java, emptySet(), "serviceProvider")

  private val nullableServiceOptionalInfoRawAdapter: JsonAdapter<ServiceOptionalInfoRaw?> =
      moshi.adapter(ServiceOptionalInfoRaw::class.java, emptySet(), "optionalInfo")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ServiceRaw").append(')') }

  /**
   * Every local starts as null, so after the loop a null means the key never appeared. A required
   * key sent as JSON null fails at once via unexpectedNull, while a required key that is absent
   * fails later via missingProperty.
   */
  override fun fromJson(reader: JsonReader): ServiceRaw {
    var credentialPolicy: CredentialPolicyRaw? = null
    var createdDtm: String? = null
    var description: String? = null
    var icon: String? = null
    var id: String? = null
    var identityPolicy: String? = null
    var lastUpdatedDtm: String? = null
    var name: String? = null
    var serviceProvider: ServiceProviderRaw? = null
    var status: String? = null
    var optionalInfo: ServiceOptionalInfoRaw? = null
    var extendedName: String? = null
    var category: String? = null
    var whenIsAddedTimestamp: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> credentialPolicy = nullableCredentialPolicyRawAdapter.fromJson(reader)
        1 -> createdDtm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDtm",
            "createdDtm", reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "description", "description", reader)
        // Optional fields accept JSON null without error and simply stay null.
        3 -> icon = nullableStringAdapter.fromJson(reader)
        4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        5 -> identityPolicy = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("identityPolicy", "identityPolicy", reader)
        6 -> lastUpdatedDtm = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lastUpdatedDtm", "lastUpdatedDtm", reader)
        7 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        8 -> serviceProvider = serviceProviderRawAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("serviceProvider", "serviceProvider", reader)
        9 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        10 -> optionalInfo = nullableServiceOptionalInfoRawAdapter.fromJson(reader)
        11 -> extendedName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extendedName", "extendedName", reader)
        12 -> category = nullableStringAdapter.fromJson(reader)
        13 -> whenIsAddedTimestamp = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped before the value so the reader ends up on the next key. For
          // example, an extra "foo" entry holding a nested object is consumed whole.
          reader.skipValue()
        }
      }
    }
    // The object is closed before any required check runs, so the reader has consumed the entire
    // object even when construction then fails.
    reader.endObject()
    // For example, an object that lacks "id" throws missingProperty for id here, after all the
    // other fields have been read.
    return ServiceRaw(
        credentialPolicy = credentialPolicy,
        createdDtm = createdDtm ?: throw Util.missingProperty("createdDtm", "createdDtm", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        icon = icon,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        identityPolicy = identityPolicy ?: throw Util.missingProperty("identityPolicy",
            "identityPolicy", reader),
        lastUpdatedDtm = lastUpdatedDtm ?: throw Util.missingProperty("lastUpdatedDtm",
            "lastUpdatedDtm", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        serviceProvider = serviceProvider ?: throw Util.missingProperty("serviceProvider",
            "serviceProvider", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        optionalInfo = optionalInfo,
        extendedName = extendedName ?: throw Util.missingProperty("extendedName", "extendedName",
            reader),
        category = category,
        whenIsAddedTimestamp = whenIsAddedTimestamp
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceRaw?) {
    // This adapter accepts only non-null values. Callers that need to write null must wrap it with
    // nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the names table. Optional properties are always
    // written, and their null values go to the nullable delegates.
    writer.beginObject()
    writer.name("credentialPolicy")
    nullableCredentialPolicyRawAdapter.toJson(writer, value_.credentialPolicy)
    writer.name("createdDtm")
    stringAdapter.toJson(writer, value_.createdDtm)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("identityPolicy")
    stringAdapter.toJson(writer, value_.identityPolicy)
    writer.name("lastUpdatedDtm")
    stringAdapter.toJson(writer, value_.lastUpdatedDtm)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("serviceProvider")
    serviceProviderRawAdapter.toJson(writer, value_.serviceProvider)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("optionalInfo")
    nullableServiceOptionalInfoRawAdapter.toJson(writer, value_.optionalInfo)
    writer.name("extendedName")
    stringAdapter.toJson(writer, value_.extendedName)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("whenIsAddedTimestamp")
    nullableStringAdapter.toJson(writer, value_.whenIsAddedTimestamp)
    writer.endObject()
  }
}
