/*
 * Loads one document credential by id together with its linked credentials, and splits them into a
 * FullDocumentCredentials. The store's Single yields a flat list, and each entry is sorted by its
 * cat into attribute, biometric or document items. The work runs on the IO scheduler, and
 * validate() turns the result into the SealedResult type the method returns.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases

import com.qualevik.glide.person.domain.mydocuments.MyDocumentsLocalStore
import com.qualevik.glide.person.domain.mydocuments.model.DocumentType
import com.qualevik.glide.person.domain.mydocuments.model.toAttributeCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.toBiometricCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.toDocumentCredentialDocumentItem
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.FullDocumentCredentials
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetDocumentWithAssociateCredentialsUseCase @Inject constructor(
    private val myDocumentsLocalStore: MyDocumentsLocalStore,
) : BaseInteractorSingle<String, FullDocumentCredentials>() {

    override fun buildExecute(params: String): Single<SealedResult<FullDocumentCredentials, ResultError>> {
        return myDocumentsLocalStore.getDocumentCredentialWithAssociateCredentials(params)
            .map { credentials ->

                val attributeCredentials = credentials.filter {
                    it.cat == DocumentType.ATTRIBUTE.type
                }.map { it.toAttributeCredentialDocumentItem() }

                val biometricCredentials = credentials.filter {
                    it.cat == DocumentType.BIOMETRIC.type
                }.map { it.toBiometricCredentialDocumentItem() }

                // An entry whose cat matches none of the three types is left out of every group.
                val document = credentials.filter {
                    it.cat == DocumentType.DOCUMENT.type
                }.map { it.toDocumentCredentialDocumentItem() }


                // For one document, two attributes and one biometric, the result holds that
                // document, two attribute items and one biometric item. If no DOCUMENT entry is
                // present, first() throws NoSuchElementException, so the Single fails instead of
                // emitting.
                FullDocumentCredentials(document.first(),
                    attributeCredentials,
                    biometricCredentials)
            }.subscribeOn(Schedulers.io()).validate()
    }
}
