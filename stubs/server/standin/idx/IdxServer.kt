/*
 * Stand-in for the IDX server (the FIDO UAF sign-in service behind com.qualevik.nfc.fido.network.IdxApi).
 * It is not the real service: it keeps its state in memory, issues UAF registration and
 * authentication requests, checks that every UAF response answers a challenge it issued (header
 * serverData and the challenge inside fcParams), keeps the public key of each key registered with a
 * self-signed (surrogate) assertion after checking that signature, and accepts an authentication only
 * when a registered key signed its signed data over the final challenge the client sent (ECDSA
 * P-256, SHA-256); it issues HS256 JWTs. It checks no attestation certificate.
 *
 * Serve it alone (`MockWebServer().apply { dispatcher = IdxServer() }`) or mount it behind the
 * backend stand-in (its `fallback`, or a dispatcher that delegates to [handle], which answers only
 * the IDX paths and returns null for the rest). The backend makes its persons known with
 * [addPerson], hands out registration challenges from [newRegistrationChallenge] and gives its own
 * signing key, so that both stand-ins accept the same token.
 */
package standin.idx

import java.security.KeyFactory
import java.security.MessageDigest
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class IdxServer(
    /** The key its JWTs are signed with; the backend stand-in passes its own so it accepts them. */
    private val jwtKey: ByteArray = ByteArray(32).also { SecureRandom().nextBytes(it) }
) : Dispatcher() {

    class Person(val personId: String, val username: String)

    /** A registration challenge as the app receives it: its id and the UAF request it carries. */
    class IssuedChallenge(val id: String, val fidoRegRequest: String)

    /** A registered UAF key: the authenticator's AAID and the key id it reported (and its public key). */
    data class RegisteredKey(val aaid: String, val keyId: String) {
        var publicKey: PublicKey? = null
    }

    private class Challenge(
        val id: String,
        val personId: String,
        val challenge: String,
        val serverData: String,
        var status: String = "PENDING",
    )

    private val persons = ConcurrentHashMap<String, Person>()
    private val registrationChallenges = ConcurrentHashMap<String, Challenge>()
    private val authRequests = ConcurrentHashMap<String, Challenge>()
    private val keys = ConcurrentHashMap<String, MutableList<RegisteredKey>>()
    private val usedSingleShotChallenges = ConcurrentHashMap.newKeySet<String>()
    private val random = SecureRandom()

    /** Makes a person known to the IDX server, as the backend does when it creates the person. */
    fun addPerson(personId: String, username: String) {
        persons[personId] = Person(personId, username)
    }

    /** Forgets a person and the person's keys, as when the backend deletes the person. */
    fun removePerson(personId: String) {
        persons.remove(personId)
        keys.remove(personId)
    }

    /**
     * A new challenge for a known person to register the silent authenticator (the one the backend
     * hands out at sign-up), shaped as GET registrationChallenge answers.
     */
    fun newRegistrationChallenge(personId: String): JSONObject? = synchronized(this) {
        persons[personId]?.let { person ->
            val issued = issueRegistrationChallenge(person.personId, person.username, AAID_SILENT)
            JSONObject().put("id", issued.id).put("fidoRegRequest", issued.fidoRegRequest).put("status", "PENDING")
        }
    }

    fun registeredKeys(personId: String): List<RegisteredKey> = keys[personId].orEmpty().toList()

    override fun dispatch(request: RecordedRequest): MockResponse =
        handle(request) ?: error(404, 1404, "No such endpoint")

    /** Answers the IDX endpoints; null for any other path. */
    fun handle(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        val match = PATH.matchEntire(path) ?: return null
        val personId = match.groupValues[1]
        val rest = match.groupValues[2]
        val method = request.method
        return synchronized(this) {
            val person = persons[personId]
            when {
                person == null && isIdxRoute(method, rest) -> error(404, 1404, "Unknown person $personId")
                person == null -> null
                method == "GET" && rest == "registrationChallenge" -> registrationChallenge(person)
                method == "POST" && rest.startsWith("registrationChallenges/") ->
                    updateRegistrationChallenge(person, rest.removePrefix("registrationChallenges/"), body(request))
                method == "GET" && rest == "authRequest" -> authRequest(person)
                method == "POST" && rest == "authenticationRequest" -> validateAuthentication(person, body(request))
                method == "POST" && rest == "jwts" -> jwts(person, body(request))
                else -> null
            }
        }
    }

    private fun isIdxRoute(method: String?, rest: String) =
        (method == "GET" && (rest == "registrationChallenge" || rest == "authRequest")) ||
            (method == "POST" && (rest.startsWith("registrationChallenges/") ||
                rest == "authenticationRequest" || rest == "jwts"))

    /**
     * Makes the person known (if not yet) and issues a challenge to register the authenticator
     * [aaid]: the silent one at sign-up (handed out by the backend), the face one from
     * GET registrationChallenge.
     */
    @Synchronized
    fun issueRegistrationChallenge(personId: String, username: String, aaid: String = AAID_SILENT): IssuedChallenge {
        val person = persons.getOrPut(personId) { Person(personId, username) }
        val challenge = newChallenge(person.personId).also { registrationChallenges[it.id] = it }
        val accepted = JSONArray().put(JSONArray().put(JSONObject().put("aaid", JSONArray().put(aaid))))
        val uafRequest = JSONObject()
            .put("header", header("Reg", challenge.serverData))
            .put("challenge", challenge.challenge)
            .put("username", person.username)
            .put("policy", JSONObject().put("accepted", accepted))
        return IssuedChallenge(challenge.id, JSONArray().put(uafRequest).toString())
    }

    private fun registrationChallenge(person: Person): MockResponse {
        val issued = issueRegistrationChallenge(person.personId, person.username, AAID_FACE)
        return ok(
            JSONObject()
                .put("id", issued.id)
                .put("fidoRegRequest", issued.fidoRegRequest)
                .put("status", "PENDING")
        )
    }

    private fun updateRegistrationChallenge(person: Person, challengeId: String, body: JSONObject): MockResponse {
        val challenge = registrationChallenges[challengeId]
        if (challenge == null || challenge.personId != person.personId) {
            return error(404, 1404, "Unknown registration challenge $challengeId")
        }
        if (challenge.status != "PENDING") return error(400, 1400, "Registration challenge already used")
        val response = uafResponse(body.optString("fidoRegResponse"), "Reg")
            ?: return error(400, 1400, "fidoRegResponse is not a UAF registration response")
        if (!answers(response, challenge)) {
            return error(400, 1400, "The registration response does not answer challenge $challengeId")
        }
        val registered = response.assertions.mapNotNull { it.key }
        if (registered.isEmpty()) return error(400, 1400, "The registration response carries no key")
        if (!response.assertions.all { it.selfSigned(response.fcParams) }) {
            return error(400, 1400, "The registration response is not signed with the key it registers")
        }
        val personKeys = keys.getOrPut(person.personId) { mutableListOf() }
        registered.forEach { key -> personKeys.removeAll { it.aaid == key.aaid }; personKeys.add(key) }
        challenge.status = "COMPLETE"
        return ok(
            JSONObject()
                .put("id", challenge.id)
                .put("fidoResponseMessage", "OK")
                .put("status", challenge.status)
                .put("fidoResponseCode", 1200)
        )
    }

    private fun authRequest(person: Person): MockResponse {
        val personKeys = keys[person.personId].orEmpty()
        if (personKeys.isEmpty()) return error(404, 1404, "No authenticator registered for ${person.personId}")
        val challenge = newChallenge(person.personId).also { authRequests[it.id] = it }
        val accepted = JSONArray()
        personKeys.forEach { key ->
            accepted.put(
                JSONArray().put(
                    JSONObject()
                        .put("aaid", JSONArray().put(key.aaid))
                        .put("keyIDs", JSONArray().put(key.keyId))
                )
            )
        }
        val uafRequest = JSONObject()
            .put("header", header("Auth", challenge.serverData))
            .put("challenge", challenge.challenge)
            .put("policy", JSONObject().put("accepted", accepted))
        return ok(
            JSONObject()
                .put("id", challenge.id)
                .put("fidoAuthRequest", JSONArray().put(uafRequest).toString())
                .put("status", challenge.status)
                .put("fidoResponseMessage", JSONObject.NULL)
        )
    }

    /**
     * Validates a (face) authentication response, gives no token: against the person's pending
     * auth request it answers, else as a single-shot authentication.
     */
    private fun validateAuthentication(person: Person, body: JSONObject): MockResponse {
        val fidoAuthResponse = body.optJSONObject("authRequest")?.optString("fidoAuthResponse").orEmpty()
        val answered = uafResponse(fidoAuthResponse, "Auth")?.challenge
        val pending = authRequests.values.firstOrNull {
            it.personId == person.personId && it.status == "PENDING" && it.challenge == answered
        }
        return checkAuthentication(person, fidoAuthResponse, pending)
            ?: ok(JSONObject().put("status", "SUCCESS").put("fidoResponseMessage", "OK"))
    }

    /**
     * Exchanges an authentication response for a JWT. With an id it must answer that issued auth
     * request; without one it is a single-shot authentication whose request the client made
     * itself, accepted once per challenge from a registered key.
     */
    private fun jwts(person: Person, body: JSONObject): MockResponse {
        val id = body.optString("id").takeIf { body.has("id") && !body.isNull("id") }
        val fidoAuthResponse = body.optString("fidoAuthResponse")
        val pending = id?.let {
            authRequests[it]?.takeIf { request -> request.personId == person.personId }
                ?: return error(404, 1404, "Unknown auth request $it")
        }
        checkAuthentication(person, fidoAuthResponse, pending)?.let { return it }
        val token = JSONObject().put("tokenType", "Bearer").put("encodedToken", jwt(person))
        return ok(
            JSONObject()
                .put("id", id ?: UUID.randomUUID().toString())
                .put("fidoAuthResponse", fidoAuthResponse)
                .put("status", "SUCCESS")
                .put("token", token)
        )
    }

    /** Null when the response is accepted (and the request consumed), else the refusal. */
    private fun checkAuthentication(person: Person, fidoAuthResponse: String, pending: Challenge?): MockResponse? {
        val response = uafResponse(fidoAuthResponse, "Auth")
            ?: return error(400, 1400, "fidoAuthResponse is not a UAF authentication response")
        if (pending != null) {
            if (pending.status != "PENDING") return error(400, 1400, "Auth request ${pending.id} already used")
            if (!answers(response, pending)) {
                return error(400, 1400, "The authentication response does not answer auth request ${pending.id}")
            }
        } else if (response.challenge == null || !usedSingleShotChallenges.add(response.challenge)) {
            return error(400, 1400, "The single-shot authentication response was already used")
        }
        val personKeys = keys[person.personId].orEmpty()
        val signedWith = response.assertions.mapNotNull { it.key }
        if (signedWith.isEmpty() || !signedWith.all { it in personKeys }) {
            return error(401, 1401, "The authentication response was made with a key not registered for ${person.personId}")
        }
        val signed = response.assertions.all { assertion ->
            assertion.signedBy(personKeys.first { it == assertion.key }.publicKey, response.fcParams)
        }
        if (!signed) return error(401, 1401, "The authentication response is not signed by the registered key")
        pending?.status = "SUCCESS"
        return null
    }

    private fun answers(response: UafResponse, challenge: Challenge) =
        response.serverData == challenge.serverData && response.challenge == challenge.challenge

    private class UafResponse(val serverData: String?, val challenge: String?, val fcParams: String, val assertions: List<Assertion>)

    /** A UAFV1TLV assertion's tags; a composite one (KRD, signed data) as its whole element, tag and length included. */
    private class Assertion(val tags: Map<Int, ByteArray>) {
        val key: RegisteredKey? = tags[TAG_AAID]?.let { aaid ->
            tags[TAG_KEYID]?.let { RegisteredKey(String(aaid, Charsets.US_ASCII), Base64.getUrlEncoder().withoutPadding().encodeToString(it)) }
        }

        init {
            key?.publicKey = tags[TAG_PUB_KEY]?.let { runCatching { KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(it)) }.getOrNull() }
        }

        /** A registration whose surrogate attestation is signed with the key it registers (a full one: no certificate is checked). */
        fun selfSigned(fcParams: String) = TAG_ATTESTATION_FULL in tags || signedBy(key?.publicKey, fcParams)

        /** Whether [publicKey] signed the KRD or signed data, and that data holds the hash of the client's final challenge. */
        fun signedBy(publicKey: PublicKey?, fcParams: String): Boolean = try {
            val info = tags.getValue(TAG_ASSERTION_INFO)
            val algorithm = (info[3].toInt() and 0xFF) or ((info[4].toInt() and 0xFF) shl 8)
            val signature = Signature.getInstance(if (algorithm == ALG_ECDSA_RAW) "SHA256withECDSAinP1363Format" else "SHA256withECDSA")
            signature.initVerify(publicKey)
            signature.update(tags[TAG_KRD] ?: tags.getValue(TAG_SIGNED_DATA))
            MessageDigest.isEqual(tags[TAG_FINAL_CHALLENGE_HASH], MessageDigest.getInstance("SHA-256").digest(fcParams.toByteArray())) &&
                signature.verify(tags.getValue(TAG_SIGNATURE))
        } catch (e: Exception) {
            false
        }
    }

    /** Reads the first message of a UAF response array; null unless it is of the given operation. */
    private fun uafResponse(message: String, operation: String): UafResponse? = try {
        val first = JSONArray(message).getJSONObject(0)
        val header = first.getJSONObject("header")
        if (header.optString("op") != operation) {
            null
        } else {
            val fcParams = first.getString("fcParams")
            val finalChallenge = JSONObject(String(Base64.getUrlDecoder().decode(fcParams)))
            val assertions = first.optJSONArray("assertions") ?: JSONArray()
            UafResponse(
                serverData = header.optString("serverData").ifEmpty { null },
                challenge = finalChallenge.optString("challenge").ifEmpty { null },
                fcParams = fcParams,
                assertions = (0 until assertions.length()).map {
                    Assertion(tagsOf(assertions.getJSONObject(it).optString("assertion")))
                },
            )
        }
    } catch (e: Exception) {
        null
    }

    /** The tags of a UAFV1TLV assertion (tags and lengths are 16-bit little-endian), the first of each. */
    private fun tagsOf(assertion: String): Map<Int, ByteArray> {
        val tags = HashMap<Int, ByteArray>()
        fun walk(data: ByteArray, from: Int, to: Int) {
            var at = from
            while (at + 4 <= to) {
                val tag = (data[at].toInt() and 0xFF) or ((data[at + 1].toInt() and 0xFF) shl 8)
                val length = (data[at + 2].toInt() and 0xFF) or ((data[at + 3].toInt() and 0xFF) shl 8)
                val start = at + 4
                if (start + length > to) return
                if (tag and COMPOSITE_TAG != 0) {
                    tags.putIfAbsent(tag, data.copyOfRange(at, start + length))
                    walk(data, start, start + length)
                } else {
                    tags.putIfAbsent(tag, data.copyOfRange(start, start + length))
                }
                at = start + length
            }
        }
        try {
            val data = Base64.getUrlDecoder().decode(assertion)
            walk(data, 0, data.size)
        } catch (e: IllegalArgumentException) {
        }
        return tags
    }

    private fun newChallenge(personId: String) = Challenge(
        id = UUID.randomUUID().toString(),
        personId = personId,
        challenge = randomBase64Url(32),
        serverData = randomBase64Url(24),
    )

    private fun header(operation: String, serverData: String) = JSONObject()
        .put("upv", JSONObject().put("major", 1).put("minor", 0))
        .put("op", operation)
        .put("serverData", serverData)

    private fun jwt(person: Person): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val now = System.currentTimeMillis() / 1000
        val header = JSONObject().put("alg", "HS256").put("typ", "JWT")
        val payload = JSONObject()
            .put("sub", person.personId)
            .put("username", person.username)
            .put("iat", now)
            .put("exp", now + TOKEN_LIFETIME_SECONDS)
            .put("jti", UUID.randomUUID().toString())
        val unsigned = encoder.encodeToString(header.toString().toByteArray()) + "." +
            encoder.encodeToString(payload.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(jwtKey, "HmacSHA256")) }
        return unsigned + "." + encoder.encodeToString(mac.doFinal(unsigned.toByteArray()))
    }

    private fun randomBase64Url(size: Int): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(size).also { random.nextBytes(it) })

    private fun body(request: RecordedRequest): JSONObject = try {
        JSONObject(request.body.readUtf8())
    } catch (e: Exception) {
        JSONObject()
    }

    private fun ok(json: JSONObject) = MockResponse()
        .setResponseCode(200)
        .setHeader("Content-Type", "application/json")
        .setBody(json.toString())

    private fun error(status: Int, code: Int, message: String) = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("code", code).put("message", message).toString())

    companion object {
        private val PATH = Regex("/api/persons/([^/]+)/(.+)")
        /** The authenticators the app registers (FidoDeviceAAID). */
        const val AAID_SILENT = "D409#0602"
        const val AAID_FACE = "D409#0205"
        private const val COMPOSITE_TAG = 0x1000
        private const val TAG_AAID = 0x2E0B
        private const val TAG_KEYID = 0x2E09
        private const val TAG_PUB_KEY = 0x2E0C
        private const val TAG_KRD = 0x3E03
        private const val TAG_SIGNED_DATA = 0x3E04
        private const val TAG_SIGNATURE = 0x2E06
        private const val TAG_ATTESTATION_FULL = 0x3E07
        private const val TAG_FINAL_CHALLENGE_HASH = 0x2E0A
        private const val TAG_ASSERTION_INFO = 0x2E0E
        /** UAF_ALG_SIGN_SECP256R1_ECDSA_SHA256_RAW (r and s); the DER form is the other one taken. */
        private const val ALG_ECDSA_RAW = 0x0001
        private const val TOKEN_LIFETIME_SECONDS = 3600L
    }
}
