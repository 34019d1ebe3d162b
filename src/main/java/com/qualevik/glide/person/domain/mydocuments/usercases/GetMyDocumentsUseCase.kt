/*
 * Loads every document once as an RxJava Single. Long-lived credentials and document credentials
 * are fetched together, and both are mapped to DocumentItem in a single list. The work is
 * subscribed on Schedulers.io, and the result is wrapped into a SealedResult by validate().
 */
package com.qualevik.glide.person.domain.mydocuments.usercases

import com.qualevik.glide.person.domain.mydocuments.MyDocumentsLocalStore
import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.DocumentType
import com.qualevik.glide.person.domain.mydocuments.model.toAttributeCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.toBiometricCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.toDocumentCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.toDocumentItem
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.Unit
import okhttp3.internal.toImmutableList

class GetMyDocumentsUseCase @Inject constructor(
    private val myDocumentsLocalStore: MyDocumentsLocalStore
) : BaseInteractorSingle<Unit, List<DocumentItem>>() {

    override
    fun buildExecute(params: Unit): Single<SealedResult<List<DocumentItem>, ResultError>> =
        myDocumentsLocalStore.getLongLivedCredentials()
            .zipWith(myDocumentsLocalStore.getDocumentCredentials())
            .map {
            val itemsList = mutableListOf<DocumentItem>()
            itemsList.addAll(it.second.map {
                // The !! throws NullPointerException when a credential has a null cat, which fails
                // the whole Single. Each resolved category picks its matching item mapper.
                when (DocumentType.getByName(it.cat!!)) {
                    DocumentType.DOCUMENT -> it.toDocumentCredentialDocumentItem()
                    DocumentType.ATTRIBUTE -> it.toAttributeCredentialDocumentItem()
                    DocumentType.BIOMETRIC -> it.toBiometricCredentialDocumentItem()
                }
            })
            // Long-lived items are appended after the categorised credentials, so two document
            // credentials and one long-lived credential give [doc, doc, long-lived].
            itemsList.addAll(it.first.map { it.toDocumentItem() })
            // Returns a read-only copy so callers cannot change the built list.
            itemsList.toImmutableList()
        }.subscribeOn(Schedulers.io()).validate()
}
