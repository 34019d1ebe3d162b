/*
 * Converts UserConfiguration to and from JSON with Moshi, using eight named properties. The
 * constructor resolves one Moshi adapter per value type, and fromJson and toJson share them.
 * fromJson matches each key against the options list, whose positions double as bits in a mask of
 * defaulted properties that were read. It then calls the class constructor directly, or looks up a
 * defaults constructor once, caches it in constructorRef and passes it the mask.
 */
package com.qualevik.glide.person.domain.config

import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ANY CHANGES TO USER CONFIGURATION OBJECT MUST BE UPDATED IN THIS JSON ADAPTER FILE
 */
class UserConfigurationJsonAdapter : JsonAdapter<UserConfiguration> {
    /**
     * Position in this list is the index selectName returns and the bit cleared in fromJson, so
     * the order must match both the when branches and the mask constants; imagePath is 4, so its
     * bit is 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email",
            "firstName", "id", "lastName", "imagePath", "verified",
            "challenge", "isNotificationsConfigured")

    /**
     * Shared by email, firstName, id and lastName in both directions; fromJson turns a null result
     * into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String>
    private val nullableStringAdapter: JsonAdapter<String?>
    /**
     * Used for both verified and isNotificationsConfigured, looked up as the primitive boolean
     * type.
     */
    private val booleanAdapter: JsonAdapter<Boolean>
    private val nullableChallengeAdapter: JsonAdapter<RegistrationChallengeProvider.Challenge?>

    /**
     * Filled by the first fromJson call that takes the defaults path and reused afterwards;
     * volatile so a value cached by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<UserConfiguration>? = null

    /**
     * All four lookups pass no qualifier annotations; the trailing string names the property each
     * lookup is for.
     */
    constructor(moshi: Moshi) {
        this.stringAdapter = moshi.adapter(
                String::class.java,
                emptySet(), "email")
        this.nullableStringAdapter = moshi.adapter(
                String::class.java,
                emptySet(), "imagePath")
        this.booleanAdapter = moshi.adapter<Boolean>(
                Boolean::class.javaPrimitiveType,
                emptySet(), "verified")
        this.nullableChallengeAdapter = moshi.adapter<RegistrationChallengeProvider.Challenge?>(
                RegistrationChallengeProvider.Challenge::class.java,
                emptySet(), "challenge")
    }

    /**
     * Reads one JSON object: a key seen twice keeps its last value, unknown keys are skipped, and
     * an absent required string fails only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): UserConfiguration {
        var email: String? = null
        var firstName: String? = null
        var id: String? = null
        var lastName: String? = null
        var imagePath: String? = null
        // Starting at false rather than null lets the direct path unwrap with !!; on the defaults
        // path an unread false is only a placeholder that the constructor replaces.
        var verified: Boolean? = false
        var challenge: RegistrationChallengeProvider.Challenge? = null
        var isNotificationsConfigured: Boolean? = false

        // All bits set, each meaning its property was not read; reading imagePath, verified and
        // isNotificationsConfigured takes it from -1 to -17, then -49, then -177.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email",
                        "email", reader)
                1 -> firstName = this.stringAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstName", "firstName", reader)
                2 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                3 -> lastName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName", "lastName", reader)
                4 -> {
                    imagePath = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl index).inv() clears the bit of a
                    // property that has a default value, so the constructor knows
                    // it was read; properties whose bit stays set get their defaults
                    mask0 = mask0 and 16.inv() // 10000.inv
                }
                5 -> {
                    verified = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "verified", "verified", reader)
                    // $mask = $mask and (1 shl index).inv() clears the bit of a
                    // property that has a default value, so the constructor knows
                    // it was read; properties whose bit stays set get their defaults
                    mask0 = mask0 and 32.inv() // 100000.inv
                }
                6 -> {
                    challenge = this.nullableChallengeAdapter.fromJson(reader)
                }
                7 -> {
                    isNotificationsConfigured = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "isNotificationsConfigured",
                                    "isNotificationsConfigured", reader)
                    // $mask = $mask and (1 shl index).inv() clears the bit of a
                    // property that has a default value, so the constructor knows
                    // it was read; properties whose bit stays set get their defaults
                    mask0 = mask0 and 128.inv() // 10000000.inv
                }
            }
        }
        reader.endObject()

        // if every property with a default value was read, the constructor is called directly,
        // else the synthetic defaults constructor fills in the missing ones
        if (mask0 == -177) { // -177 because the bits of imagePath, verified and isNotificationsConfigured are cleared
            // Reached only when all three defaulted properties were read; if only verified were
            // absent the mask would be -145 and the else branch would run.
            return UserConfiguration(
                    email = email ?: throw Util.missingProperty("email",
                            "email", reader),
                    firstName = firstName ?: throw Util.missingProperty("firstName",
                            "firstName", reader),
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    lastName = lastName ?: throw Util.missingProperty("lastName",
                            "lastName", reader),
                    imagePath = imagePath,
                    verified = verified!!,
                    challenge = challenge,
                    isNotificationsConfigured = isNotificationsConfigured!!
            )
        } else {
            val localConstructorRef = this.constructorRef
            // The parameter types mirror the eight properties in declaration order, then the Int
            // mask and the marker type, matching the synthetic constructor Kotlin generates for
            // default arguments.
            val constructor = localConstructorRef
                    ?: UserConfiguration::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Boolean::class.javaPrimitiveType,
                            RegistrationChallengeProvider.Challenge::class.java,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                        this@UserConfigurationJsonAdapter.constructorRef = this
                    }
            // The mask tells the constructor which arguments to replace with defaults; the final
            // null fills the marker parameter.
            return constructor.newInstance(
                    email ?: throw Util.missingProperty("email",
                            "email", reader),
                    firstName ?: throw Util.missingProperty("firstName",
                            "firstName", reader),
                    id ?: throw Util.missingProperty("id", "id", reader),
                    lastName ?: throw Util.missingProperty("lastName",
                            "lastName", reader),
                    imagePath,
                    verified,
                    challenge,
                    isNotificationsConfigured,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all eight keys in fixed order; for a null imagePath or challenge the writer's
     * serializeNulls setting decides whether the pair appears.
     */
    override fun toJson(writer: JsonWriter, value_: UserConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        this.stringAdapter.toJson(writer, value_.firstName)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("lastName")
        this.stringAdapter.toJson(writer, value_.lastName)
        writer.name("imagePath")
        this.nullableStringAdapter.toJson(writer, value_.imagePath)
        writer.name("verified")
        this.booleanAdapter.toJson(writer, value_.verified)
        writer.name("challenge")
        if (value_.challenge != null) {
            this.nullableChallengeAdapter.toJson(writer, value_.challenge)
        } else {
            this.nullableChallengeAdapter.toJson(writer, null)
        }
        writer.name("isNotificationsConfigured")
        this.booleanAdapter.toJson(writer, value_.isNotificationsConfigured)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is the exact result length: 21 characters of prefix, 17 of class name and 1
        // closing parenthesis.
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("UserConfiguration")
                .append(')').toString()
    }
}
