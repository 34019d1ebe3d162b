/*
 * Converts JsClaims to and from a JSON object of eleven nullable string fields, for Moshi.
 * fromJson finds each key's position in the options table, reads the value with the shared string
 * adapter and clears that field's bit in mask0, skipping unknown keys. If every key appeared, it
 * calls the primary constructor directly. Otherwise it calls the default-arguments constructor,
 * cached in constructorRef, and passes the mask so that JsClaims' own defaults fill the absent
 * fields. toJson writes all eleven keys in one fixed order.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class JsClaimsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsClaims>() {
    /**
     * selectName returns a key's position in this list, and the case numbers in fromJson depend on
     * those positions. If you reorder or insert a name, you must renumber those cases and their
     * mask bits as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
            "dateOfBirth", "vaccineType", "finalDoseDate", "countryOfAdministration", "presentation",
            "presentationFormat", "title", "subTitle", "bodyText")

    /**
     * All eleven fields share this one adapter because each field is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

    /**
     * Volatile makes a constructor looked up on one thread visible to the others. Two threads may
     * both do the reflective lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<JsClaims>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("JsClaims").append(')')
    }

    override fun fromJson(reader: JsonReader): JsClaims {
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: String? = null
        var vaccineType: String? = null
        var finalDoseDate: String? = null
        var countryOfAdministration: String? = null
        var presentation: String? = null
        var presentationFormat: String? = null
        var title: String? = null
        var subTitle: String? = null
        var bodyText: String? = null
        // The mask starts with every bit set, and reading field i clears bit i (bits 0 to 10). For
        // example, if only firstName and lastName arrive, the mask ends as 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    // This clears bit 0. Each later case clears the bit whose index equals its
                    // option position, so case 10 clears 0x400.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    vaccineType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    finalDoseDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    countryOfAdministration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    presentation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    presentationFormat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    bodyText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value means bits 0 to 10 are all cleared. Every key was present, even if its value
        // was null, so no default is needed.
        if (mask0 == 0xfffff800.toInt()) {
            return JsClaims(
                firstName = firstName,
                lastName = lastName,
                dateOfBirth = dateOfBirth,
                vaccineType = vaccineType,
                finalDoseDate = finalDoseDate,
                countryOfAdministration = countryOfAdministration,
                presentation = presentation,
                presentationFormat = presentationFormat,
                title = title,
                subTitle = subTitle,
                bodyText = bodyText
            )
        }
        // The lookup signature is eleven Strings, the int mask and the marker type. Bits still set
        // in the mask tell the constructor which parameters take their declared defaults. For
        // example, a missing bodyText leaves bit 10 set.
        val localConstructor: Constructor<JsClaims> = constructorRef ?:
            JsClaims::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // The trailing null fills the marker parameter, which only tells this constructor apart
        // from the primary one.
        return localConstructor.newInstance(
            firstName,
            lastName,
            dateOfBirth,
            vaccineType,
            finalDoseDate,
            countryOfAdministration,
            presentation,
            presentationFormat,
            title,
            subTitle,
            bodyText,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsClaims?) {
        // A null value throws instead of writing JSON null. Callers that need null output must
        // wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the options order even when its value is null. How a null value
        // is written is left to the string adapter and the writer.
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("vaccineType")
        nullableStringAdapter.toJson(writer, value_.vaccineType)
        writer.name("finalDoseDate")
        nullableStringAdapter.toJson(writer, value_.finalDoseDate)
        writer.name("countryOfAdministration")
        nullableStringAdapter.toJson(writer, value_.countryOfAdministration)
        writer.name("presentation")
        nullableStringAdapter.toJson(writer, value_.presentation)
        writer.name("presentationFormat")
        nullableStringAdapter.toJson(writer, value_.presentationFormat)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value_.subTitle)
        writer.name("bodyText")
        nullableStringAdapter.toJson(writer, value_.bodyText)
        writer.endObject()
    }
}
