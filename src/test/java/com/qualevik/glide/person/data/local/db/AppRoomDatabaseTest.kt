/*
 * Stores one pass graph through the DAOs of an in-memory AppRoomDatabase, then reads it back as a
 * single relation. pass-1 links to sp-1 through serviceProviderId, and to ct-1 through
 * PassCredentialTypeCrossRef. ct-1 links to cred-1 through CredentialTypeCredentialCrossRef.
 * observePassWithCredentials follows these links, and getPassJwts follows them down to the JWTs.
 * The plain Application from Config keeps the app's own Application from being created.
 */
package com.qualevik.glide.person.data.local.db

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.qualevik.glide.person.data.local.db.entity.CredentialEntity
import com.qualevik.glide.person.data.local.db.entity.CredentialProviderEmbedded
import com.qualevik.glide.person.data.local.db.entity.CredentialTypeCredentialCrossRef
import com.qualevik.glide.person.data.local.db.entity.CredentialsTypeEntity
import com.qualevik.glide.person.data.local.db.entity.PassCredentialTypeCrossRef
import com.qualevik.glide.person.data.local.db.entity.PassEntity
import com.qualevik.glide.person.data.local.db.entity.ServiceProviderEntity
import com.qualevik.glide.person.domain.passes.model.FormService
import com.qualevik.glide.person.domain.passes.model.Headers
import com.qualevik.glide.person.domain.passes.model.Parameters
import com.qualevik.glide.person.domain.passes.model.WebPageIssuance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * AppRoomDatabase through its generated _Impl, in memory: a pass stored with its service provider,
 * a credential type and a credential of that type is read back whole through PassDao.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRoomDatabaseTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own empty database, closed in
     * close. Main-thread queries are allowed because the DAO calls and blocking reads run on the
     * test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), AppRoomDatabase::class.java
    ).allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    @Test
    fun passWithCredentialsIsStoredAndReadBack() {
        // Only its url is compared later, as the deepest value read back through the stored
        // credential type.
        val form = FormService(10, "application/json", Headers(), 0, 10, "https://issuer/verify")
        database.serviceProviderDao().upsert(
            ServiceProviderEntity("sp-1", "Airline", "Flights", "icon", "2024-01-01", "2024-01-02", "ACTIVE")
        )
        database.passDao().insert(
            PassEntity(
                id = "pass-1", createdDtm = "2024-01-01", description = "Boarding", icon = null,
                identityPolicy = "policy", lastUpdatedDtm = "2024-01-02", category = "FLIGHT", name = "Boarding pass",
                extendedName = "Boarding pass LHR", serviceProviderId = "sp-1", status = "ACTIVE", instructions = null,
                optionalInfo = null, allowedCredentialTypesNotes = listOf("note"), credentialTypeList = listOf("ct-href"),
                userCredentialType = "ct-1", principalCredentialType = null, whenIsAddedTimestamp = "1700000000000",
                isFLightInterline = false, isTokenizedIdentity = false
            )
        )
        database.credentialTypeDao().upsert(
            CredentialsTypeEntity(
                "ct-1", "2024-01-01", "Passport", "icon", "2024-01-02", "Passport", "Passport (ICAO)",
                CredentialProviderEmbedded("prov-1", "Issuer", "Issues passports"),
                WebPageIssuance(Parameters(null), listOf("name"), "FORM", "https://issuer/form", form, null, null),
                "ACTIVE", "ct-href", null
            )
        )
        database.passCredentialTypeDao().insert(PassCredentialTypeCrossRef("pass-1", "ct-1"))
        database.credentialDao().upsert(
            CredentialEntity("cred-1", "corr-1", "prov-1", "Issuer", "ct-1", "Passport", "cred-href", "jwt-1", 0)
        )
        database.credentialTypeCredentialDao().upsert(CredentialTypeCredentialCrossRef("ct-1", "cred-1"))

        // blockingFirst takes the first emission of the observed query, which already reflects
        // every row inserted above.
        val stored = database.passDao().observePassWithCredentials("pass-1").blockingFirst()

        assertEquals("Boarding pass LHR", stored.pass.extendedName)
        assertEquals(listOf("ct-href"), stored.pass.credentialTypeList)
        assertEquals("Airline", stored.serviceProvider.name)
        // A single ct-1 entry shows the pass-to-credential-type cross ref was followed exactly
        // once.
        assertEquals(listOf("ct-1"), stored.credentials.map { it.credentialType.id })
        assertEquals(form.url, stored.credentials.single().credentialType.webPageIssuance.verificationService.url)
        // The credential's jwt is reached through the credential-type-to-credential cross ref.
        assertEquals(listOf("jwt-1"), stored.credentials.single().credentials.map { it.jwt })
        // getPassJwts must reach the same JWT through the same chain of links from the pass.
        assertEquals(listOf("jwt-1"), database.passDao().getPassJwts("pass-1").blockingGet())
    }
}
