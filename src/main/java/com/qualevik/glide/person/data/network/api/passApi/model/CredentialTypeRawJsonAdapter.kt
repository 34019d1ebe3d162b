/*
 * Converts CredentialTypeRaw to and from JSON with Moshi, in the shape Moshi's generated adapters
 * use. Reading walks one JSON object key by key. Each name is matched against a fixed option
 * table, and its value goes to a child adapter that was obtained from the Moshi instance at
 * construction. Values wait in local variables until the object closes, and then the model is
 * built. Writing emits every property under its own key in a fixed order. Every property except
 * optionalInfo is required and non-null, so a missing key or an explicit JSON null fails the whole
 * read.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Child adapters are resolved once, in the field initialisers, so the given Moshi must be able to
 * build adapters for CredentialProviderRaw, IssuanceServiceRaw and OptionalInfoRaw when this class
 * is constructed, or construction throws.
 */
class CredentialTypeRawJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialTypeRaw>() {
    /**
     * This is the key table for selectName. A name's position is the number its branch in fromJson
     * matches, so createdDtm is 0 and optionalInfo is 13. Inserting or reordering a name here
     * shifts every later branch. Matching is exact and case-sensitive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createdDtm",
        "credentialProvider",
        "description",
        "icon",
        "id",
        "issuanceService",
        "lastUpdatedDtm",
        "name",
        "status",
        "supportedServiceProviders",
        "visibility",
        "extendedName",
        "href",
        "optionalInfo"
    )

    /**
     * One String adapter serves every String property for both reading and writing. Moshi uses the
     * field name passed here only in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "createdDtm"
    )

    private val credentialProviderRawAdapter: JsonAdapter<CredentialProviderRaw> =
        moshi.adapter(
            CredentialProviderRaw::class.java,
            emptySet(), "credentialProvider"
        )

    private val issuanceServiceRawAdapter: JsonAdapter<IssuanceServiceRaw> =
        moshi.adapter(
            IssuanceServiceRaw::class.java,
            emptySet(), "issuanceService"
        )

    /**
     * The List<String> type is built as a parameterized type so the element type reaches Moshi;
     * the plain List class alone would not carry String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "supportedServiceProviders"
    )

    /**
     * This adapter is declared nullable because optionalInfo is the only property whose read
     * result is stored without a null check.
     */
    private val nullableOptionalInfoRawAdapter: JsonAdapter<OptionalInfoRaw?> =
        moshi.adapter(OptionalInfoRaw::class.java, emptySet(), "optionalInfo")

    override fun toString(): String {
        // The capacity 39 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 17 for "CredentialTypeRaw" and 1 for the closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("CredentialTypeRaw")
            append(')')
            }
        }

    /**
     * Expects the reader to be positioned at the start of a JSON object, and leaves it just past
     * that object's end. Every failure throws, so a partial CredentialTypeRaw is never returned.
     */
    override fun fromJson(reader: JsonReader): CredentialTypeRaw {
        // Every slot starts null, meaning the key has not been seen yet. The constructor call
        // below relies on this to tell a missing key from a present one.
        var createdDtm: String? = null
        var credentialProviderRaw: CredentialProviderRaw? = null
        var description: String? = null
        var icon: String? = null
        var id: String? = null
        var issuanceServiceRaw: IssuanceServiceRaw? = null
        var lastUpdatedDtm: String? = null
        var name: String? = null
        var status: String? = null
        var supportedServiceProviders: List<String>? = null
        var visibility: String? = null
        var extendedName: String? = null
        var href: String? = null
        var optionalInfoRaw: OptionalInfoRaw? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for a name that
            // is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested objects and
                    // arrays included, so extra fields in the JSON do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one. A JSON
                    // null is rejected here at once through unexpectedNull, which names the field
                    // and the reader's path, instead of being treated as absent.
                    createdDtm = stringAdapter.fromJson(reader)
                    if (createdDtm == null) {
                        throw Util.unexpectedNull(
                            "createdDtm",
                            "createdDtm",
                            reader
                        )
                    }
                }
                1 -> {
                    credentialProviderRaw = credentialProviderRawAdapter.fromJson(reader)
                    if (credentialProviderRaw == null) {
                        throw Util.unexpectedNull(
                            "credentialProvider",
                            "credentialProvider",
                            reader
                        )
                    }
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader
                        )
                    }
                }
                3 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull(
                            "icon",
                            "icon",
                            reader
                        )
                    }
                }
                4 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }
                5 -> {
                    issuanceServiceRaw = issuanceServiceRawAdapter.fromJson(reader)
                    if (issuanceServiceRaw == null) {
                        throw Util.unexpectedNull(
                            "issuanceService",
                            "issuanceService",
                            reader
                        )
                    }
                }
                6 -> {
                    lastUpdatedDtm = stringAdapter.fromJson(reader)
                    if (lastUpdatedDtm == null) {
                        throw Util.unexpectedNull(
                            "lastUpdatedDtm",
                            "lastUpdatedDtm",
                            reader
                        )
                    }
                }
                7 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                }
                8 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                    }
                }
                9 -> {
                    supportedServiceProviders = listOfStringAdapter.fromJson(reader)
                    if (supportedServiceProviders == null) {
                        throw Util.unexpectedNull(
                            "supportedServiceProviders",
                            "supportedServiceProviders",
                            reader
                        )
                    }
                }
                10 -> {
                    visibility = stringAdapter.fromJson(reader)
                    if (visibility == null) {
                        throw Util.unexpectedNull(
                            "visibility",
                            "visibility",
                            reader
                        )
                    }
                }
                11 -> {
                    extendedName = stringAdapter.fromJson(reader)
                    if (extendedName == null) {
                        throw Util.unexpectedNull(
                            "extendedName",
                            "extendedName",
                            reader
                        )
                    }
                }
                12 -> {
                    href = stringAdapter.fromJson(reader)
                    if (href == null) {
                        throw Util.unexpectedNull(
                            "href",
                            "href",
                            reader
                        )
                    }
                }
                // There is no null check here. An absent key leaves optionalInfoRaw null, and
                // whatever the adapter returns, null included, is kept as it is.
                13 -> optionalInfoRaw = nullableOptionalInfoRawAdapter.fromJson(reader)
            }
        }
        // The object is closed before the model is built, so a missing required field is reported
        // only after the whole object has been consumed.
        reader.endObject()

        // Any required slot still null at this point was never present in the object, so
        // missingProperty throws for the first such slot in argument order. For example, JSON
        // holding only id fails on createdDtm, not on id.
        return CredentialTypeRaw(
            createdDtm = createdDtm ?: throw Util.missingProperty(
                "createdDtm",
                "createdDtm",
                reader
            ),
            credentialProvider = credentialProviderRaw ?: throw Util.missingProperty(
                "credentialProvider",
                "credentialProvider",
                reader
            ),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader
            ),
            icon = icon ?: throw Util.missingProperty(
                "icon",
                "icon",
                reader
            ),
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            issuanceService = issuanceServiceRaw ?: throw Util.missingProperty(
                "issuanceService",
                "issuanceService",
                reader
            ),
            lastUpdatedDtm = lastUpdatedDtm ?: throw Util.missingProperty(
                "lastUpdatedDtm",
                "lastUpdatedDtm",
                reader
            ),
            name = name ?: throw Util.missingProperty(
            "name",
            "name",
            reader
            ),
            status = status ?: throw Util.missingProperty(
            "status",
            "status",
            reader
            ),
            supportedServiceProviders = supportedServiceProviders
                ?: throw Util.missingProperty(
                    "supportedServiceProviders",
                    "supportedServiceProviders",
                    reader
                ),
            visibility = visibility ?: throw Util.missingProperty(
                "visibility",
                "visibility",
                reader
            ),
            extendedName = extendedName ?: throw Util.missingProperty(
                "extendedName",
                "extendedName",
                reader
            ),
            href = href ?: throw Util.missingProperty(
                "href",
                "href",
                reader
            ),
            optionalInfo = optionalInfoRaw
        )
    }

    /**
     * A null value is refused outright; callers who want a JSON null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CredentialTypeRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, and each value goes through the
        // same child adapter that reads it.
        writer.name("createdDtm")
        stringAdapter.toJson(writer, value_.createdDtm)
        writer.name("credentialProvider")
        credentialProviderRawAdapter.toJson(writer, value_.credentialProvider)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("issuanceService")
        issuanceServiceRawAdapter.toJson(writer, value_.issuanceService)
        writer.name("lastUpdatedDtm")
        stringAdapter.toJson(writer, value_.lastUpdatedDtm)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("supportedServiceProviders")
        listOfStringAdapter.toJson(writer, value_.supportedServiceProviders)
        writer.name("visibility")
        stringAdapter.toJson(writer, value_.visibility)
        writer.name("extendedName")
        stringAdapter.toJson(writer, value_.extendedName)
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)
        writer.name("optionalInfo")
        // optionalInfo is passed through even when it is null, and the child adapter decides what
        // a null produces.
        nullableOptionalInfoRawAdapter.toJson(writer, value_.optionalInfo)
        writer.endObject()
    }
}
