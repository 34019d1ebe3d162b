/*
 * Stand-in for the app's backend, which no one can run here: a small HTTP and websocket server on
 * loopback (okhttp3 MockWebServer with a dispatcher) serving the endpoints of PublicApi, PassApi,
 * CompanionApi, CredentialsApi, RegistrationApi, UserApi and the checkpoint websocket
 * (CheckpointApi) from the in-memory BackendState, in the JSON the app's Moshi models read.
 * Person requests must carry a bearer token this server or the IDX stand-in (standin.idx, mounted on
 * the paths this server does not serve, through `fallback`, and sharing its signing key) issued.
 * Run alone: `main` prints the host:port to give as -Dbackend.host.
 */
package standin.backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.net.InetAddress
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import standin.idx.IdxServer

class BackendServer(val state: BackendState = BackendState()) : Dispatcher() {

    private val jwtKey = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val secret = SecretKeySpec(jwtKey, "HmacSHA256")

    /** The IDX stand-in: it signs its JWTs with this server's key, so both accept them. */
    val idx = IdxServer(jwtKey)

    /** Handler for the paths this server does not serve: the IDX stand-in, unless replaced. */
    @Volatile
    var fallback: Dispatcher? = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse =
            idx.handle(request) ?: error(404, 404, "No such endpoint: ${request.method} ${request.path}")
    }

    private val server = MockWebServer()
    private val moshi = Moshi.Builder().build()
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )
    private val anyAdapter = moshi.adapter(Any::class.java)
    private val sockets = ConcurrentHashMap<String, CheckpointSocket>()

    /** host:port of the running server, the value for BuildConfig's backend host. */
    val host: String get() = "${server.hostName}:${server.port}"

    /** Starts on the given loopback port (0: any free one). */
    fun start(port: Int = 0): BackendServer {
        server.dispatcher = this
        server.start(InetAddress.getLoopbackAddress(), port)
        return this
    }

    fun stop() = server.shutdown()

    fun url(path: String): HttpUrl = server.url(path)

    // ---- tokens ------------------------------------------------------------------------------

    /** Issues a signed JWT for the person, valid for ttlSeconds. */
    fun issueToken(personId: String, audience: String = "person", ttlSeconds: Long = 3600, claims: Map<String, Any?> = emptyMap()): String {
        val nowSeconds = System.currentTimeMillis() / 1000
        val header = encode(mapAdapter.toJson(mapOf("alg" to "HS256", "typ" to "JWT")).toByteArray())
        val payload = encode(mapAdapter.toJson(claims + mapOf(
            "sub" to personId, "aud" to audience, "iat" to nowSeconds,
            "exp" to nowSeconds + ttlSeconds, "jti" to newId()
        )).toByteArray())
        return "$header.$payload.${sign("$header.$payload")}"
    }

    /** The claims of a token this server signed and that has not expired, or null. */
    fun claimsOf(token: String?): Map<String, Any?>? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = mapAdapter.fromJson(String(Base64.getUrlDecoder().decode(parts[1]))) ?: return null
        val exp = (claims["exp"] as? Number)?.toLong() ?: return null
        return claims.takeIf { exp > System.currentTimeMillis() / 1000 }
    }

    private fun encode(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun sign(data: String): String =
        encode(Mac.getInstance("HmacSHA256").apply { init(secret) }.doFinal(data.toByteArray()))

    // ---- provider side (what a credential provider or a checkpoint does) ----------------------

    /**
     * A provider issues a credential of the type to the person (with its own claims, e.g. notes, and
     * correlated to an earlier credential, as a traveller's pass to its booking); the app fetches it
     * as a pushed operation.
     */
    fun pushCredential(
        personId: String, credentialTypeId: String, claims: Map<String, Any?> = emptyMap(), correlatedTo: IssuedCredential? = null
    ): IssuedCredential = synchronized(state) {
        val person = state.persons.getValue(personId)
        val type = state.credentialTypes.first { it.id == credentialTypeId }
        val nowSeconds = System.currentTimeMillis() / 1000
        val credentialId = newId()
        // The app reads a credential's type from its glide_type claim ("did:glide:" + the type's href).
        val typeClaim = mapOf("glide_type" to "did:glide:" + href("/api/credentialTypes/${type.id}"))
        val jwt = issueToken(personId, "credential", 30L * 24 * 3600,
            typeClaim + claims + mapOf("cid" to credentialId, "credentialTypeId" to type.id))
        val credential = IssuedCredential(credentialId, personId, type.id, jwt, nowSeconds, nowSeconds + 30L * 24 * 3600,
            correlationId = correlatedTo?.id, claims = claims)
        person.credentials += credential
        val operation = CredentialOperation(newId(), credential, null)
        person.pendingOperations[operation.id] = operation
        credential
    }

    /** A provider sends the person a notification message. */
    fun notifyPerson(personId: String, subject: String, note: String): Message = synchronized(state) {
        val provider = state.providers.first()
        Message(newId(), "PERSON_NOTIFICATION", provider.id, provider.name, subject, note).also {
            state.persons.getValue(personId).messages += it
        }
    }

    /** A provider hands out an invitation to its services under a code (with terms to accept, if given). */
    fun inviteWithCode(code: String, providerId: String, subject: String, termsUrl: String? = null): Message = synchronized(state) {
        val provider = state.providers.first { it.id == providerId }
        Message(newId(), "INVITATION", provider.id, provider.name, subject, "Join ${provider.name}", termsUrl = termsUrl).also {
            state.invitations[code] = it
        }
    }

    /** A checkpoint scans the key a person's app shows; the person's socket gets the session info. */
    fun scanAtCheckpoint(checkpointId: String, key: String): Boolean {
        val checkpoint = state.checkpoints.first { it.id == checkpointId }
        val socket = sockets[key] ?: return false
        socket.startSession(checkpoint)
        return true
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (state.unavailable) return error(503, 503, "Service unavailable")
        val url = request.requestUrl ?: return error(400, 400, "Bad request")
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        if (segments == listOf("persons") && request.getHeader("Upgrade").equals("websocket", true)) {
            return openCheckpointSocket(request, url)
        }
        return try {
            synchronized(state) { route(request, url, segments) }
                ?: fallback?.dispatch(request)
                ?: error(404, 404, "No such endpoint: ${request.method} ${url.encodedPath}")
        } catch (e: HttpFailure) {
            error(e.status, e.code, e.message ?: "")
        }
    }

    private class HttpFailure(val status: Int, val code: Int, message: String) : Exception(message)

    private fun fail(status: Int, code: Int, message: String): Nothing = throw HttpFailure(status, code, message)

    private fun error(status: Int, code: Int, message: String) =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
            .setBody(mapAdapter.toJson(mapOf("code" to code, "message" to message)))

    private fun json(body: Any?) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(anyAdapter.toJson(body))

    private fun ok() = MockResponse().setResponseCode(200)

    private fun bodyOf(request: RecordedRequest): Map<String, Any?> =
        mapAdapter.fromJson(request.body.readUtf8()) ?: fail(400, 400, "Missing body")

    /** The person the bearer token names; 401 code 7 once that person no longer exists. */
    private fun authorizedPerson(request: RecordedRequest, personId: String? = null): Person {
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        val claims = claimsOf(token) ?: fail(401, 3, "Invalid or expired token")
        val person = state.persons[claims["sub"]] ?: fail(401, 7, "Session expired")
        if (personId != null && person.id != personId) fail(403, 403, "Token is for another person")
        return person
    }

    private fun route(request: RecordedRequest, url: HttpUrl, s: List<String>): MockResponse? {
        val method = request.method ?: ""
        return when {
            method == "GET" && s == listOf("systemStatus") -> json(mapOf(
                "minAndroidClientAppVersion" to state.minAndroidClientAppVersion,
                "minIosClientAppVersion" to state.minIosClientAppVersion,
                "trustedCheckpoints" to state.checkpoints.map { it.id }
            ))
            method == "GET" && s == listOf("ping") -> ok()
            method == "GET" && s.size == 4 && s[0] == "emailValidation" && s[2] == "validationCodes" -> validateEmail(s[1], s[3])
            s.firstOrNull() != "api" -> null
            method == "GET" && s.size == 4 && s[1] == "regions" && s[2] == "locales" ->
                json(regionJson(state.regionFor(s[3]) ?: fail(404, 404, "No region for ${s[3]}")))
            method == "POST" && s == listOf("api", "persons") -> createPerson(request)
            method == "GET" && s == listOf("api", "persons", "sendReregistrationEmail") -> sendReregistrationEmail(url)
            method == "GET" && s.size == 5 && s[1] == "persons" && s[3] == "reregister" -> reregister(s[2], s[4])
            method == "GET" && s == listOf("api", "messages", "codes") -> {
                authorizedPerson(request)
                val code = url.queryParameter("code")
                json(invitationJson(state.invitations[code] ?: fail(404, 404, "No invitation for $code")))
            }
            s.getOrNull(1) == "serviceProviders" -> serviceProviders(request, s)
            s.getOrNull(1) == "credentialTypes" -> credentialTypes(request, s)
            s.getOrNull(1) == "persons" && s.size >= 3 -> personRoute(request, url, method, s)
            else -> null
        }
    }

    private fun serviceProviders(request: RecordedRequest, s: List<String>): MockResponse? {
        authorizedPerson(request)
        if (request.method != "GET") return null
        return when (s.size) {
            2 -> json(pagination(state.providers.map(::providerJson)))
            4 -> if (s[3] == "services") json(pagination(state.services.filter { it.providerId == s[2] }.map(::serviceJson))) else null
            5 -> json(serviceJson(state.services.firstOrNull { it.id == s[4] && it.providerId == s[2] }
                ?: fail(404, 50, "No service ${s[4]}")))
            else -> null
        }
    }

    private fun credentialTypes(request: RecordedRequest, s: List<String>): MockResponse? {
        authorizedPerson(request)
        return when (s.getOrNull(2)) {
            // The app fetches the service these name by URL: the answer is the service's href.
            "getTokenizedIdentityServiceId" -> json(mapOf("tokenizedIdentityServiceId" to serviceHref(state.tokenizedIdentityServiceId)))
            "getInterlineServiceId" -> json(mapOf("interlineServiceId" to serviceHref(state.interlineServiceId)))
            null -> null
            else -> json(credentialTypeJson(state.credentialTypes.firstOrNull { it.id == s[2] }
                ?: fail(404, 404, "No credential type ${s[2]}")))
        }
    }

    private fun createPerson(request: RecordedRequest): MockResponse {
        val body = bodyOf(request)
        val email = body["email"] as? String ?: fail(400, 400, "email is required")
        if (state.persons.values.any { it.email.equals(email, true) }) fail(409, 305, "A person with $email exists")
        val region = state.regionFor(request.getHeader("Accept-Language")) ?: state.regions.first()
        val person = Person(newId(), body["firstName"] as? String ?: "", body["lastName"] as? String ?: "",
            email, "PENDING", region)
        state.persons[person.id] = person
        idx.addPerson(person.id, person.idxUserId)
        sendValidationEmail(person)
        return json(createdPersonJson(person))
    }

    /** The person stays PENDING until the link of this mail is followed. */
    private fun sendValidationEmail(person: Person) {
        val code = person.validationCode ?: newId().also { person.validationCode = it }
        state.mails += Mail(person.email, "Validate your e-mail", href("/emailValidation/${person.id}/validationCodes/$code"))
    }

    private fun validateEmail(personId: String, code: String): MockResponse {
        val person = state.persons[personId] ?: fail(404, 404, "No person $personId")
        if (person.validationCode != code) fail(400, 400, "Wrong validation code")
        person.status = "ACTIVE"
        return ok()
    }

    private fun sendReregistrationEmail(url: HttpUrl): MockResponse {
        val email = url.queryParameter("email")
        val person = state.persons.values.firstOrNull { it.email.equals(email, true) }
            ?: fail(404, 404, "No person with $email")
        val code = (100000..999999).random().toString()
        person.reregistrationCode = code
        state.mails += Mail(person.email, "Re-registration code", href("/emailValidation/${person.id}/reregistrationCodes/$code"))
        return ok()
    }

    private fun reregister(personId: String, code: String): MockResponse {
        val person = state.persons[personId] ?: fail(404, 404, "No person $personId")
        if (person.reregistrationCode == null || person.reregistrationCode != code) fail(400, 323, "Wrong re-registration code")
        person.reregistrationCode = null
        return json(createdPersonJson(person))
    }

    private fun personRoute(request: RecordedRequest, url: HttpUrl, method: String, s: List<String>): MockResponse? {
        val rest = s.drop(3)
        val served = setOf("ext", "services", "jwts", "privacy-url", "validationEmail", "piiRequests", "messages",
            "companions", "credentialOps", "credentials", "associatedServiceProviders")
        if (rest.isNotEmpty() && (rest[0] !in served || rest[0] == "jwts" && method != "GET")) return null
        val person = authorizedPerson(request, s[2])
        return when {
            rest.isEmpty() && method == "GET" -> json(mapOf("status" to person.status, "email" to person.email))
            rest.isEmpty() && method == "POST" -> {
                val body = bodyOf(request)
                (body["firstName"] as? String)?.let { person.firstName = it }
                (body["lastName"] as? String)?.let { person.lastName = it }
                (body["email"] as? String)?.let { person.email = it }
                (body["status"] as? String)?.let { person.status = it }
                person.lastUpdatedDtm = now()
                ok()
            }
            rest.isEmpty() && method == "DELETE" -> {
                state.persons.remove(person.id)
                idx.removePerson(person.id)
                ok()
            }
            rest == listOf("ext") && method == "POST" -> {
                val extInfo = bodyOf(request)["extInfo"] as? String ?: fail(400, 400, "extInfo is required")
                person.extInfo += extInfo
                json(mapOf("status" to "OK", "message" to "Stored ${person.extInfo.size} ext info entries"))
            }
            rest == listOf("services") && method == "GET" -> {
                val name = url.queryParameter("name") ?: "%"
                val category = url.queryParameter("category")
                val matching = state.services.filter {
                    (category == null || it.category == category) && likeMatches(name, it.name)
                }
                json(page(matching.map(::serviceJson), url))
            }
            rest.size == 2 && rest[0] == "jwts" && method == "GET" -> {
                val audience = when (rest[1]) {
                    "restrictedForTI" -> "TI"
                    "restrictedForCP" -> "CP"
                    else -> return null
                }
                MockResponse().setHeader("Content-Type", "text/plain").setBody(issueToken(person.id, audience, 600))
            }
            rest == listOf("privacy-url") && method == "GET" -> json(mapOf(
                "privatePolicyUrl" to person.region.privacyPolicyUrl,
                "dataStorageConsentUrl" to person.region.termsUrl
            ))
            rest == listOf("validationEmail", "resend") && method == "GET" -> {
                sendValidationEmail(person)
                ok()
            }
            rest == listOf("piiRequests") && method == "POST" -> {
                person.piiRequests += now()
                state.mails += Mail(person.email, "Your data", "Data of ${person.firstName} ${person.lastName}, extInfo ${person.extInfo}")
                ok()
            }
            rest.firstOrNull() == "messages" -> messages(person, url, method, rest)
            rest.firstOrNull() == "companions" -> companions(request, person, method, rest)
            rest.firstOrNull() == "credentialOps" -> credentialOps(request, person, url, method, rest)
            rest == listOf("credentials", "cancel") && method == "POST" -> cancelCredential(request, person)
            rest.firstOrNull() == "associatedServiceProviders" -> associatedProviders(request, person, url, method, rest)
            else -> null
        }
    }

    private fun messages(person: Person, url: HttpUrl, method: String, rest: List<String>): MockResponse? = when {
        rest == listOf("messages", "received") && method == "GET" -> {
            val type = url.queryParameter("messageType")
            val newestFirst = url.queryParameter("newestFirst") != "false"
            val matching = person.messages.filter { type == null || it.type == type }
                .let { if (newestFirst) it.reversed() else it }
            json(page(matching.map { notificationJson(person, it) }, url))
        }
        rest == listOf("messages", "received") && method == "DELETE" -> {
            val type = url.queryParameter("messageType")
            person.messages.removeAll { type == null || it.type == type }
            ok()
        }
        rest.size == 3 && rest[2] == "confirm" && method == "GET" -> {
            val message = (person.messages + state.invitations.values).firstOrNull { it.id == rest[1] }
                ?: fail(404, 404, "No message ${rest[1]}")
            message.confirmed = true
            ok()
        }
        rest.size == 2 && method == "DELETE" -> {
            if (!person.messages.removeAll { it.id == rest[1] }) fail(404, 404, "No message ${rest[1]}")
            ok()
        }
        else -> null
    }

    private fun companions(request: RecordedRequest, person: Person, method: String, rest: List<String>): MockResponse? {
        val companionId = rest.getOrNull(1)
        fun companion() = person.companions[companionId] ?: fail(404, 404, "No companion $companionId")
        return when {
            companionId == null && method == "GET" -> json(person.companions.values.map { companionJson(it) })
            companionId == null && method == "POST" -> {
                val body = bodyOf(request)
                val attributes = privateAttributes(body)
                val companion = Companion(newId(), person.id, body["firstName"] as? String ?: "",
                    body["lastName"] as? String ?: "", attributes["dateOfBirth"] as? String ?: fail(400, 400, "dateOfBirth is required"),
                    attributes["nationality"] as? String, attributes["passportCountry"] as? String)
                person.companions[companion.id] = companion
                json(companionJson(companion))
            }
            companionId != null && method == "GET" -> json(companionJson(companion()))
            companionId != null && method == "PUT" -> {
                val companion = companion()
                val body = bodyOf(request)
                val attributes = privateAttributes(body)
                (body["firstName"] as? String)?.let { companion.firstName = it }
                (body["lastName"] as? String)?.let { companion.lastName = it }
                (attributes["dateOfBirth"] as? String)?.let { companion.dateOfBirth = it }
                companion.nationality = attributes["nationality"] as? String
                companion.passportCountry = attributes["passportCountry"] as? String
                companion.lastUpdatedDtm = now()
                ok()
            }
            companionId != null && method == "DELETE" -> {
                companion()
                person.companions.remove(companionId)
                ok()
            }
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun privateAttributes(body: Map<String, Any?>): Map<String, Any?> =
        ((body["privateInfo"] as? Map<String, Any?>)?.get("extendedAttributes") as? Map<String, Any?>).orEmpty()

    @Suppress("UNCHECKED_CAST")
    private fun credentialOps(request: RecordedRequest, person: Person, url: HttpUrl, method: String, rest: List<String>): MockResponse? = when {
        rest.size == 1 && method == "GET" -> json(page(person.pendingOperations.values.map { operationJson(person, it) }, url))
        rest == listOf("credentialOps", "successes") && method == "POST" -> {
            (bodyOf(request)["successes"] as? List<Map<String, Any?>>).orEmpty()
                .forEach { person.pendingOperations.remove(it["credentialOpId"]) }
            ok()
        }
        else -> null
    }

    private fun cancelCredential(request: RecordedRequest, person: Person): MockResponse {
        val jwt = bodyOf(request)["jwt"] as? String
        val credential = person.credentials.firstOrNull { it.jwt == jwt && !it.cancelled }
            ?: fail(404, 404, "No active credential for this jwt")
        credential.cancelled = true
        val type = state.credentialTypes.first { it.id == credential.credentialTypeId }
        return json(mapOf(
            "status" to "CANCELLED", "notBeforeDtm" to credential.notBefore, "id" to credential.id,
            "cid" to credential.id, "eid" to person.idxUserId, "expiringDtm" to credential.expiring,
            "credentialProviderName" to type.providerName, "type" to type.id, "credentialTypeName" to type.name,
            "issuer" to type.providerName, "subject" to person.id, "claims" to mapAdapter.toJson(credential.claims)
        ))
    }

    @Suppress("UNCHECKED_CAST")
    private fun associatedProviders(request: RecordedRequest, person: Person, url: HttpUrl, method: String, rest: List<String>): MockResponse? = when {
        rest == listOf("associatedServiceProviders", "byCredentialType") && method == "GET" -> {
            val typeId = url.queryParameter("credentialTypeHref")?.substringAfterLast('/')
            val type = state.credentialTypes.firstOrNull { it.id == typeId } ?: fail(404, 404, "No credential type $typeId")
            json(state.providers.filter { it.id in type.supportedServiceProviderIds }.map(::providerJson))
        }
        rest == listOf("associatedServiceProviders", "notify") && method == "POST" -> {
            val body = bodyOf(request)
            val typeHref = body["credentialTypeHref"] as? String ?: fail(400, 400, "credentialTypeHref is required")
            val decisions = person.providerDecisions.getOrPut(typeHref) { mutableMapOf() }
            (body["spHrefWithPermissions"] as? List<Map<String, Any?>>).orEmpty().forEach {
                decisions[(it["serviceProviderHref"] as String).substringAfterLast('/')] = it["permissionDecision"] as String
            }
            ok()
        }
        else -> null
    }

    /** The SQL LIKE pattern the app sends as a name filter ("%" matches everything). */
    private fun likeMatches(pattern: String, value: String): Boolean =
        Regex(pattern.split('%').joinToString(".*") { Regex.escape(it) }, RegexOption.IGNORE_CASE).matches(value)

    // ---- JSON shapes -------------------------------------------------------------------------

    private fun href(path: String) = server.url(path).toString()

    private fun serviceHref(serviceId: String) =
        href("/api/serviceProviders/${state.services.first { it.id == serviceId }.providerId}/services/$serviceId")

    private fun regionJson(region: Region) = mapOf(
        "approvals" to mapOf(
            "privacyPolicy" to mapOf("mandatory" to true, "name" to "Privacy policy", "url" to region.privacyPolicyUrl),
            "termsAndConditions" to mapOf("mandatory" to true, "name" to "Terms and conditions", "url" to region.termsUrl)
        ),
        "createdDtm" to region.createdDtm, "description" to region.name, "id" to region.id,
        "locales" to region.locales, "name" to region.name, "status" to "ACTIVE"
    )

    /** The answer to a (re-)registration: the person, a fresh bearer token and the IDX's FIDO challenge. */
    private fun createdPersonJson(person: Person): Map<String, Any?> {
        val challenge = idx.newRegistrationChallenge(person.id) ?: fail(500, 500, "IDX does not know ${person.id}")
        person.regChallenges += challenge.getString("id")
        return mapOf(
            "createdDtm" to person.createdDtm, "email" to person.email, "firstName" to person.firstName,
            "id" to person.id, "idxId" to person.idxUserId, "idxInstanceId" to "idx-instance",
            "idxTenant" to "idx-tenant", "idxUserId" to person.idxUserId, "lastName" to person.lastName,
            "lastUpdatedDtm" to person.lastUpdatedDtm, "region" to regionJson(person.region),
            "sessionInfo" to mapOf(
                "regChallenges" to listOf(mapOf("fidoRegRequest" to challenge.getString("fidoRegRequest"),
                    "id" to challenge.getString("id"), "status" to challenge.getString("status"))),
                "bearerToken" to issueToken(person.id)
            ),
            "status" to person.status,
            "tenant" to mapOf(
                "createdDtm" to person.region.createdDtm, "id" to "tenant-${person.region.id}",
                "idTokenInfo" to mapOf("audience" to "person", "issuer" to href("/"), "timeToLive" to 3600),
                "lastUpdatedDtm" to person.region.createdDtm, "name" to person.region.name, "status" to "ACTIVE"
            )
        )
    }

    private fun providerJson(provider: ServiceProvider) = mapOf(
        "createdDtm" to provider.createdDtm, "description" to provider.description, "icon" to href("/icons/${provider.id}.png"),
        "id" to provider.id, "lastUpdatedDtm" to provider.createdDtm, "name" to provider.name, "status" to "ACTIVE",
        "visibility" to "PUBLIC", "href" to href("/api/serviceProviders/${provider.id}")
    )

    private fun serviceJson(service: Service) = mapOf(
        "credentialPolicy" to mapOf(
            "credentialTypes" to service.credentialTypeIds.map { href("/api/credentialTypes/$it") },
            "credentialTypesWithNote" to emptyList<String>(),
            "userCredentialType" to service.principalCredentialTypeId?.let { href("/api/credentialTypes/$it") },
            "principalCredentialType" to service.principalCredentialTypeId?.let { href("/api/credentialTypes/$it") }
        ),
        "createdDtm" to service.createdDtm, "description" to service.name, "icon" to href("/icons/${service.id}.png"),
        "id" to service.id, "identityPolicy" to "NONE", "lastUpdatedDtm" to service.createdDtm, "name" to service.name,
        "serviceProvider" to providerJson(state.providers.first { it.id == service.providerId }),
        "status" to "ACTIVE", "optionalInfo" to mapOf("showQR" to "true", "customQR" to "false", "instructions" to service.instructions),
        "extendedName" to service.name, "category" to service.category
    )

    private fun credentialTypeJson(type: CredentialType): Map<String, Any?> {
        val form = mapOf("connectTimeout" to 30, "contentType" to "application/json", "headers" to emptyMap<String, Any>(),
            "proxyPort" to 0, "readTimeout" to 30, "url" to href("/forms/${type.id}/verify"))
        return mapOf(
            "createdDtm" to type.createdDtm,
            "credentialProvider" to mapOf("createdDtm" to type.createdDtm, "description" to type.providerName,
                "icon" to href("/icons/${type.id}.png"), "id" to "cp-${type.id}", "issuer" to type.providerName,
                "lastUpdatedDtm" to type.createdDtm, "name" to type.providerName, "status" to "ACTIVE"),
            "description" to type.name, "icon" to href("/icons/${type.id}.png"), "id" to type.id,
            "issuanceService" to mapOf("webPageIssuance" to mapOf("parameters" to mapOf("captureForm" to null),
                "requestedAttributes" to listOf("firstName", "lastName"), "type" to "WEB_PAGE",
                "url" to href("/issue/${type.id}"), "verificationService" to form)),
            "lastUpdatedDtm" to type.createdDtm, "name" to type.name, "status" to "ACTIVE",
            "supportedServiceProviders" to type.supportedServiceProviderIds.map { href("/api/serviceProviders/$it") },
            "visibility" to "PUBLIC", "extendedName" to type.name, "href" to href("/api/credentialTypes/${type.id}")
        )
    }

    private fun companionJson(companion: Companion) = mapOf(
        "createdDtm" to companion.createdDtm, "firstName" to companion.firstName,
        "href" to href("/api/persons/${companion.personId}/companions/${companion.id}"), "id" to companion.id,
        "lastName" to companion.lastName, "lastUpdatedDtm" to companion.lastUpdatedDtm, "personId" to companion.personId,
        "privateInfo" to mapOf("extendedAttributes" to mapOf("dateOfBirth" to companion.dateOfBirth,
            "nationality" to companion.nationality, "passportCountry" to companion.passportCountry))
    )

    private fun notificationJson(person: Person, message: Message) = mapOf(
        "createdDtm" to message.createdDtm, "destId" to person.id, "destName" to "${person.firstName} ${person.lastName}",
        "destType" to "PERSON", "emailTo" to person.email, "id" to message.id, "note" to message.note,
        "sourceId" to message.sourceId, "sourceName" to message.sourceName, "sourceType" to "SERVICE_PROVIDER",
        "subject" to message.subject, "type" to message.type
    )

    private fun invitationJson(message: Message) = mapOf(
        "createdDtm" to message.createdDtm, "destName" to "", "destType" to "PERSON", "emailTo" to "", "id" to message.id,
        "info" to mapOf("invitation" to mapOf(
            "serviceUrls" to state.services.filter { it.providerId == message.sourceId }
                .map { href("/api/serviceProviders/${it.providerId}/services/${it.id}") },
            "associationRequest" to message.termsUrl?.let { mapOf("termsAndConditionsUrl" to it) })),
        "note" to message.note, "sourceId" to message.sourceId, "sourceName" to message.sourceName,
        "sourceType" to "SERVICE_PROVIDER", "subject" to message.subject, "type" to message.type
    )

    private fun operationJson(person: Person, operation: CredentialOperation): Map<String, Any?> {
        val issued = operation.credential?.let { credential ->
            val type = state.credentialTypes.first { it.id == credential.credentialTypeId }
            mapOf("credential" to mapOf(
                "correlationId" to (credential.correlationId ?: credential.id), "credentialProviderId" to "cp-${type.id}",
                "credentialProviderName" to type.providerName, "credentialTypeId" to type.id,
                "credentialTypeName" to type.name, "href" to href("/api/credentialTypes/${type.id}"),
                "id" to credential.id, "extId" to credential.id, "jwt" to credential.jwt, "statusCheckCount" to 0
            ), "notification" to null)
        }
        val cancelled = operation.cancelledCredential?.let { mapOf("credentialExtId" to it.id, "notification" to null) }
        return mapOf("info" to mapOf("issueInfo" to issued, "cancelInfo" to cancelled), "id" to operation.id,
            "person" to mapOf("id" to person.id))
    }

    /** BaseListPagination: the whole list as one page. */
    private fun pagination(list: List<Any?>) = mapOf(
        "list" to list, "first" to true, "last" to true, "number" to 0, "numberOfElements" to list.size,
        "size" to list.size, "totalElements" to list.size, "totalPages" to 1
    )

    /** BaseListResponseRaw: the page the query's page and size ask for. */
    private fun page(all: List<Any?>, url: HttpUrl): Map<String, Any?> {
        val size = url.queryParameter("size")?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        val number = url.queryParameter("page")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val content = all.drop(number * size).take(size)
        val totalPages = (all.size + size - 1) / size
        val sort = mapOf("sorted" to false, "unsorted" to true, "empty" to true)
        return mapOf(
            "content" to content, "first" to (number == 0), "last" to (number >= totalPages - 1),
            "number" to number, "numberOfElements" to content.size,
            "pageable" to mapOf("pageNumber" to number, "pageSize" to size, "offset" to number * size, "paged" to true, "unpaged" to false,
                "sort" to sort),
            "size" to size, "sort" to sort,
            "totalElements" to all.size, "totalPages" to totalPages
        )
    }

    // ---- checkpoint websocket ----------------------------------------------------------------

    private fun openCheckpointSocket(request: RecordedRequest, url: HttpUrl): MockResponse {
        val token = request.getHeader("Cookie")?.split(';')?.map { it.trim() }
            ?.firstOrNull { it.startsWith("X-AccessToken=") }?.removePrefix("X-AccessToken=")
        val personId = synchronized(state) { claimsOf(token)?.get("sub")?.takeIf { it in state.persons } as String? }
        val key = url.queryParameter("checkpointKey") ?: newId()
        val active = url.queryParameter("active") == "true"
        return MockResponse().withWebSocketUpgrade(CheckpointSocket(personId, key, active))
    }

    /**
     * One person's checkpoint session. Displaying (active) it waits under its key until a checkpoint
     * scans it; scanning (not active) the key is the checkpoint's, and the session starts at once.
     * The person then presents credential jwts; the result is pushed back and recorded.
     */
    inner class CheckpointSocket(private val personId: String?, private var key: String, private val active: Boolean) :
        WebSocketListener() {

        private var webSocket: WebSocket? = null
        private var checkpoint: Checkpoint? = null

        private fun send(message: Map<String, Any?>) {
            webSocket?.send(mapAdapter.toJson(message))
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            this.webSocket = webSocket
            if (personId == null) {
                send(mapOf("error" to mapOf("code" to 401, "message" to "Invalid token")))
                webSocket.close(1008, "Invalid token")
                return
            }
            if (active) {
                sockets[key] = this
            } else {
                val scanned = synchronized(state) { state.checkpoints.firstOrNull { it.key == key } }
                if (scanned == null) {
                    send(mapOf("error" to mapOf("code" to 404, "message" to "Unknown checkpoint")))
                } else {
                    startSession(scanned)
                }
            }
        }

        fun startSession(checkpoint: Checkpoint) {
            this.checkpoint = checkpoint
            val service = synchronized(state) { state.services.first { it.id == checkpoint.serviceId } }
            send(mapOf("sessionInfo" to mapOf("serviceDetails" to mapOf(
                "href" to href("/api/serviceProviders/${service.providerId}/services/${service.id}"),
                "id" to service.id, "name" to service.name,
                "credentialPolicy" to mapOf("credentialTypes" to service.credentialTypeIds.map { href("/api/credentialTypes/$it") })
            ))))
        }

        @Suppress("UNCHECKED_CAST")
        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = mapAdapter.fromJson(text).orEmpty()
            when {
                message["addKey"] != null -> {
                    val newKey = (message["addKey"] as Map<String, Any?>)["key"] as? String
                    if (newKey == null) {
                        send(mapOf("error" to mapOf("code" to 400, "message" to "Missing key")))
                    } else {
                        sockets[newKey] = this
                        key = newKey
                        send(mapOf("response" to mapOf("code" to 200, "message" to "Key added")))
                    }
                }
                message["presentedCredentials"] != null ->
                    checkCredentials(message["presentedCredentials"] as List<String>)
                else -> send(mapOf("error" to mapOf("code" to 400, "message" to "Unknown message")))
            }
        }

        private fun checkCredentials(jwts: List<String>) {
            val checkpoint = checkpoint
            if (checkpoint == null) {
                send(mapOf("error" to mapOf("code" to 409, "message" to "No checkpoint session yet")))
                return
            }
            val (accepted, required) = synchronized(state) {
                val service = state.services.first { it.id == checkpoint.serviceId }
                val person = state.persons[personId]
                val valid = jwts.mapNotNull { jwt ->
                    person?.credentials?.firstOrNull { it.jwt == jwt && !it.cancelled && claimsOf(jwt) != null }
                }
                valid.map { it.credentialTypeId }.distinct().count { it in service.credentialTypeIds } to 1
            }
            send(mapOf("response" to mapOf("code" to 200, "message" to "${jwts.size} credentials received")))
            send(mapOf("progress" to mapOf("currentValue" to minOf(accepted, required), "maxValue" to required)))
            val result = if (accepted >= required) "SUCCESS" else "FAIL"
            synchronized(state) { state.checkpointResults += Triple(checkpoint.id, personId!!, result) }
            send(mapOf("complete" to mapOf("result" to result,
                "message" to if (result == "SUCCESS") "Welcome" else "No valid credential for ${checkpoint.id}")))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sockets.values.remove(this)
            webSocket.close(code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets.values.remove(this)
        }
    }
}

/** Starts the stand-in on loopback and keeps it running; prints the host:port for -Dbackend.host. */
fun main() {
    val server = BackendServer().start()
    println("backend stand-in on ${server.host}")
    Thread.currentThread().join()
}

/**
 * The one stand-in of a test run: started on first use, and BuildConfig's backend host setting
 * (the backend.host property) pointed at it, as the run command does.
 */
object BackendStandIn {
    val server: BackendServer by lazy {
        BackendServer().start().also { System.setProperty("backend.host", it.host) }
    }
}
