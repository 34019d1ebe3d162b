package com.qualevik.glide.person.data.local.store

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.data.local.db.AppRoomDatabase
import com.qualevik.glide.person.data.local.db.entity.CredentialTypeCredentialCrossRef
import com.qualevik.glide.person.data.local.db.entity.toDomain
import com.qualevik.glide.person.data.local.db.entity.toEntity
import com.qualevik.glide.person.data.local.db.model.CredentilTypeIdAndHref
import com.qualevik.glide.person.data.repository.passes.PassesRepositoryImpl
import com.qualevik.glide.person.domain.credential.CredentialsLocalStore
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.presentation.utils.jwt.getCat
import com.qualevik.glide.person.presentation.utils.jwt.getCid
import com.qualevik.glide.person.presentation.utils.jwt.getEid
import com.qualevik.glide.person.presentation.utils.jwt.getGlideNote
import com.qualevik.glide.person.presentation.utils.jwt.getSubCat
import com.qualevik.glide.person.presentation.utils.jwt.isLongLivedCredential
import com.lantaren.lib.core.utils.mapTo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.LocalDateTime
import javax.inject.Inject
import timber.log.Timber

/**
 * Reads and writes credentials, their types and the links between them; every public call
 * subscribes on the IO scheduler.
 */
class CredentialsLocalStoreImpl
    @Inject
    constructor(
        private val passesRepositoryImpl: PassesRepositoryImpl,
        private val appRoomDatabase: AppRoomDatabase,
    ) : CredentialsLocalStore {
        private val credentialDao = appRoomDatabase.credentialDao()
        private val credentialTypeCredentialDao = appRoomDatabase.credentialTypeCredentialDao()
        private val credentialTypeDao = appRoomDatabase.credentialTypeDao()

        /**
         * Retrieves the Glide notes from the credentials associated with a specific pass.
         *
         * The credential types of the pass are filtered to those whose href is in the list of
         * allowed notes for the given passId, ordered as in that list. Expired credentials and
         * credentials without a Glide note in their JWT payload are excluded.
         *
         * @param passId The unique identifier of the pass used to determine allowed credential types.
         *
         * @return A Single emitting a list of the Glide notes from the valid credentials.
         */
        override fun getPassNotes(passId: String): Single<List<String>> =
            appRoomDatabase
                .passDao()
                .getPassCredentialTypesWithHref(passId)
                .subscribeOn(Schedulers.io())
                .flattenAsObservable { list: List<CredentilTypeIdAndHref> ->
                    var allowedCredentialTypes =
                        appRoomDatabase
                            .passDao()
                            .getPassAllowedNotesByCredentialType(passId)
                            .blockingFirst()

                    // A missing allowed-notes list counts as empty, so no credential type passes
                    // the filter below and the result is an empty list.
                    if (allowedCredentialTypes == null) {
                        allowedCredentialTypes = emptyList()
                    }

                    // Maps each allowed href to its position so the sort follows the order of the
                    // allowed list, e.g. [a, b, c] gives a→0, b→1, c→2.
                    val allowedCredentialTypeOrderMap = allowedCredentialTypes!!.withIndex().associate { (index, id) -> id to index }

                    // Only types whose href is in the allowed list are kept, and they are sorted
                    // by that list's order; a type missing from it is not passed on.
                    list
                        .filter { it.href in allowedCredentialTypes!! }
                        .sortedWith(compareBy { allowedCredentialTypeOrderMap[it.href] })
                }.flatMapSingle { credentialType ->
                    passesRepositoryImpl
                        .getCredentialTypeStatus(credentialType.id)
                        .map {
                            // The href travels with the status through the chain, but only the
                            // note is kept in the final list.
                            Pair(it, credentialType.href)
                        }
                }.filter { it.first !is ValidationStatus.Expired }
                .filter {
                    // This drops statuses that have no JWT or whose JWT has no Glide note, which
                    // is what lets the non-null assertions in the next step hold.
                    it.first.jwt?.let { jwt -> jwt.getGlideNote() } != null
                }.map {
                    Pair(it.first.jwt!!.getGlideNote()!!, it.second)
                }.toList()
                .map { list -> list.map { it.first } }

        /**
         * Retrieves a CredentialType by its external identifier.
         *
         * This function fetches a CredentialType entity based on the provided external ID and then maps it
         * to its corresponding domain model. It combines two database operations: first, it retrieves the
         * internal ID of the CredentialType using the external ID, and then it fetches the actual CredentialType
         * using that internal ID.
         *
         * @param extId The external identifier of the CredentialType to be fetched.
         * @return A Single emitting the CredentialType if found, or an error otherwise.
         */
        override fun getCredentialTypeByExtId(extId: String): Single<CredentialType> =
            appRoomDatabase
                .credentialTypeDao()
                .getCredentialTypeByExtId(extId)
                .flatMap { id ->
                    appRoomDatabase
                        .credentialTypeDao()
                        .getCredentialType(id)
                        .onErrorResumeNext { error -> Single.error(error) }
                        .doOnError { e -> Timber.e(e) }
                }.map { it.toDomain() }
                .onErrorResumeNext { error -> Single.error(error) }
                .doOnError { e -> Timber.e(e) }
                .subscribeOn(Schedulers.io())

        /**
         * Retrieves a [Credential] from the local database by its external ID.
         *
         * @param extId The external ID of the credential to be fetched.
         * @return A [Single] emitting the credential if found, or an error otherwise.
         */
        override fun getCredentialByExtId(extId: String): Single<Credential> =
            appRoomDatabase
                .credentialDao()
                .getCredentilByExtId(extId = extId)
                .map { it.toDomain() }
                .subscribeOn(Schedulers.io())

        /**
         * Deletes a credential by its external ID.
         *
         * @param extId The external ID of the credential to be deleted.
         * @return A Completable that completes when the credential is successfully deleted or signals an error if the deletion fails.
         */
        override fun deleteCredentialByExtId(extId: String): Completable =
            credentialDao
                .deleteCacadeByExtId(
                    extId = extId,
                ).subscribeOn(Schedulers.io())

        /**
         * Saves a list of credentials into the local storage by storing each one
         * with [storeCredential].
         *
         * @param credentials The list of Credential objects to be saved.
         * @return A Completable indicating the success or failure of the operation.
         */
        override fun storeCredentilas(credentials: List<Credential>): Completable =
            Completable
                .fromAction {
                    // Credentials are stored one at a time on the same IO thread. If one fails,
                    // the ones after it are skipped and the ones before it stay saved.
                    credentials.forEach { cred ->
                        storeCredential(cred).blockingGet()
                    }
                }.subscribeOn(Schedulers.io())

        /**
         * Saves a credential into the local storage.
         * This function fills in the values taken from the credential's JWT, converts the
         * domain Credential object into an entity and upserts it into the local database.
         * If the credential's type exists in the database, the credential is linked to it.
         *
         * @param credential The Credential object to be saved.
         * @return A Completable indicating the success or failure of the operation.
         */
        override fun storeCredential(credential: Credential): Completable =
            Completable
                .fromAction {
                    // A credential whose external ID equals its correlation ID gets the next
                    // reservation index within its credential type, e.g. a stored maximum of 3
                    // gives 4.
                    if (credential.extId == credential.correlationId) {
                        // next index within this credential type
                        credential.index = credentialDao.getMaxReservationIndexByCredentialType(credential.credentialTypeId) + 1
                    }

                    // Parsing throws on a malformed token. That fails the Completable before
                    // anything is written to the database.
                    val jwt = JWT(credential.jwt)
                    // These fields are always overwritten from the JWT claims, so values already
                    // set on the credential are not kept.
                    credential.isLongLivedCredential = jwt.isLongLivedCredential()
                    credential.cid = jwt.getCid()
                    credential.eid = jwt.getEid()
                    credential.cat = jwt.getCat()
                    credential.subCat = jwt.getSubCat()

                    // A result of -1 from the first upsert is read as "the row already exists".
                    // The record is then written again with a fresh last-update date. Otherwise it
                    // is written again with the date it was added.
                    if (-1L == credentialDao.upsert(credential.toEntity())) {
                        credential.lastUpdateDate = LocalDateTime.now()
                        credentialDao.upsert(credential.toEntity())
                    } else {
                        credential.dateAdded = LocalDateTime.now()
                        credentialDao.upsert(credential.toEntity())
                    }

                    // The link to the credential type is inserted only when the type is found. A
                    // failed lookup is swallowed by onErrorComplete, so storing the credential
                    // still completes.
                    credentialTypeDao
                        .getCredentialType(credential.credentialTypeId)
                        .ignoreElement()
                        .doOnComplete {
                            // The link pairs the credential type ID with the credential ID, so the
                            // ID must already be set when this runs.
                            credentialTypeCredentialDao.insert(
                                CredentialTypeCredentialCrossRef(credential.credentialTypeId, credential.id),
                            )
                        }.onErrorComplete()
                        .doOnError {
                            Timber.e(it)
                        }.blockingGet()
                }.subscribeOn(Schedulers.io())

        /**
         * Observes the user associate credentials for the provided credential ID.
         * @param credentialId ID used to look up the associated credentials.
         * @return An Observable emitting lists of [Credential] sorted by their issuance timestamp.
         */
        override fun observeUserAssociateCredentials(credentialId: String): Observable<List<Credential>> =
            credentialDao
                .observeUserAsociateCredentials(userCredentialId = credentialId)
                .map { list -> list.mapTo { it.toDomain() }.sortedWith(compareBy { JWT(it.jwt).issuedAt }) }
                .subscribeOn(Schedulers.io())

        /**
         * Fetches all JWTs from the local database.
         *
         * @return A Single emitting a list of JWT strings or an error.
         */
        override fun getAllJwts(): Single<List<String>> = credentialDao.getAllJwts().subscribeOn(Schedulers.io())

        /**
         * Loads all credentials from the local database and converts them into a list of domain objects.
         *
         * @return A Single emitting a list of credentials or an error.
         */
        override fun getAllCredentials(): Single<List<Credential>> =
            credentialDao
                .getAllCredentials()
                .map { list ->
                    list.mapTo {
                        // Each row is converted separately, so the result has one domain
                        // credential per stored row, in the order the DAO returns them.
                        it.toDomain()
                    }
                }.subscribeOn(Schedulers.io())
    }
