/*
 * Builds the arguments for the credential page from one external id. Inside a single deferred
 * callable it reads the user configuration and, from the local store, the credential type and the
 * credential for that id. It then picks the page URL and optional capture form, and parses the
 * stored JWT for its subject.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.glide.person.domain.credential.CredentialsLocalStore
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Single
import javax.inject.Inject

class GetCredentialArgsByExtId @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val credentialsLocalStore: CredentialsLocalStore,
) :
    BaseInteractorSingle<String, CredentialPageArgs>() {
    /**
     * Each blockingGet waits for its source in turn. Because they sit inside fromCallable, they
     * run only on subscription, on the subscribing thread, and any exception they throw ends the
     * Single with that error.
     */
    override fun buildExecute(extId: String): Single<SealedResult<CredentialPageArgs, ResultError>> =
        Single.fromCallable {
            // This one id is the key for both store lookups below, the credential type and the
            // credential.
            val credentialTypeId = extId
            val userConfiguration = configurationRepository.getUserConfiguration().blockingGet()

            val (configurationId: String, email: String) = userConfiguration.run { id to email }
            val credentialType: CredentialType =
                credentialsLocalStore.getCredentialTypeByExtId(credentialTypeId).blockingGet()
            val credential: Credential =
                credentialsLocalStore.getCredentialByExtId(credentialTypeId).blockingGet()

            val webPageIssuance = credentialType.webPageIssuance
            // Editing goes through the modification service when one is configured
            val captureForm = if (webPageIssuance.modificationService != null) {
                // This branch sends no capture form, so formUrl ends up null. The null check just
                // above is what lets the !! hold.
                webPageIssuance.run { modificationService!!.url to null }
            } else {
                webPageIssuance.run { url to parameters.captureForm }
            }

            val (url: String, captureFormBase64: String?) = captureForm

            // The subject comes from parsing the stored JWT, so a token that cannot be parsed
            // throws here and fails the Single.
            CredentialPageArgs(
                baseUrl = url,
                formUrl = captureFormBase64,
                personId = configurationId,
                credentialTypeHref = credentialType.href,
                email = email,
                extId = credentialTypeId,
                submissionHref = credentialType.optionInfo.submissionHref,
                currentCredentialId = credential.id,
                subject = JWT(credential.jwt).subject,
                correlationId = credential.correlationId
            )
        }.validate()

}
