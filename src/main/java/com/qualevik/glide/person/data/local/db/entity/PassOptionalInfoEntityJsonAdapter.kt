/*
 * Converts PassOptionalInfoEntity to and from a JSON object keyed by its property names. The
 * constructor builds the member adapters once from the given Moshi. fromJson reads keys in any
 * order into locals and records in a bitmask which defaulted parameters were present. If all of
 * them were present it calls the primary constructor; otherwise it calls Kotlin's synthetic
 * defaults constructor through reflection, looked up once and then cached. toJson writes all ten
 * properties in declaration order.
 */
package com.qualevik.glide.person.data.local.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PassOptionalInfoEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PassOptionalInfoEntity>() {
    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * when branches in fromJson; a key not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusActive",
        "statusActionRequired", "statusConfirmed", "statusInvalid", "showQR", "customQR",
        "noteUrl", "associatedServices", "userPassExpiration", "minAndroidClientAppVersion")

    /**
     * Shared by all five String? properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "statusActive")

    /**
     * Used for the non-null showQR and customQR; fromJson turns a null result into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "showQR")

    /**
     * The element type is built with Types because List::class.java alone loses the String
     * argument.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "associatedServices")

    /**
     * The boxed Boolean type lets userPassExpiration stay null, unlike booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "userPassExpiration")

    /**
     * Caches the reflective defaults constructor. Volatile makes a cached value visible across
     * threads; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PassOptionalInfoEntity>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PassOptionalInfoEntity").append(')')
    }

    /**
     * A key missing from the JSON leaves its local at the initial value, so nullable properties
     * without defaults end up null.
     */
    override fun fromJson(reader: JsonReader): PassOptionalInfoEntity {
        reader.beginObject()
        var statusActive: String? = null
        var statusActionRequired: String? = null
        var statusConfirmed: String? = null
        var statusInvalid: String? = null
        // The false here only fills the slot; when the key is absent the mask makes the
        // constructor use the declared default true.
        var showQR: Boolean? = false
        var customQR: Boolean? = false
        var noteUrl: String? = null
        var associatedServices: List<String>? = null
        var userPassExpiration: Boolean? = null
        var minAndroidClientAppVersion: String? = null
        // All bits set means use the default for every parameter. A bit is cleared when its key is
        // read, with the bit number equal to the parameter index: statusInvalid is 3 (0x8), showQR
        // 4 (0x10), customQR 5 (0x20).
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value must be consumed so the reader lands on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> statusActive = nullableStringAdapter.fromJson(reader)
                1 -> statusActionRequired = nullableStringAdapter.fromJson(reader)
                2 -> statusConfirmed = nullableStringAdapter.fromJson(reader)
                3 -> {
                    statusInvalid = nullableStringAdapter.fromJson(reader)
                    // Value was supplied, so the default parameter value is not used
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    showQR = booleanAdapter.fromJson(reader)
                    // A JSON null for a non-null property fails here with the property and JSON
                    // names, rather than reaching the constructor.
                    if (showQR == null) {
                        throw Util.unexpectedNull("showQR", "showQR", reader)
                    }
                    // Value was supplied, so the default parameter value is not used
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    customQR = booleanAdapter.fromJson(reader)
                    if (customQR == null) {
                        throw Util.unexpectedNull("customQR", "customQR", reader)
                    }
                    // Value was supplied, so the default parameter value is not used
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> noteUrl = nullableStringAdapter.fromJson(reader)
                7 -> associatedServices = nullableListOfStringAdapter.fromJson(reader)
                // userPassExpiration has no default, so it clears no mask bit and may stay null.
                8 -> userPassExpiration = nullableBooleanAdapter.fromJson(reader)
                9 -> minAndroidClientAppVersion = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xffffffc7 is -1 with bits 3 to 5 cleared, so all three defaulted keys were present. For
        // example, JSON with statusInvalid and showQR but no customQR leaves 0xffffffe7 and takes
        // the reflective path, so customQR gets false.
        if (mask0 == 0xffffffc7.toInt()) {
            // The !! cannot fail here: reaching this branch means branches 4 and 5 both ran and
            // their null checks passed.
            return PassOptionalInfoEntity(
                statusActive = statusActive,
                statusActionRequired = statusActionRequired,
                statusConfirmed = statusConfirmed,
                statusInvalid = statusInvalid,
                showQR = showQR!!,
                customQR = customQR!!,
                noteUrl = noteUrl,
                associatedServices = associatedServices,
                userPassExpiration = userPassExpiration,
                minAndroidClientAppVersion = minAndroidClientAppVersion
            )
        } else {
            // The lookup signature is the ten property types followed by the Int mask and the
            // marker type that Kotlin adds to a constructor with default arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PassOptionalInfoEntity> =
                this.constructorRef ?:
                PassOptionalInfoEntity::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.java, Boolean::class.java, String::class.java,
                        List::class.java, Boolean::class.javaObjectType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // For set bits the defaults constructor uses the declared default instead of the value
            // passed. Bits for parameters without a default are ignored, and the trailing null
            // fills the marker slot.
            return localConstructor.newInstance(
                statusActive,
                statusActionRequired,
                statusConfirmed,
                statusInvalid,
                showQR,
                customQR,
                noteUrl,
                associatedServices,
                userPassExpiration,
                minAndroidClientAppVersion,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PassOptionalInfoEntity?) {
        // The adapter never writes a null entity itself; callers need nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusActive")
        nullableStringAdapter.toJson(writer, value_.statusActive)
        writer.name("statusActionRequired")
        nullableStringAdapter.toJson(writer, value_.statusActionRequired)
        writer.name("statusConfirmed")
        nullableStringAdapter.toJson(writer, value_.statusConfirmed)
        writer.name("statusInvalid")
        nullableStringAdapter.toJson(writer, value_.statusInvalid)
        writer.name("showQR")
        booleanAdapter.toJson(writer, value_.showQR)
        writer.name("customQR")
        booleanAdapter.toJson(writer, value_.customQR)
        writer.name("noteUrl")
        nullableStringAdapter.toJson(writer, value_.noteUrl)
        writer.name("associatedServices")
        nullableListOfStringAdapter.toJson(writer, value_.associatedServices)
        writer.name("userPassExpiration")
        nullableBooleanAdapter.toJson(writer, value_.userPassExpiration)
        writer.name("minAndroidClientAppVersion")
        nullableStringAdapter.toJson(writer, value_.minAndroidClientAppVersion)
        writer.endObject()
    }
}
