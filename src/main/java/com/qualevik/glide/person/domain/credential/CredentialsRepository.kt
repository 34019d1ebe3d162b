/*
 * Domain contract for credentials. It mixes RxJava types for most calls with suspend functions
 * returning coroutine Flows for JWT lookup and flow cancellation. It resolves credentials and
 * credential types, finds the service providers tied to a credential type and event, and reports
 * the user's permission decisions to them. It also requests attribute, biometric and document
 * credentials, and removes credentials.
 */
package com.qualevik.glide.person.domain.credential

import com.qualevik.glide.person.domain.credential.model.AttributeCredentialResponse
import com.qualevik.glide.person.domain.credential.model.BiometricCredentialResponse
import com.qualevik.glide.person.domain.credential.model.DocumentCredentialResponse
import com.qualevik.glide.person.domain.credential.model.EventTypeOfInterest
import com.qualevik.glide.person.domain.credential.model.GetAttributesRequestParams
import com.qualevik.glide.person.domain.credential.model.PermissionDecision
import com.qualevik.glide.person.domain.credential.model.RequestBiometricsRequestParams
import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredentialType
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.domain.passes.model.ServiceProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlin.Pair
import kotlin.Unit
import kotlinx.coroutines.flow.Flow

interface CredentialsRepository {
    fun getAssociateCredentils(jwt: String): Single<List<Credential>>
    /**
     * A suspend function that also returns a Flow, so callers must be in a coroutine to obtain the
     * Flow and must then collect it to get the JWT.
     */
    suspend fun getJwtById(id: String): Flow<String>
    /**
     * fetchCredentialType gives a single result as a Single. getCredentialType below gives a
     * Flowable that may emit more than one value for the same href.
     */
    fun fetchCredentialType(href: String): Single<CredentialType>
    fun getCredentialType(href: String): Flowable<CredentialType>

    fun getAsscoiatedServiceProviders(
        credentialTypeHref: String,
        eventTypeOfInterest: EventTypeOfInterest
    ): Single<List<ServiceProvider>>

    /**
     * Each pair couples a decision with a String, letting one call report several decisions for
     * the same credential type and event.
     */
    fun notifyProvidersAboutDecision(
        credentialTypeHref: String,
        eventTypeOfInterest: EventTypeOfInterest,
        decisions: List<Pair<PermissionDecision, String>>
    ): Completable

    fun requestAttributes(getAttributesRequestParams: GetAttributesRequestParams): Single<AttributeCredentialResponse>
    fun requestBiometrics(requestParams: RequestBiometricsRequestParams): Single<BiometricCredentialResponse>
    fun getDocumentCredentials(attributeTypes: List<AttributeCredentialType>): Single<DocumentCredentialResponse>
    /**
     * Removal comes in two forms: this one keyed by credential id, and removeCredentail keyed by
     * JWT.
     */
    fun removeCredentialById(credentialId: String): Completable
    fun removeCredentail(jwt: String): Completable
    suspend fun cancelCredentialFlow(jwt: String): Flow<Unit>
}
