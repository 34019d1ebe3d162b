/*
 * Serves credential data by combining a remote credentials API with Room tables for stored
 * credentials and credential types. Network calls are scoped to a person id that is read lazily
 * from the user store and then cached. Local queries decode each stored JWT to sort credentials
 * into document, attribute or biometric groups. Credential types are fetched from the network
 * first, fall back to the local copy, and the result is written back to the local table. Most
 * RxJava chains subscribe on the io scheduler, while cancellation and JWT lookup return coroutine
 * Flows.
 */
package com.qualevik.glide.person.data.repository.credentials

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.data.local.db.AppRoomDatabase
import com.qualevik.glide.person.data.local.db.dao.CredentialDao
import com.qualevik.glide.person.data.local.db.dao.CredentialTypeDao
import com.qualevik.glide.person.data.local.db.entity.toDomain
import com.qualevik.glide.person.data.local.db.entity.toEntity
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApi
import com.qualevik.glide.person.data.network.api.credentials.model.AssociatedServiceProviderPersonNotificationBody
import com.qualevik.glide.person.data.network.api.credentials.model.CancelCredentialBody
import com.qualevik.glide.person.data.network.api.credentials.model.ServiceProviderHrefWithPermission
import com.qualevik.glide.person.data.network.api.passApi.model.getIdFromCredentialTypeHref
import com.qualevik.glide.person.data.network.api.passApi.model.toDomain
import com.qualevik.glide.person.domain.BaseListPagination
import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.qualevik.glide.person.domain.credential.model.AttributeCredentialResponse
import com.qualevik.glide.person.domain.credential.model.BiometricCredentialResponse
import com.qualevik.glide.person.domain.credential.model.DocumentCredentialResponse
import com.qualevik.glide.person.domain.credential.model.DocumentCredentialResponseItem
import com.qualevik.glide.person.domain.credential.model.EventTypeOfInterest
import com.qualevik.glide.person.domain.credential.model.GetAttributesRequestParams
import com.qualevik.glide.person.domain.credential.model.PermissionDecision
import com.qualevik.glide.person.domain.credential.model.RequestBiometricsRequestParams
import com.qualevik.glide.person.domain.credential.model.toAttributeCredentialResponse
import com.qualevik.glide.person.domain.credential.model.toBiometricCredentialResponse
import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredentialType
import com.qualevik.glide.person.domain.mydocuments.model.BiometricCredentialType
import com.qualevik.glide.person.domain.mydocuments.model.DocumentType
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.domain.passes.model.ServiceProvider
import com.qualevik.glide.person.domain.passes.model.toAttributeCredential
import com.qualevik.glide.person.domain.passes.model.toBiometricCredential
import com.qualevik.glide.person.presentation.utils.jwt.getCat
import com.qualevik.glide.person.presentation.utils.jwt.isAttributeCredential
import com.qualevik.glide.person.presentation.utils.jwt.isBiometricCredential
import com.lantaren.lib.core.utils.mapTo
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class CredentialsRepositoryImpl @Inject constructor(
    private val credentialsApi: CredentialsApi,
    appRoomDatabase: AppRoomDatabase,
    private val configStore: UserStore
) : CredentialsRepository {

    /**
     * Holds the person id once the store has supplied a non-null one. The cached value is kept for
     * the life of this instance. While the config has no id, each call asks the store again.
     */
    private var personId: String? = null
    private fun getPersonId(): String? {
        if (personId == null)
            personId = configStore.getConfig()?.id
        return personId
    }

    /**
     * Both DAOs are taken from the database once, at construction, and reused by every query
     * below.
     */
    private val credentialDao: CredentialDao = appRoomDatabase.credentialDao()

    private val credentialTypeDao: CredentialTypeDao = appRoomDatabase.credentialTypeDao()

    override fun getAsscoiatedServiceProviders(
        credentialTypeHref: String,
        eventTypeOfInterest: EventTypeOfInterest
    ): Single<List<ServiceProvider>> {
        // getPersonId()!! is evaluated while the Single is being built. A missing id therefore
        // throws to the caller immediately instead of reaching the subscriber as onError.
        return credentialsApi
            .getAssociatedServiceProviders(getPersonId()!!,
                credentialTypeHref,
                eventTypeOfInterest)
            .map { it.mapTo { it.toDomain() } }
            .subscribeOn(Schedulers.io())
    }

    override fun notifyProvidersAboutDecision(
        credentialTypeHref: String,
        eventTypeOfInterest: EventTypeOfInterest,
        list: List<Pair<PermissionDecision, String>>
    ): Completable {
        // Each pair holds the decision first and the provider href second. The body type takes
        // them the other way round, so (decision, href) becomes
        // ServiceProviderHrefWithPermission(href, decision).
        return credentialsApi.notifyAssociatedServiceProviders(
            getPersonId()!!,
            AssociatedServiceProviderPersonNotificationBody(
                credentialTypeHref,
                eventTypeOfInterest,
                list.map { ServiceProviderHrefWithPermission( it.second , it.first)  }
            )
        ).subscribeOn(Schedulers.io())
    }

    /**
     * The remote lookup runs first. Any error switches to the local row, and whichever source
     * succeeds is passed to credentialTypeDao.update, so a fallback result is also written back
     * locally.
     */
    override fun fetchCredentialType(href: String): Single<CredentialType> {
        return credentialsApi.getCredentialTypeByHref(href)
            .subscribeOn(Schedulers.io())
            .map { it.toDomain() }
            .onErrorResumeNext {
                // The local row is keyed by the id extracted from the href, not by the full href.
                // If this lookup also fails, its error replaces the network error and is logged
                // here and again by the outer doOnError.
                credentialTypeDao.getCredentialType(href.getIdFromCredentialTypeHref())
                    .map { it.toDomain() }
                    .onErrorResumeNext { Single.error(it) }
                    .doOnError { err -> Timber.e(err) }
            }
            .doOnError { Timber.e(it) }
            .doOnSuccess { credentialTypeDao.update(it.toEntity()) }
    }

    override fun getCredentialType(href: String): Flowable<CredentialType> {
        // Only the local table is read here, with no network call and no scheduler set. Every
        // change to the row emits a new mapped CredentialType.
        return credentialTypeDao.observeCredentialType(href.getIdFromCredentialTypeHref())
            .map { it.toDomain() }
            .doOnError { Timber.e(it) }
    }

    override suspend fun cancelCredentialFlow(jwt: String): Flow<Unit> {
        // getPersonId()!! is evaluated when this function is called. Each value the API flow emits
        // is reduced to Unit.
        return credentialsApi.cancelCredential(
            getPersonId()!!, CancelCredentialBody(jwt)
        ).map { Unit }
    }

    override fun removeCredentail(jwt: String): Completable {
        Timber.d("remove credential")
        // The credential is matched by its JWT string here, whereas removeCredentialById matches
        // it by its stored id.
        return credentialDao.remove(jwt).subscribeOn(Schedulers.io())
    }

    override fun removeCredentialById(credentialId: String): Completable {
        Timber.d("remove credential by Id $credentialId")
        return credentialDao.removeById(credentialId).subscribeOn(Schedulers.io())
    }

    private var passes: BaseListPagination<Pass>? = null
    override fun getAssociateCredentils(jwt: String): Single<List<Credential>> {
        // The DAO looks up the credentials linked to the given JWT, and each entity is mapped to a
        // domain Credential on the io scheduler.
        return credentialDao.getAssociateCredentials(jwt)
            .map { it.mapTo { it.toDomain() } }
            .subscribeOn(Schedulers.io())
    }

    override suspend fun getJwtById(id: String): Flow<String> {
        // The DAO flow is returned as is, with no mapping, error handling or dispatcher change.
        return credentialDao.getJwtById(id)
    }

    override fun getDocumentCredentials(attributeTypes: List<AttributeCredentialType>): Single<DocumentCredentialResponse> {
        // Every stored credential is decoded as a JWT and kept only when its cat claim equals the
        // DOCUMENT type string. A token that cannot be decoded fails the whole Single.
        return credentialDao.getAllCredentials()
            .flattenAsObservable { it }
            .filter { JWT(it.jwt).getCat() == DocumentType.DOCUMENT.type }
            .map { DocumentCredentialResponseItem(it.toDomain().subCat.orEmpty(), credential = it.jwt) }
            .toList()
            .map { DocumentCredentialResponse(it) }
            .subscribeOn(Schedulers.io())
    }

    override fun requestAttributes(getAttributesRequestParams: GetAttributesRequestParams): Single<AttributeCredentialResponse> {
        // Only credentials that depend on the given document credential are considered. Each must
        // pass the JWT-level attribute check and also map to a domain cat of ATTRIBUTE. No
        // subscribeOn is applied, unlike getDocumentCredentials.
        return credentialDao.getDependentCredentials(getAttributesRequestParams.documentCredentialId)
            .flattenAsObservable { it }
            .filter { JWT(it.jwt).isAttributeCredential() }
            .map { it.toDomain().toAttributeCredential() }
            .filter { it.cat == DocumentType.ATTRIBUTE }
            .filter { attributeCredential ->
                val attributeTypes = getAttributesRequestParams.attributeTypes
                val firstAndLastName = attributeTypes.contains(AttributeCredentialType.FIRST_NAME)
                        && attributeTypes.contains(AttributeCredentialType.LAST_NAME)
                // Every attribute is kept when no types are requested or both name parts are.
                if (attributeTypes.isNotEmpty() && !firstAndLastName)
                    // Example: requesting [FIRST_NAME] alone keeps first-name attributes and drops
                    // last-name ones, whereas requesting [FIRST_NAME, LAST_NAME] would keep every
                    // attribute.
                    attributeTypes.contains(attributeCredential.subCat)
                else
                    true
            }
            .toList()
            .map { it.toAttributeCredentialResponse() }
    }

    override fun requestBiometrics(requestParams: RequestBiometricsRequestParams): Single<BiometricCredentialResponse> {
        // Dependents of the given document credential are decoded, and only those that the JWT
        // marks as biometric are mapped to domain biometric credentials. No scheduler is set here.
        return credentialDao.getDependentCredentials(requestParams.documentCredentialId)
            .flattenAsObservable { it }
            .filter { JWT(it.jwt).isBiometricCredential() }
            .map { it.toDomain().toBiometricCredential() }
            .filter { biometricCredential ->
                val biometricTypes = requestParams.biometricTypes
                val face = biometricTypes.contains(BiometricCredentialType.FACE)
                // Every biometric is kept when no types are requested or face is.
                if (biometricTypes.isNotEmpty() && !face)
                    // Example: with a non-empty request that lacks FACE, only credentials whose
                    // subCat appears in the list survive. Any request containing FACE keeps them
                    // all.
                    biometricTypes.contains(biometricCredential.subCat)
                else
                    true
            }
            .toList()
            .map { it.toBiometricCredentialResponse() }
    }
}
