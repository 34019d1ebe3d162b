/*
 * Declares the data contract for passes: paging through passes and person notifications, storing,
 * reading and deleting the user's saved passes with their credential types and credentials, and
 * getting tokens, statuses and URLs for special passes. Methods mix RxJava types with one
 * coroutine Flow and one suspend function, so each caller uses the matching style. The use cases
 * in this package build on getMyPasses, getPassStatus, saveToMyPasses and
 * updateMyPassesActivityCounter.
 */
package com.qualevik.glide.person.domain.passes

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.domain.BaseListPagination
import com.qualevik.glide.person.domain.config.PrivacyUrl
import com.qualevik.glide.person.domain.mydocuments.model.TokenType
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.domain.passes.model.PassInvitation
import com.qualevik.glide.person.domain.passes.model.PassWithCredentials
import com.qualevik.glide.person.domain.passes.model.PersonNotification
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface PassesRepository {
    fun fetchPersonNotifications(page: Int, size: Int): Single<BaseListPagination<PersonNotification>>
    /**
     * name and browseCategory narrow the listing, while page and size pick the slice wrapped in
     * BaseListPagination.
     */
    fun fetchPasses(
        name: String,
        page: Int,
        size: Int,
        browseCategory: PassesCategory
    ): Single<BaseListPagination<Pass>>

    fun fetchPass(url: String): Single<Pass>
    fun fetchPassFlow(url: String): Flow<Pass>
    fun getPasses(urls: List<String>): Single<List<Pass>>
    fun getAllPasses(): Single<BaseListPagination<Pass>>
    /**
     * SavePassUseCase calls this with the types it resolved from the pass's credential policy ids.
     */
    fun saveToMyPasses(pass: Pass, credentialTypes: List<CredentialType>): Completable
    fun getPassStatus(passId: String): Single<ValidationStatus>
    /**
     * A Flowable, so it can emit the saved list repeatedly; GetPassUseCase takes only its first
     * emission.
     */
    fun getMyPasses(): Flowable<List<Pass>>
    fun getAllValidJwtByPass(passId: String): Single<List<String>>
    fun deletePassCredentialType(passId: String, credentialTypeId: String): Completable
    fun deletePass(passId: String): Completable
    fun deletePassCredentials(passId: String): Completable
    /**
     * Can emit repeatedly, unlike getPassWithCredentials, which returns a single snapshot.
     */
    fun observerPassWithCredentials(passId: String): Flowable<PassWithCredentials>
    fun getPassWithCredentials(passId: String): Single<PassWithCredentials>
    fun getJwtsByTypeObservable(credentialTypeId: String): Observable<List<JWT>>
    fun deletePersonNotification(messageId: String): Completable
    fun getPersonNotifications(): Single<BaseListPagination<PersonNotification>>
    fun confirmMessage(messageId: String): Completable
    /**
     * The only suspend function here; availableOnDestination may be null.
     */
    suspend fun deleteAllPersonNotifications(messageType: String, availableOnDestination: String?)
    fun getMessage(code: String): Single<PassInvitation>
    fun getRestrictedToken(tokenType: TokenType): Single<String>
    /**
     * Maybe, so it can complete without a pass as well as emit one.
     */
    fun getTokenizedIdentityPass(): Maybe<Pass>
    fun fetchTokenizedIdentityServiceIdUrl(): Single<String>
    fun getInterlineFlightPass(): Maybe<Pass>
    fun fetchInterlineFlightPassUrl(): Single<String>
    fun fetchPassById(id: String): Single<Pass>
    fun updateMyPassesActivityCounter(passId: String): Completable
    fun updatePassFlightInterlineStatus(isFlightInterline: Boolean, passId: String): Completable
    fun addCredentialTypeToPass(passId: String, credType: CredentialType): Completable
    fun getCredentilasByTypeObservable(credentialTypeId: String): Observable<List<Credential>>
    fun getCredenetialsByType(credentialTypeId: String): Single<List<JWT>>
    fun getCredentialTypeStatus(credentialTypeId: String): Single<ValidationStatus>
    fun getPrivacyUrls(personId: String): Single<PrivacyUrl>
}
