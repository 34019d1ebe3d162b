/*
 * Selects the stored long-lived credentials that satisfy a JsonLogic expression. The list from
 * CredentialsLocalStore.getAllCredentials is flattened into single credentials, and credentials
 * that are not long-lived are dropped. Each remaining credential is decoded from its JWT into
 * JSLogicData, turned by Moshi into a map and evaluated on its own under the credentials key.
 * Credentials that evaluate to true are collected back into a list and passed through validate.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.domain.credential.CredentialsLocalStore
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.presentation.utils.jwt.getCredentialType
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import com.squareup.moshi.Moshi
import io.github.jamsesso.jsonlogic.JsonLogic
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * Root variable the expression reads. Each evaluation fills it with a one-element array, so an
 * expression addresses the current credential at index 0 of credentials.
 */
private const val CREDENTIALS_KEY = "credentials"

class RunJSLogicAgainstAllCredUseCase @Inject constructor(
    private val credentialsLocalStore: CredentialsLocalStore
) : BaseInteractorSingle<String, List<Credential>>() {

    /**
     * Run JSLogic expression against list of credentials
     * @param jslExpression All the logic
     * @return [List] of long-lived [Credential]s for which the expression evaluates to true
     */
    override fun buildExecute(jslExpression: String): Single<SealedResult<List<Credential>, ResultError>> {
        if (Timber.treeCount > 0) {
            Timber.d(null as Throwable?, "CancelCredentialUseCase: execute")
        }
        return credentialsLocalStore.getAllCredentials()
            .flattenAsObservable { it }
            .filter { it.isLongLivedCredential }
            .filter {
                val jsLogicData = it.toJSLogicData()
                val jsLogic = JsonLogic()
                // The result is cast to Boolean, so an expression yielding a number or string
                // throws a ClassCastException. Like any exception thrown inside filter, it ends
                // the whole stream with an error instead of skipping that credential.
                jsLogic.apply(jslExpression, convertToMap(listOf(jsLogicData))) as Boolean
            }
            .toList()
            .validate()
    }

    private fun convertToMap(data: List<JSLogicData>): Map<String, List<Map<*, *>>> {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(Any::class.java)
        return mapOf(
            CREDENTIALS_KEY to data.map { adapter.toJsonValue(it) as Map<*, *> },
        )
    }
}

private fun Credential.toJSLogicData(): JSLogicData {
    val decJWT = JWT(this.jwt)
    val decId = this.id
    val decCredentials = decJWT.getCredentialType()
    // nbf and exp are required, so a token without either makes !! throw and fails the whole
    // evaluation. Status, issuer and subject fall back to empty strings instead.
    val decCreationTimes = decJWT.getClaim("nbf").asLong()!!
    val decExpirationTimes = decJWT.getClaim("exp").asLong()!!
    val decCredentialStatuses = decJWT.getClaim("status").asString().orEmpty()
    val decIssuers = decJWT.issuer.orEmpty()
    val decSubjects = decJWT.subject.orEmpty()
    val decCredentialTypes = this.credentialTypeName
    val decCredentialProviders = this.credentialProviderName
    val decClaims = decJWT.claims.mapValues { it.value.asObject(Any::class.java) as Any }
    return JSLogicData(
        decId,
        decCredentials,
        decCreationTimes,
        decExpirationTimes,
        decCredentialStatuses,
        decIssuers,
        decSubjects,
        decCredentialTypes,
        decCredentialProviders,
        decClaims,
    )
}
