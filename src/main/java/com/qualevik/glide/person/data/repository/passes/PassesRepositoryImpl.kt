/*
 * Serves pass data by combining a PassApi network client, the Room DAOs of AppRoomDatabase and a
 * UserStore that supplies the signed-in person's id. Remote calls for browsing, invitations,
 * tokens and notifications are keyed by personId, which is looked up lazily from the stored config
 * and then cached. Local calls write passes, service providers, credential types and their pass
 * links, and derive validation statuses by parsing stored JWT strings. Most methods return Rx
 * types scheduled on Schedulers.io(), while the suspend function and the Flow variant run in the
 * caller's coroutine context.
 */
package com.qualevik.glide.person.data.repository.passes

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.data.local.db.AppRoomDatabase
import com.qualevik.glide.person.data.local.db.entity.PassCredentialTypeCrossRef
import com.qualevik.glide.person.data.local.db.entity.toDomain
import com.qualevik.glide.person.data.local.db.entity.toEntity
import com.qualevik.glide.person.data.local.db.entity.toPass
import com.qualevik.glide.person.data.local.db.entity.toUpdatePartial
import com.qualevik.glide.person.data.network.api.passApi.PassApi
import com.qualevik.glide.person.data.network.api.passApi.model.toDomain
import com.qualevik.glide.person.data.network.api.passApi.model.toPassInvitation
import com.qualevik.glide.person.domain.BaseListPagination
import com.qualevik.glide.person.domain.config.PrivacyUrl
import com.qualevik.glide.person.domain.mydocuments.model.TokenType
import com.qualevik.glide.person.domain.passes.AddToMyPassesUseCase
import com.qualevik.glide.person.domain.passes.PassesCategory
import com.qualevik.glide.person.domain.passes.PassesRepository
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.domain.passes.model.PassInvitation
import com.qualevik.glide.person.domain.passes.model.PassWithCredentials
import com.qualevik.glide.person.domain.passes.model.PersonNotification
import com.qualevik.glide.person.presentation.utils.jwt.JwtStatus
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.presentation.utils.jwt.convertToPassValidationStatus
import com.qualevik.glide.person.presentation.utils.jwt.convertToValidationStatus
import com.qualevik.glide.person.presentation.utils.jwt.getStatus
import com.qualevik.glide.person.presentation.utils.jwt.isOverdue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lantaren.lib.core.data.network.SessionExpired
import com.lantaren.lib.core.utils.andThenDefer
import com.lantaren.lib.core.utils.mapTo
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Only the DAOs are kept from appRoomDatabase; they are all fetched once, at construction.
 */
class PassesRepositoryImpl @Inject constructor(
    private val passApi: PassApi,
    appRoomDatabase: AppRoomDatabase,
    private val configStore: UserStore
) : PassesRepository {

    /**
     * Reads the config only while the cached id is null, so a found id is kept for the life of
     * this instance. A missing id is logged to Crashlytics, and the lookup is retried on the next
     * access.
     */
    private val personId: String?
        get() {
            if (_personId == null) {
                val config = configStore.getConfig()
                _personId = config?.id
                if (_personId == null) {
                    FirebaseCrashlytics.getInstance().log("PassesRepositoryImpl: personId is: $_personId and configStore.getConfig() is null: ${config == null}")
                }
            }
            return _personId;
        }

    /**
     * Backing field for personId; it stays null until the config yields an id.
     */
    private var _personId: String? = null
    private val passDao = appRoomDatabase.passDao()
    private val credentialDao = appRoomDatabase.credentialDao()
    private val credentialTypeCredentialDao = appRoomDatabase.credentialTypeCredentialDao()
    private val serviceProviderDao = appRoomDatabase.serviceProviderDao()
    private val credentialTypeDao = appRoomDatabase.credentialTypeDao()
    private val passCredentialTypeDao = appRoomDatabase.passCredentialTypeDao()
    /**
     * When non-null, getAllPasses returns this page instead of calling the API.
     */
    private var passes: BaseListPagination<Pass>? = null
    /**
     * When non-null, getPersonNotifications returns this page instead of calling the API.
     */
    private var personNotifications: BaseListPagination<PersonNotification>? = null

    override fun getAllPasses(): Single<BaseListPagination<Pass>> {
        passes?.let {
            return Single.just(it)
        }

        // With no cached page, this fetches the first page (page 0, size 10) of the FLIGHT
        // category, passing "%" as the name.
        return fetchPasses("%", 0, 10, PassesCategory.FLIGHT)
    }

    override fun fetchPasses(
        name: String,
        page: Int,
        size: Int,
        browseCategory: PassesCategory
    ): Single<BaseListPagination<Pass>> {
        return if (personId != null) {
            passApi.getAvailableServices(personId!!, name, page, size, browseCategory.category)
                .map { it.toDomain { list -> list.mapTo { item -> item.toDomain() }.toMutableList() } }
                .subscribeOn(Schedulers.io())
        } else {
            Single.error<BaseListPagination<Pass>>(SessionExpired(null)).subscribeOn(Schedulers.io())
        }
    }

    override fun saveToMyPasses(
        pass: Pass,
        list: List<CredentialType>
    ): Completable {
        return Completable.create { emitter ->

            val entity = pass.serviceProvider.toEntity()
            // Mutates the caller's Pass before it is converted, so the caller sees the reset
            // counter and the new timestamp.
            pass.activityCounter = 0
            // The add time is stored as epoch milliseconds in string form.
            pass.whenIsAddedTimestamp = Calendar.getInstance().timeInMillis.toString()

            // The provider row is written before the pass entity that carries its id.
            this.serviceProviderDao.upsert(entity)

            val id = passDao.insert(pass.toEntity())
            // A non-positive returned id is treated as the pass already being stored, and then no
            // credential types are linked. For each credential type, the type row is upserted and
            // then linked to the pass.
            if (id > 0) {
                list.forEach {
                    credentialTypeDao.upsert(it.toEntity())
                    passCredentialTypeDao.insert(
                        PassCredentialTypeCrossRef(pass.id, it.id)
                    )
                }
            } else {
                emitter.onError(AddToMyPassesUseCase.AddPassError.PassIsAlreadyAdded)
            }
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun updateMyPassesActivityCounter(passId: String): Completable {
        return this.passDao.updatePassActivityCounter(passId)
            .subscribeOn(Schedulers.io())
    }

    override fun addCredentialTypeToPass(passId: String, credType: CredentialType): Completable {
        // Upserts the type first, so the cross-ref inserted next points to an existing type row.
        return Completable.create { emitter ->

            this.credentialTypeDao.upsert(credType.toEntity())
            this.passCredentialTypeDao.insert(
                PassCredentialTypeCrossRef(passId, credType.id)
            )

            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun getMyPasses(): Flowable<List<Pass>> {
        // Emits again whenever the DAO flowable emits, and observeOn moves the downstream work
        // onto the io scheduler.
        return this.passDao.getAll().map {
            it.mapTo { entity -> entity.toPass() }
        }.observeOn(Schedulers.io())
    }

    override fun observerPassWithCredentials(passId: String): Flowable<PassWithCredentials> {
        // Errors are printed and still passed on to the subscriber.
        return this.passDao.observePassWithCredentials(passId)
            .map { it.toDomain() }
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(Schedulers.io())
    }

    override fun getPassWithCredentials(passId: String): Single<PassWithCredentials> {
        // Takes only the first emission of the observing query. If that stream ends without an
        // item, firstOrError signals NoSuchElementException.
        return this.passDao.observePassWithCredentials(passId).firstOrError()
            .map { it.toDomain() }
            .observeOn(Schedulers.io())
    }

    override fun deletePass(passId: String): Completable {
        return passDao.deletePass(passId)
            .subscribeOn(Schedulers.io())
    }

    override fun deletePassCredentials(passId: String): Completable {
        // For each credential type returned for the pass, all credentials of that type are
        // deleted, and then the type itself is removed if no non-expired JWT remains. Because its
        // credentials were just deleted, that check normally finds none.
        return this.passCredentialTypeDao.getPassOnlyCredentialTypes(passId).toObservable()
            .flatMapIterable { it }
            .flatMapCompletable { credentialTypeId ->
                deleteCredentialsByType(credentialTypeId)
                    .andThenDefer(
                        deleteCredentialTypeIfNotHaveValidCredentials(credentialTypeId)
                    )
            }.subscribeOn(Schedulers.io())
    }

    override fun deletePassCredentialType(passId: String, credentialTypeId: String): Completable {
        // Acts only when credentialTypeId is among the pass's own types. In that case it removes
        // the expired credentials of the type, then the type if nothing valid is left. doFinally
        // drops the pass link on completion, error or disposal, including when the filter matched
        // nothing.
        return this.passCredentialTypeDao.getPassOnlyCredentialTypes(passId).toObservable()
            .flatMapIterable { it }
            .filter { it == credentialTypeId }
            .flatMapCompletable { _ ->
                deleteExpiredCredentialsByType(credentialTypeId)
                    .andThenDefer(deleteCredentialTypeIfNotHaveValidCredentials(credentialTypeId))
            }
            .doFinally {
                this.passCredentialTypeDao.delete(PassCredentialTypeCrossRef(passId, credentialTypeId))
            }
            .subscribeOn(Schedulers.io())
    }

    // Removes the credential type unless at least one of its JWTs is still not expired
    private fun deleteCredentialTypeIfNotHaveValidCredentials(credentialTypeId: String): Completable {
        return credentialDao.getJwtByCredentialTypeSingle(credentialTypeId)
            .flatMapCompletable { jwts ->
                jwts.firstOrNull {
                    // Example: for stored tokens with statuses EXPIRED and EXPIRED, firstOrNull
                    // returns null and the type is deleted. A single token with any other status
                    // keeps the type, and an empty list deletes it.
                    JWT(it).getStatus() != JwtStatus.EXPIRED
                }?.run {
                    Completable.complete()
                } ?: credentialTypeDao.delete(credentialTypeId)
            }
            .subscribeOn(Schedulers.io())
    }

    private fun deleteExpiredCredentialsByType(credentialTypeId: String): Completable {
        // Each stored string is parsed with the auth0 JWT class; a string that cannot be decoded
        // throws and fails the stream. Each expired token's credential is deleted by the token's
        // id (the jti claim).
        return credentialDao.getJwtByCredentialTypeSingle(credentialTypeId).toObservable()
            .flatMapIterable { jwtList -> jwtList }
            .map { jwtRaw -> JWT(jwtRaw) }
            .filter {
                it.getStatus() == JwtStatus.EXPIRED
            }
            .flatMapCompletable() { invalidJwt ->
                credentialDao.delete(invalidJwt.id!!)
            }.subscribeOn(Schedulers.io())
    }

    private fun deleteCredentialsByType(credentialTypeId: String): Completable {
        return this.credentialDao.deleteCredentialByCredentialType(credentialTypeId)
            .subscribeOn(Schedulers.io())
    }

    override fun getMessage(code: String): Single<PassInvitation> {
        // personId is only checked here; the request itself uses just the code.
        return if (personId != null) {
            passApi.getMessage(code).map { it.toPassInvitation() }
                .subscribeOn(Schedulers.io())
        } else {
            Single.error<PassInvitation>(SessionExpired(null))
                .subscribeOn(Schedulers.io())
        }
    }

    override fun confirmMessage(messageId: String): Completable {
        return passApi.confirmMessage(personId!!, messageId)
            .subscribeOn(Schedulers.io())
    }

    override fun fetchPassById(id: String): Single<Pass> {
        // Loads the stored pass to learn its service provider id, then fetches the current service
        // data from the API. doAfterSuccess writes the core fields back into the local row after
        // the subscriber has received the pass.
        return passDao.getPass(id)
            .flatMap { passEntity ->
                passApi.getService(id, passEntity.serviceProviderId)
            }
            .map {
                it.toDomain()
            }.doAfterSuccess { pass ->
                passDao.updatePassCoreData(pass.toUpdatePartial())
            }.subscribeOn(Schedulers.io())
    }

    override fun fetchPass(url: String): Single<Pass> {
        return passApi.getServiceByUrl(url)
            .map { it.toDomain() }
            .subscribeOn(Schedulers.io())
    }

    override fun getPasses(urls: List<String>): Single<List<Pass>> {
        // flatMapSingle runs the fetches concurrently, so the list follows completion order rather
        // than the order of urls. Any failed fetch fails the whole result, and an empty urls list
        // yields an empty list.
        return Observable.fromIterable(urls).flatMapSingle { url -> fetchPass(url) }
            .toList()
            .subscribeOn(Schedulers.io())
    }


    override fun getAllValidJwtByPass(passId: String): Single<List<String>> {
        // Keeps the raw strings whose parsed JWT gives false for isOverdue(60L). An undecodable
        // string fails the Single.
        return this.passDao.getPassJwts(passId).toFlowable()
            .flatMapIterable { jwtList -> jwtList }
            .filter { JWT(it).isOverdue(60L).not() }
            .toList().subscribeOn(Schedulers.io())
    }

    override fun getCredentialTypeStatus(credentialTypeId: String): Single<ValidationStatus> {
        // Parses every JWT of the type, then reduces that list to one status with
        // convertToValidationStatus.
        return this.getCredenetialsByType(credentialTypeId)
            .map {
                it.convertToValidationStatus()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getJwtsByTypeObservable(credentialTypeId: String): Observable<List<JWT>> {
        // Each emission from the DAO is parsed again into a fresh list of JWT objects.
        return this.credentialDao.getJwtByCredentialType(credentialTypeId)
            .map {
                it.mapTo { jwtRaw ->
                    JWT(
                        jwtRaw
                    )
                }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getCredentilasByTypeObservable(credentialTypeId: String): Observable<List<Credential>> {
        return this.credentialDao
            .getCredentilasByCredentialType(credentialTypeId)
            .map { it.mapTo { entity -> entity.toDomain() } }
            .subscribeOn(Schedulers.io())
    }

    override fun getCredenetialsByType(credentialTypeId: String): Single<List<JWT>> {
        // Flattens the stored strings, parses each one and collects them back into a list; no
        // stored tokens gives an empty list.
        return this.credentialDao
            .getJwtByCredentialTypeSingle(credentialTypeId).toObservable()
            .flatMapIterable { jwtList -> jwtList }
            .map { JWT(it) }
            .toList()
            .subscribeOn(Schedulers.io())
    }

    override fun getPassStatus(passId: String): Single<ValidationStatus> {
        // Computes one status per credential type linked to the pass and combines them with
        // convertToPassValidationStatus. Because flatMapSingle is used, the list reaches that
        // function in completion order.
        return passDao.getPassCredentialTypes(passId)
            .flattenAsObservable { credentialTypes -> credentialTypes }
            .flatMapSingle { credentialTypeId -> getCredentialTypeStatus(credentialTypeId) }
            .toList()
            .map { list ->
                list.convertToPassValidationStatus()
            }
            .subscribeOn(Schedulers.io())

    }

    override fun getRestrictedToken(tokenType: TokenType): Single<String> {
        // Each TokenType value maps to its own endpoint. Because the when is an expression, a new
        // enum value will not compile until a branch is added for it.
        return when (tokenType) {
            TokenType.USER_RESTRICTED_TOKEN -> {
                passApi
                    .getRestrictedToken(personId!!)
                    .map { it.string() }
                    .subscribeOn(Schedulers.io())
            }
            TokenType.USER_TI_TOKEN -> {
                passApi
                    .getUserTiToken(personId!!)
                    .map { it.string() }
                    .subscribeOn(Schedulers.io())
            }
        }
    }

    /**
     * The parameter shadows the personId property, so the id comes from the caller rather than
     * from the config.
     */
    override fun getPrivacyUrls(personId: String): Single<PrivacyUrl> {
        return passApi.getPrivacyUrl(personId).subscribeOn(Schedulers.io())
    }

    override fun getPersonNotifications(): Single<BaseListPagination<PersonNotification>> {
        personNotifications?.let {
            return Single.just(it)
        }

        // With no cached page, this fetches page 0 with size 10.
        return fetchPersonNotifications(0, 10)
    }

    override fun fetchPersonNotifications(
        page: Int,
        size: Int,
    ): Single<BaseListPagination<PersonNotification>> {
        return passApi.getPersonNotifications(personId!!, page=page, size=size)
            .map { it.toDomain { list -> list.mapTo { item -> item.toDomain() }.toMutableList() } }
            .subscribeOn(Schedulers.io())
    }

    override fun deletePersonNotification(messageId: String): Completable {
        // Removes a single notification on the server for the current person.
        return passApi.deletePersonNotification(personId!!, messageId).subscribeOn(Schedulers.io())
    }

    /**
     * As a suspend call, it has no Rx scheduler and runs in the caller's coroutine context.
     */
    override suspend fun deleteAllPersonNotifications(messageType: String, availableOnDestination: String?) {
        passApi.deleteAllNotifications(personId!!, messageType, availableOnDestination)
    }

    override fun fetchInterlineFlightPassUrl(): Single<String> {
        // Only the interlineServiceId field of the response is returned.
        return passApi.getFlighInterlineServiceUrl()
            .map { it.interlineServiceId }
            .subscribeOn(Schedulers.io())
    }

    override fun getInterlineFlightPass(): Maybe<Pass> {
        // The Maybe completes empty when no interline pass is stored, and a found entity is
        // converted with toPass.
        return this.passDao.getFlightInterlinePass()
            .map { it.toPass() }
            .subscribeOn(Schedulers.io())
    }

    override fun updatePassFlightInterlineStatus(isFlightInterline: Boolean, passId: String): Completable {
        // The flag is stored as 1 when isFlightInterline is true and as 0 otherwise.
        return passDao.updatePassFLightInterline(if (isFlightInterline) 1 else 0, passId)
            .subscribeOn(Schedulers.io())
    }

    override fun fetchTokenizedIdentityServiceIdUrl(): Single<String> {
        // Only the tokenizedIdentityServiceId field of the response is returned.
        return passApi.getTokenizedIdentityServiceId()
            .map { it.tokenizedIdentityServiceId }
            .subscribeOn(Schedulers.io())
    }

    override fun getTokenizedIdentityPass(): Maybe<Pass> {
        // The Maybe completes empty when no tokenized identity pass is stored.
        return this.passDao.getTokenizedIdentityPass()
            .map { it.toPass() }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Uses the kotlinx Flow map with no scheduler, so the conversion runs in the collector's
     * context.
     */
    override fun fetchPassFlow(url: String): Flow<Pass> {
        return passApi.getServiceByUrlFlow(url)
            .map { it.toDomain() }
    }

}
