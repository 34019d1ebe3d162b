/*
 * Converts IdxUpdateRegistrationChallenge to and from a JSON object with the string fields
 * fidoRegResponse, id and status, all read and written through one shared String adapter. While
 * reading, fromJson records in a bit mask whether status was seen. If it was, the plain
 * constructor is called. If not, a cached reflective constructor lets the class supply its own
 * default for status. toJson writes all three names in a fixed order.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IdxUpdateRegistrationChallengeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdxUpdateRegistrationChallenge>() {
    /**
     * The order here sets the indices that selectName returns: 0 is fidoRegResponse, 1 is id and 2
     * is status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fidoRegResponse",
            "id",
            "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fidoRegResponse")

    /**
     * The constructor is looked up once and then reused. Volatile makes the stored reference
     * visible across threads, and two threads that race only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<IdxUpdateRegistrationChallenge>? = null

    /**
     * The capacity of 52 equals the length of the text built below.
     */
    public override fun toString(): String = buildString(52) {

        append("GeneratedJsonAdapter(").append("IdxUpdateRegistrationChallenge").append(')')

    }


    public override fun fromJson(reader: JsonReader): IdxUpdateRegistrationChallenge {
        var fidoRegResponse: String? = null
        var id: String? = null
        var status: String? = null
        // All bits set means every defaulted parameter uses its default, and bit 2 (value 4)
        // stands for status.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws unexpectedNull, unlike an absent key, which is
                    // reported after the loop.
                    fidoRegResponse = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fidoRegResponse", "fidoRegResponse", reader)
                }
                1 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                2 -> {
                    status = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                    // Clear the "status uses its default" bit.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // This equals -5 only when status was read. For example,
        // {"fidoRegResponse":"a","id":"b","status":"c"} leaves -5 and takes the direct call, while
        // leaving out status keeps -1 and takes the else branch.
        if (mask0 == 0xfffffffb.toInt()) {
            return IdxUpdateRegistrationChallenge(fidoRegResponse = fidoRegResponse ?: throw
                    Util.missingProperty("fidoRegResponse", "fidoRegResponse", reader), id = id ?:
                    throw Util.missingProperty("id", "id", reader), status = status as String)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IdxUpdateRegistrationChallenge> =
            this.constructorRef ?: IdxUpdateRegistrationChallenge::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passes null for status together with mask -1 so the class's default for status
            // applies, while a missing fidoRegResponse or id still throws missingProperty.
            return localConstructor.newInstance(fidoRegResponse ?: throw
                    Util.missingProperty("fidoRegResponse", "fidoRegResponse", reader), id ?:
                    throw Util.missingProperty("id", "id", reader), status, mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }


    public override fun toJson(writer: JsonWriter, value_: IdxUpdateRegistrationChallenge?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fidoRegResponse")
        stringAdapter.toJson(writer, value_.fidoRegResponse)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
