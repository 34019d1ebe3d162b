/*
 * Converts JSLogicData to and from a JSON object with ten named fields using Moshi. Reading walks
 * the object once. It matches each key by its position in a fixed name table, hands the value to
 * an adapter for its type, and records in a bitmask which defaulted properties appeared. It then
 * calls the plain constructor when all defaulted properties were seen, or a constructor found by
 * reflection that takes the mask and fills in defaults. Writing emits every field in a fixed
 * order, and the cached constructor is the only mutable state.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JSLogicDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JSLogicData>() {
    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson
     * depend on this order. Reordering or inserting a name means renumbering those branches and
     * their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "type", "notBeforeDtm", "expiringDtm", "status", "issuer", "subject",
            "credentialTypeName", "credentialProviderName", "claims")

    /**
     * One adapter serves all five non-null string fields, and fromJson turns any null it returns
     * into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * This adapter is requested with the primitive long type, and fromJson turns a JSON null read
     * through it into an unexpected-null error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "notBeforeDtm")

    /**
     * Used for the two fields that may stay null, where a JSON null is stored as it is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "credentialTypeName")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "claims")

    @Volatile
    private var constructorRef: Constructor<JSLogicData>? = null

    override fun fromJson(reader: JsonReader): JSLogicData {
        var id: String? = null
        var type: String? = null
        var notBeforeDtm: Long? = null
        var expiringDtm: Long? = null
        var status: String? = null
        var issuer: String? = null
        var subject: String? = null
        var credentialTypeName: String? = null
        var credentialProviderName: String? = null
        var claims: Map<String, Any>? = null
        // Bits cleared for properties with defaults that were present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                2 -> notBeforeDtm = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notBeforeDtm",
                        "notBeforeDtm", reader)
                3 -> expiringDtm = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiringDtm",
                        "expiringDtm", reader)
                4 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                5 -> issuer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuer",
                        "issuer", reader)
                6 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
                        "subject", reader)
                // The three defaulted properties clear bits 7, 8 and 9, which match their
                // parameter positions. Reading an explicit null still clears the bit, so the null
                // replaces the default.
                7 -> {
                    credentialTypeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000080).inv()
                }
                8 -> {
                    credentialProviderName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000100).inv()
                }
                // Unlike the two nullable strings, an explicit null for claims is rejected, so its
                // default applies only when the key is absent.
                9 -> {
                    claims = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claims",
                            "claims", reader)
                    mask0 = mask0 and (0x00000200).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0x80 + 0x100 + 0x200 = 0x380 = 896, and -1 with those bits cleared is -897. So this
        // branch is taken only when credentialTypeName, credentialProviderName and claims were all
        // read.
        if (mask0 == -897) {
            // All properties with defaults were present.
            return JSLogicData(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    notBeforeDtm = notBeforeDtm ?: throw Util.missingProperty("notBeforeDtm",
                            "notBeforeDtm", reader),
                    expiringDtm = expiringDtm ?: throw Util.missingProperty("expiringDtm",
                            "expiringDtm", reader),
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    issuer = issuer ?: throw Util.missingProperty("issuer", "issuer", reader),
                    subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
                    credentialTypeName = credentialTypeName,
                    credentialProviderName = credentialProviderName,
                    claims = claims as Map<String, Any>
            )
        } else {
            // Use the synthetic defaults constructor so missing properties get their default values.
            val localConstructor: Constructor<JSLogicData> = this.constructorRef
                    ?: JSLogicData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Map::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments must follow the parameter list given to getDeclaredConstructor. Absent
            // defaulted values are passed as null and the mask tells the constructor to substitute
            // its defaults. Missing required fields still throw before anything is built.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    notBeforeDtm ?: throw Util.missingProperty("notBeforeDtm", "notBeforeDtm", reader),
                    expiringDtm ?: throw Util.missingProperty("expiringDtm", "expiringDtm", reader),
                    status ?: throw Util.missingProperty("status", "status", reader),
                    issuer ?: throw Util.missingProperty("issuer", "issuer", reader),
                    subject ?: throw Util.missingProperty("subject", "subject", reader),
                    credentialTypeName,
                    credentialProviderName,
                    claims,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * All ten names are written in a fixed order. For a null credentialTypeName or
     * credentialProviderName the null is passed to the writer, whose settings decide whether the
     * pair is kept.
     */
    override fun toJson(writer: JsonWriter, value_: JSLogicData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("notBeforeDtm")
        longAdapter.toJson(writer, value_.notBeforeDtm)
        writer.name("expiringDtm")
        longAdapter.toJson(writer, value_.expiringDtm)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("issuer")
        stringAdapter.toJson(writer, value_.issuer)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("credentialTypeName")
        nullableStringAdapter.toJson(writer, value_.credentialTypeName)
        writer.name("credentialProviderName")
        nullableStringAdapter.toJson(writer, value_.credentialProviderName)
        writer.name("claims")
        mapOfStringAnyAdapter.toJson(writer, value_.claims)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JSLogicData)"
}
