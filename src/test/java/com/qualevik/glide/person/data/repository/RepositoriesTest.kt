package com.qualevik.glide.person.data.repository

import android.graphics.Bitmap
import com.lantaren.lib.core.utils.result.RequestErrorParser
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.qualevik.glide.person.AppHarness
import com.qualevik.glide.person.domain.checkpoint.GetValidJwtsByPassUseCase
import com.qualevik.glide.person.domain.checkpoint.StoreJwtUseCase
import com.qualevik.glide.person.domain.companion.usecases.CreateCompanionUseCase
import com.qualevik.glide.person.domain.companion.usecases.DeleteCompanionUseCase
import com.qualevik.glide.person.domain.companion.usecases.GetMyCompanionsUseCase
import com.qualevik.glide.person.domain.companion.usecases.UpdateCompanionUseCase
import com.qualevik.glide.person.domain.credential.usecase.CheckPushedCredentialsUseCase
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeCredentialNotesUseCase
import com.qualevik.glide.person.domain.mydocuments.usercases.GetAllDocumentsUseCase
import com.qualevik.glide.person.domain.mydocuments.usercases.GetDocumentWithAssociateCredentialsUseCaseFlow
import com.qualevik.glide.person.domain.notification.DeletePersonNotificationUseCase
import com.qualevik.glide.person.domain.notification.GetPersonNotificationsUseCase
import com.qualevik.glide.person.domain.passes.AddToMyPassesUseCase
import com.qualevik.glide.person.domain.passes.CheckPassError
import com.qualevik.glide.person.domain.passes.CheckPassUseCase
import com.qualevik.glide.person.domain.passes.GetAllPassesUseCase
import com.qualevik.glide.person.domain.passes.GetMyPassesUseCase
import com.qualevik.glide.person.domain.passes.PassesRepository
import com.qualevik.glide.person.domain.passes.SavePassUseCase
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.FullDocumentCredentials
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Base64
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The objects of the app's Dagger graph as HomeActivity's subcomponent builds them (its private
 * providers, read by field name): the app's Retrofit clients, Room database and use cases.
 */
internal class HomeGraph {
    private val home: Any = run {
        @Suppress("UNCHECKED_CAST")
        val factories = DispatchingAndroidInjector::class.java.getDeclaredField("injectorFactories")
            .apply { isAccessible = true }
            .get(AppHarness.app.androidInjector()) as Map<String, Provider<AndroidInjector.Factory<HomeActivity>>>
        factories.getValue(HomeActivity::class.java.name).get()
            .create(Robolectric.buildActivity(HomeActivity::class.java).get())
    }
    private val appComponent: Any = field(home, "appComponent")

    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(name: String): T = (field(home, name) as Provider<*>).get() as T

    @Suppress("UNCHECKED_CAST")
    fun <T> app(name: String): T = (field(appComponent, name) as Provider<*>).get() as T
}

/** The value of the single, run off the main thread while the main looper keeps running. */
internal fun <T> await(single: Single<T>): T {
    val result = AtomicReference<Result<T>>()
    single.subscribeOn(Schedulers.io()).subscribe({ result.set(Result.success(it)) }, { result.set(Result.failure(it)) })
    return AppHarness.waitFor("the result") { result.get() }.getOrThrow()
}

internal fun await(completable: Completable) = await(completable.toSingleDefault(Unit))

/** An unsigned JWT with the given claims (the app reads claims without checking signatures). */
internal fun jwt(vararg claims: Pair<String, Any>): String {
    val encoder = Base64.getUrlEncoder().withoutPadding()
    val json = claims.joinToString(",", "{", "}") { (key, value) ->
        "\"$key\":" + if (value is String) "\"$value\"" else value.toString()
    }
    return encoder.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." + encoder.encodeToString(json.toByteArray()) + ".x"
}

/** The data of a successful result; a failed one fails the test with its error. */
internal fun <T> SealedResult<T, *>.data(): T =
    (this as? SealedResult.OnSuccess<T>)?.data ?: throw AssertionError("Expected a success: $this")

/** A registered person, with the face image the app keeps for a registered user. */
internal fun registeredPerson() = AppHarness.registeredUser().also {
    AppHarness.app.saveUserImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)).blockingAwait()
}

internal fun secondsFromNow(seconds: Long) = System.currentTimeMillis() / 1000 + seconds

/**
 * The repositories' jobs through their use cases, with the app's Room database and its clients
 * against the backend stand-in: passes with service providers and credentials, pushed and expired
 * JWTs, companions, documents with their associated credentials, notifications.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHarness.backend
        }
    }

    private val person = registeredPerson()
    private val graph = HomeGraph()

    private fun flightPass(): Pass {
        val passes = await(graph.get<GetAllPassesUseCase>("getAllPassesUseCaseProvider")
            .asRxSingle(GetAllPassesUseCase.Params(fetch = true)))
        return passes.data().list.first { it.name == "Flight" }
    }

    @Test
    fun aPassIsSavedWithItsServiceProviderAndCredentialTypesOnce() {
        val pass = flightPass()
        val savePass = graph.get<SavePassUseCase>("savePassUseCaseProvider")

        await(savePass.asRx(pass))

        val mine = await(graph.get<GetMyPassesUseCase>("getMyPassesUseCaseProvider").asRxFlowable(Unit).firstOrError())
        assertEquals(listOf("Air Line"), mine!!.map { it.serviceProvider.name })
        val stored = await(graph.get<PassesRepository>("providePassRepoProvider").getPassWithCredentials(pass.id))
        assertEquals(setOf("ct-boarding", "ct-identity"), stored.credentials.map { it.credentialType.id }.toSet())
        assertTrue(stored.credentials.all { it.validationStatus == ValidationStatus.Pending })
        // Flagged as an interline flight, the pass read with its credentials keeps the flag.
        val repository = graph.get<PassesRepository>("providePassRepoProvider")
        await(repository.updatePassFlightInterlineStatus(true, pass.id))
        assertTrue(await(repository.getPassWithCredentials(pass.id)).pass.isFLightInterline)
        // Saved a second time, the pass is refused as already added.
        val again = runCatching { await(savePass.asRx(pass)) }.exceptionOrNull()
        assertEquals(AddToMyPassesUseCase.AddPassError.PassIsAlreadyAdded, again)
        // A pass whose service the provider no longer offers is reported as gone.
        val backend = AppHarness.backend
        val service = synchronized(backend.state) {
            backend.state.services.first { it.id == pass.id }.also { backend.state.services.remove(it) }
        }
        try {
            val checked = await(Single.defer {
                graph.get<CheckPassUseCase>("checkPassUseCaseProvider").asRxSingle(CheckPassUseCase.Params(pass.id))
            })
            assertEquals(SealedResult.OnError(CheckPassError.PassNotExists), checked)
        } finally {
            synchronized(backend.state) { backend.state.services.add(0, service) }
        }
    }

    @Test
    fun aPassWithNoCredentialTypesIsSavedWithNone() {
        val pass = flightPass().let { it.copy(credentialPolicy = it.credentialPolicy!!.copy(credentialTypes = emptyList())) }

        await(graph.get<SavePassUseCase>("savePassUseCaseProvider").asRx(pass))

        val stored = await(graph.get<PassesRepository>("providePassRepoProvider").getPassWithCredentials(pass.id))
        assertEquals(emptyList<Any>(), stored.credentials)
    }

    @Test
    fun pushedCredentialsAreStoredAndConfirmedAndExpiredOnesAreNotValid() {
        val pass = flightPass()
        await(graph.get<SavePassUseCase>("savePassUseCaseProvider").asRx(pass))
        val pushed = AppHarness.backend.pushCredential(person.id, "ct-boarding")

        await(graph.get<CheckPushedCredentialsUseCase>("checkPushedCredentialsUseCaseProvider").asRx(Unit))

        assertTrue(person.pendingOperations.isEmpty())
        val expired = AppHarness.backend.issueToken(person.id, "credential", -120)
        await(graph.get<StoreJwtUseCase>("storeJwtUseCaseProvider").asRx(
            Credential("corr-x", "cp-ct-boarding", "Air Line", "ct-boarding", "Boarding pass", "href", "cred-x", null, expired, 0, null)
        ))
        val valid = await(graph.get<GetValidJwtsByPassUseCase>("getValidJwtsByPassUseCaseProvider").asRxSingle(pass.id))
        assertEquals(listOf(pushed.jwt), valid.data())
        val repository = graph.get<PassesRepository>("providePassRepoProvider")
        assertTrue(await(repository.getCredentialTypeStatus("ct-boarding")) is ValidationStatus.Valid)
    }

    @Test
    fun companionsAreCreatedUpdatedListedAndDeleted() {
        val birth = Date(0)
        await(graph.get<CreateCompanionUseCase>("createCompanionUseCaseProvider")
            .asRx(CreateCompanionUseCase.Params("Grace", "Hopper", birth, "US", "US", null)))
        val companion = person.companions.values.single()
        await(graph.get<UpdateCompanionUseCase>("updateCompanionUseCaseProvider")
            .asRx(UpdateCompanionUseCase.Params(companion.id, "Grace", "Murray", birth, "US", "GB", null)))

        val listed = await(graph.get<GetMyCompanionsUseCase>("getMyCompanionsUseCaseProvider").asRxSingle(Unit))
        assertEquals(listOf("Murray"), listed.data().map { it.lastName })
        assertEquals("GB", companion.passportCountry)

        val delete = graph.get<DeleteCompanionUseCase>("deleteCompanionUseCaseProvider")
        await(delete.asRx(companion.id))
        assertTrue(person.companions.isEmpty())
        // A companion that no longer exists: the server's 404 is parsed into an HttpError.
        val gone = runCatching { await(delete.asRx(companion.id)) }.exceptionOrNull()
        assertEquals(ResultError.HttpError(404, "No companion ${companion.id}"), RequestErrorParser.parse(gone!!))
    }

    @Test
    fun aDocumentIsReadWithItsAssociatedCredentials() = runBlocking {
        val storeJwt = graph.get<StoreJwtUseCase>("storeJwtUseCaseProvider")
        val exp = secondsFromNow(3600)
        fun credential(id: String, jwt: String) =
            Credential(id, "cp-doc", "Passport Office", "ct-doc", "Passport", "href", id, null, jwt, 0, null)
        await(storeJwt.asRx(credential("doc-1", jwt("cat" to "DOCUMENT", "subCat" to "PASSPORT", "eid" to "e-1",
            "title" to "Passport", "subTitle" to "Ada Lovelace", "bodyText" to "GB", "exp" to exp))))
        await(storeJwt.asRx(credential("attr-1", jwt("cat" to "ATTRIBUTE", "subCat" to "FIRST_NAME", "cid" to "e-1",
            "title" to "First name", "subTitle" to "From passport", "data" to "Ada", "exp" to exp))))

        val documents = graph.get<GetAllDocumentsUseCase>("getAllDocumentsUseCaseProvider").buildExecute(Unit).first()
        val document = graph.get<GetDocumentWithAssociateCredentialsUseCaseFlow>(
            "getDocumentWithAssociateCredentialsUseCaseFlowProvider"
        ).buildExecute("doc-1").first() as FullDocumentCredentials

        assertEquals(listOf("doc-1"), documents.map { it.id })
        assertEquals("Passport", document.documentCredentialItem.title)
        assertEquals(listOf("Ada"), document.attributeCredentialList.map { it.data })
    }

    @Test
    fun notificationsAreListedAndDeleted() {
        val message = AppHarness.backend.notifyPerson(person.id, "Gate change", "Now boarding at B4")
        val getNotifications = graph.get<GetPersonNotificationsUseCase>("getPersonNotificationsUseCaseProvider")

        val listed = await(getNotifications.asRxSingle(GetPersonNotificationsUseCase.Params(fetch = true)))
        assertEquals(listOf("Gate change"), listed.data().list.map { it.subject })

        await(graph.get<DeletePersonNotificationUseCase>("deletePersonNotificationUseCaseProvider")
            .asRx(DeletePersonNotificationUseCase.Params(message.id)))
        assertTrue(person.messages.isEmpty())
        val empty = await(getNotifications.asRxSingle(GetPersonNotificationsUseCase.Params(fetch = true)))
        assertEquals(emptyList<Any>(), empty.data().list)
    }

    @Test
    fun aUserCredentialsNotesIncludeItsPrincipalsNote() {
        val storeJwt = graph.get<StoreJwtUseCase>("storeJwtUseCaseProvider")
        val exp = secondsFromNow(3600)
        await(storeJwt.asRx(Credential("e-9", "cp-ct-identity", "Identity Office", "ct-identity", "Identity", "href",
            "principal-9", "e-9", jwt("x-sy" to "Travelling with Ada", "exp" to exp), 0, null)))
        await(storeJwt.asRx(Credential("e-9", "cp-ct-boarding", "Air Line", "ct-boarding", "Boarding pass", "href",
            "user-9", null, jwt("glide-note" to "Gate B12", "exp" to exp), 0, null)))

        val notes = await(graph.get<GetUserTypeCredentialNotesUseCase>(
            "getUserTypeCredentialNotesUseCaseProvider"
        ).buildRx("user-9"))
        assertEquals(listOf("Travelling with Ada", "Gate B12"), notes)
    }
}
