/*
 * Converts between JSON objects and CreateUserResponseRaw through Moshi. fromJson reads the object
 * key by key and matches each name against the options table. It hands each value to a per-type
 * adapter that was fetched from the Moshi instance once, at construction. It builds the result
 * only after the closing brace, and only if all fourteen properties were seen. toJson writes the
 * same fourteen names in a fixed order through the same adapters. The order of the options list
 * must stay in step with the numbered branches in fromJson.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateUserResponseRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateUserResponseRaw>() {
    /**
     * Each name's position in this list is the branch number selectName picks in fromJson. For
     * example, "region" sits at index 10, so it lands in branch 10. Reordering or inserting a name
     * here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdDtm",
        "email", "firstName", "id", "idxId", "idxInstanceId", "idxTenant", "idxUserId",
        "lastName", "lastUpdatedDtm", "region", "sessionInfo", "status", "tenant")

    /**
     * This one String adapter serves all ten string properties, for both reading and writing. The
     * "createdDtm" argument is only the property name passed to the adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "createdDtm")

    /**
     * The nested region, sessionInfo and tenant objects each get their own adapter, which is
     * fetched once and reused on every call.
     */
    private val regionRawAdapter: JsonAdapter<RegionRaw> = moshi.adapter(RegionRaw::class.java,
        emptySet(), "region")

    private val sessionInfoRawAdapter: JsonAdapter<SessionInfoRaw> =
        moshi.adapter(SessionInfoRaw::class.java, emptySet(), "sessionInfo")

    private val tenantRawAdapter: JsonAdapter<TenantRaw> = moshi.adapter(TenantRaw::class.java,
        emptySet(), "tenant")

    /**
     * The capacity 43 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 21
     * for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("CreateUserResponseRaw").append(')')
        }

    /**
     * Each local stays null until its key is read, so after the loop a null means the key never
     * appeared. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): CreateUserResponseRaw {
        var createdDtm: String? = null
        var email: String? = null
        var firstName: String? = null
        var id: String? = null
        var idxId: String? = null
        var idxInstanceId: String? = null
        var idxTenant: String? = null
        var idxUserId: String? = null
        var lastName: String? = null
        var lastUpdatedDtm: String? = null
        var region: RegionRaw? = null
        var sessionInfo: SessionInfoRaw? = null
        var status: String? = null
        var tenant: TenantRaw? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for any name not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but holds JSON null fails right away with
                    // unexpectedNull. It is not treated as absent, so explicit nulls and missing
                    // keys give different errors.
                    createdDtm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDtm",
                        "createdDtm", reader)
                }
                1 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                        reader)
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "firstName", reader)
                }
                3 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                4 -> {
                    idxId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idxId",
                        "idxId", reader)
                }
                5 -> {
                    idxInstanceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "idxInstanceId", "idxInstanceId", reader)
                }
                6 -> {
                    idxTenant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idxTenant",
                        "idxTenant", reader)
                }
                7 -> {
                    idxUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idxUserId",
                        "idxUserId", reader)
                }
                8 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "lastName", reader)
                }
                9 -> {
                    lastUpdatedDtm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastUpdatedDtm", "lastUpdatedDtm", reader)
                }
                10 -> {
                    // The nested adapters consume the whole sub-object, so the reader is left at
                    // the next key of this object.
                    region = regionRawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                        "region", reader)
                }
                11 -> {
                    sessionInfo = sessionInfoRawAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sessionInfo", "sessionInfo", reader)
                }
                12 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                13 -> {
                    tenant = tenantRawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tenant",
                        "tenant", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be consumed, including any nested object or
                    // array, so the loop resumes cleanly at the next key.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, and it must run before the object is built so the
        // reader is left past this value.
        reader.endObject()
        // Missing keys are detected only here, after the whole object has been read. Arguments are
        // checked in order, so an empty object {} fails on createdDtm first. A response lacking
        // only "status" fails naming status.
        return CreateUserResponseRaw(
                createdDtm = createdDtm ?: throw Util.missingProperty("createdDtm", "createdDtm", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                idxId = idxId ?: throw Util.missingProperty("idxId", "idxId", reader),
                idxInstanceId = idxInstanceId ?: throw Util.missingProperty("idxInstanceId",
                    "idxInstanceId", reader),
                idxTenant = idxTenant ?: throw Util.missingProperty("idxTenant", "idxTenant", reader),
                idxUserId = idxUserId ?: throw Util.missingProperty("idxUserId", "idxUserId", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                lastUpdatedDtm = lastUpdatedDtm ?: throw Util.missingProperty("lastUpdatedDtm",
                    "lastUpdatedDtm", reader),
                region = region ?: throw Util.missingProperty("region", "region", reader),
                sessionInfo = sessionInfo ?: throw Util.missingProperty("sessionInfo", "sessionInfo",
                    reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                tenant = tenant ?: throw Util.missingProperty("tenant", "tenant", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null. Callers needing null output must
     * wrap this adapter in nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CreateUserResponseRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen properties are always written, in the same order as the options table, with
        // nested objects delegated to their adapters.
        writer.beginObject()
        writer.name("createdDtm")
        stringAdapter.toJson(writer, value_.createdDtm)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("idxId")
        stringAdapter.toJson(writer, value_.idxId)
        writer.name("idxInstanceId")
        stringAdapter.toJson(writer, value_.idxInstanceId)
        writer.name("idxTenant")
        stringAdapter.toJson(writer, value_.idxTenant)
        writer.name("idxUserId")
        stringAdapter.toJson(writer, value_.idxUserId)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("lastUpdatedDtm")
        stringAdapter.toJson(writer, value_.lastUpdatedDtm)
        writer.name("region")
        regionRawAdapter.toJson(writer, value_.region)
        writer.name("sessionInfo")
        sessionInfoRawAdapter.toJson(writer, value_.sessionInfo)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("tenant")
        tenantRawAdapter.toJson(writer, value_.tenant)
        writer.endObject()
    }
}
