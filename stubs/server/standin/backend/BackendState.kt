/*
 * Stand-in for the app's backend (the person, pass, companion, credential and registration
 * services and the checkpoint websocket): the in-memory state the BackendServer serves from.
 * Catalogue data (regions, service providers, services, credential types, checkpoints) is seeded
 * at start; everything else is what the app (or a test acting as a provider) stored.
 */
package standin.backend

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID

internal fun now(): String =
    OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString()

internal fun newId(): String = UUID.randomUUID().toString()

class Region(
    val id: String,
    val name: String,
    val locales: List<String>,
    val privacyPolicyUrl: String,
    val termsUrl: String,
    val createdDtm: String = now()
)

class ServiceProvider(
    val id: String,
    val name: String,
    val description: String,
    val createdDtm: String = now()
)

class Service(
    val id: String,
    val providerId: String,
    val name: String,
    val category: String,
    val credentialTypeIds: List<String>,
    val principalCredentialTypeId: String?,
    val createdDtm: String = now(),
    /** What the provider tells the holder to do with the pass (the app shows it on the pass's info screen). */
    val instructions: String? = null
)

class CredentialType(
    val id: String,
    val name: String,
    val providerName: String,
    val supportedServiceProviderIds: List<String>,
    val createdDtm: String = now()
)

class Checkpoint(val id: String, val key: String, val serviceId: String)

class Companion(
    val id: String,
    val personId: String,
    var firstName: String,
    var lastName: String,
    var dateOfBirth: String,
    var nationality: String?,
    var passportCountry: String?,
    val createdDtm: String = now(),
    var lastUpdatedDtm: String = createdDtm
)

class Message(
    val id: String,
    val type: String,
    val sourceId: String,
    val sourceName: String,
    val subject: String,
    val note: String,
    var confirmed: Boolean = false,
    val createdDtm: String = now(),
    /** An invitation's terms and conditions, which the person confirms before adding its passes. */
    val termsUrl: String? = null
)

/** An issued credential: the jwt the person holds, and whether it was cancelled. */
class IssuedCredential(
    val id: String,
    val personId: String,
    val credentialTypeId: String,
    val jwt: String,
    val notBefore: Long,
    val expiring: Long,
    var cancelled: Boolean = false,
    /** The credential it belongs with (its correlation id), if the provider issued it so. */
    val correlationId: String? = null,
    /** The claims the provider issued it with. */
    val claims: Map<String, Any?> = emptyMap()
)

/** A credential operation pushed for the person and not yet confirmed by the app. */
class CredentialOperation(val id: String, val credential: IssuedCredential?, val cancelledCredential: IssuedCredential?)

class Person(
    val id: String,
    var firstName: String,
    var lastName: String,
    var email: String,
    var status: String,
    val region: Region,
    val idxUserId: String = newId(),
    val createdDtm: String = now(),
    var lastUpdatedDtm: String = createdDtm
) {
    val extInfo = mutableListOf<String>()
    val companions = linkedMapOf<String, Companion>()
    val messages = mutableListOf<Message>()
    val credentials = mutableListOf<IssuedCredential>()
    val pendingOperations = linkedMapOf<String, CredentialOperation>()
    val piiRequests = mutableListOf<String>()
    /** Service provider id to the person's decision, per credential type href. */
    val providerDecisions = mutableMapOf<String, MutableMap<String, String>>()
    var reregistrationCode: String? = null
    var validationCode: String? = null
    val regChallenges = mutableListOf<String>()
}

/** What the stand-in "sent" by e-mail, for tests and the run log to read. */
class Mail(val to: String, val subject: String, val body: String)

class BackendState {
    var minAndroidClientAppVersion: String? = "1.0.0"
    var minIosClientAppVersion: String? = "1.0.0"

    /** While true every request is answered 503, as the backend does during maintenance. */
    @Volatile
    var unavailable = false

    val regions = mutableListOf(
        Region("region-eu", "Europe", listOf("en-GB", "fr-FR", "de-DE", "en"),
            "https://privacy.example/eu", "https://terms.example/eu"),
        Region("region-us", "United States", listOf("en-US"),
            "https://privacy.example/us", "https://terms.example/us")
    )
    val providers = mutableListOf(
        ServiceProvider("sp-air", "Air Line", "Flights and boarding"),
        ServiceProvider("sp-id", "Identity Office", "Tokenized identity")
    )
    val credentialTypes = mutableListOf(
        CredentialType("ct-boarding", "Boarding pass", "Air Line", listOf("sp-air")),
        CredentialType("ct-identity", "Tokenized identity", "Identity Office", listOf("sp-air", "sp-id"))
    )
    val services = mutableListOf(
        Service("svc-flight", "sp-air", "Flight", "FLIGHT", listOf("ct-boarding", "ct-identity"), "ct-boarding"),
        Service("svc-interline", "sp-air", "Interline flight", "FLIGHT", listOf("ct-boarding"), "ct-boarding"),
        Service("svc-identity", "sp-id", "Tokenized identity", "IDENTITY", listOf("ct-identity"), "ct-identity")
    )
    val checkpoints = mutableListOf(Checkpoint("cp-gate-1", "gate-1-key", "svc-flight"))
    var tokenizedIdentityServiceId = "svc-identity"
    var interlineServiceId = "svc-interline"

    /** Invitation messages a provider handed out, by their code. */
    val invitations = mutableMapOf<String, Message>()

    val persons = linkedMapOf<String, Person>()
    val mails = mutableListOf<Mail>()

    /** Results of checkpoint sessions: checkpoint id to (person id, result). */
    val checkpointResults = mutableListOf<Triple<String, String, String>>()

    fun regionFor(languageTag: String?): Region? {
        val tag = languageTag ?: return null
        return regions.firstOrNull { region -> region.locales.any { it.equals(tag, true) } }
            ?: regions.firstOrNull { region -> region.locales.any { it.equals(tag.substringBefore('-'), true) } }
    }
}
