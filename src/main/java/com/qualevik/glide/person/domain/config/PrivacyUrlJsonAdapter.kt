/*
 * Converts PrivacyUrl to and from a JSON object of ten string-or-null fields. fromJson matches
 * each key against a fixed options table and passes its value to one shared nullable String
 * adapter, then builds the object once the reader leaves it. toJson writes the same ten keys back
 * in a fixed order. The key order in options and the branch numbers in fromJson must stay aligned.
 */
package com.qualevik.glide.person.domain.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PrivacyUrlJsonAdapter(moshi: Moshi) : JsonAdapter<PrivacyUrl>() {
  /**
   * selectName returns the position of a key in this list, so index 0 is privatePolicyUrl and
   * index 9 is cruiseDataStoragePrivacyUrl. A new field must be added here and given a when branch
   * with the same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("privatePolicyUrl", "covidConsentUrl", "dataStorageConsentUrl", "usagSpectatorPrivacyPolicyUrl", "usagParticipantPrivacyPolicyUrl", "usagSpectatorCovidConsentUrl", "usagParticipantCovidConsentUrl", "cruisePrivacyUrl", "cruiseCovidConsentUrl", "cruiseDataStoragePrivacyUrl")

  /**
   * All ten fields are String?, so this single adapter serves every field, not just the one named
   * here.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "privatePolicyUrl")

  /**
   * A fixed label for logs and debugging; 32 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PrivacyUrl").append(')')
  }

  /**
   * Each local starts as null, so a key absent from the JSON leaves its field null, and no field
   * is required.
   */
  public override fun fromJson(reader: JsonReader): PrivacyUrl {
    var privatePolicyUrl: String? = null
    var covidConsentUrl: String? = null
    var dataStorageConsentUrl: String? = null
    var usagSpectatorPrivacyPolicyUrl: String? = null
    var usagParticipantPrivacyPolicyUrl: String? = null
    var usagSpectatorCovidConsentUrl: String? = null
    var usagParticipantCovidConsentUrl: String? = null
    var cruisePrivacyUrl: String? = null
    var cruiseCovidConsentUrl: String? = null
    var cruiseDataStoragePrivacyUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Yields the matching index in options, or -1 for a key not in the list. A key seen twice is
      // read twice, and its last value wins.
      when (reader.selectName(options)) {
        // The nullable adapter turns JSON null into null, so an explicit null and a missing key
        // give the same result.
        0 -> privatePolicyUrl = nullableStringAdapter.fromJson(reader)
        1 -> covidConsentUrl = nullableStringAdapter.fromJson(reader)
        2 -> dataStorageConsentUrl = nullableStringAdapter.fromJson(reader)
        3 -> usagSpectatorPrivacyPolicyUrl = nullableStringAdapter.fromJson(reader)
        4 -> usagParticipantPrivacyPolicyUrl = nullableStringAdapter.fromJson(reader)
        5 -> usagSpectatorCovidConsentUrl = nullableStringAdapter.fromJson(reader)
        6 -> usagParticipantCovidConsentUrl = nullableStringAdapter.fromJson(reader)
        7 -> cruisePrivacyUrl = nullableStringAdapter.fromJson(reader)
        8 -> cruiseCovidConsentUrl = nullableStringAdapter.fromJson(reader)
        9 -> cruiseDataStoragePrivacyUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key must be skipped as well as its name, so the loop next
          // stops at a key and not at a stray value.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that a caller reading a larger document continues after this
    // object.
    reader.endObject()
    // Named arguments map each local to its field, so the constructor's parameter order doesn't
    // matter here.
    return PrivacyUrl(
        privatePolicyUrl = privatePolicyUrl,
        covidConsentUrl = covidConsentUrl,
        dataStorageConsentUrl = dataStorageConsentUrl,
        usagSpectatorPrivacyPolicyUrl = usagSpectatorPrivacyPolicyUrl,
        usagParticipantPrivacyPolicyUrl = usagParticipantPrivacyPolicyUrl,
        usagSpectatorCovidConsentUrl = usagSpectatorCovidConsentUrl,
        usagParticipantCovidConsentUrl = usagParticipantCovidConsentUrl,
        cruisePrivacyUrl = cruisePrivacyUrl,
        cruiseCovidConsentUrl = cruiseCovidConsentUrl,
        cruiseDataStoragePrivacyUrl = cruiseDataStoragePrivacyUrl
    )
  }

  /**
   * Writes the ten keys in the same order as options, whatever order the input had, and null
   * fields go out through nullableStringAdapter.
   */
  public override fun toJson(writer: JsonWriter, value_: PrivacyUrl?) {
    if (value_ == null) {
      // A null PrivacyUrl is rejected outright; calling toJson(writer, null) throws, while
      // nullSafe() wraps the adapter to write null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // For example, a PrivacyUrl with only cruisePrivacyUrl set still passes all ten names to the
    // writer, with nine null values.
    writer.beginObject()
    writer.name("privatePolicyUrl")
    nullableStringAdapter.toJson(writer, value_.privatePolicyUrl)
    writer.name("covidConsentUrl")
    nullableStringAdapter.toJson(writer, value_.covidConsentUrl)
    writer.name("dataStorageConsentUrl")
    nullableStringAdapter.toJson(writer, value_.dataStorageConsentUrl)
    writer.name("usagSpectatorPrivacyPolicyUrl")
    nullableStringAdapter.toJson(writer, value_.usagSpectatorPrivacyPolicyUrl)
    writer.name("usagParticipantPrivacyPolicyUrl")
    nullableStringAdapter.toJson(writer, value_.usagParticipantPrivacyPolicyUrl)
    writer.name("usagSpectatorCovidConsentUrl")
    nullableStringAdapter.toJson(writer, value_.usagSpectatorCovidConsentUrl)
    writer.name("usagParticipantCovidConsentUrl")
    nullableStringAdapter.toJson(writer, value_.usagParticipantCovidConsentUrl)
    writer.name("cruisePrivacyUrl")
    nullableStringAdapter.toJson(writer, value_.cruisePrivacyUrl)
    writer.name("cruiseCovidConsentUrl")
    nullableStringAdapter.toJson(writer, value_.cruiseCovidConsentUrl)
    writer.name("cruiseDataStoragePrivacyUrl")
    nullableStringAdapter.toJson(writer, value_.cruiseDataStoragePrivacyUrl)
    writer.endObject()
  }
}
