/*
 * Declares the data access for the signed-in user's session: bearer token, user configuration,
 * user image, a stored database and a user challenge. Every method returns an RxJava Single,
 * Completable or Flowable, so callers compose results and errors in reactive chains.
 */
package com.qualevik.glide.person.domain.config

import android.graphics.Bitmap
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlin.Pair

interface ConfigurationRepository {
    fun getBearerToken(): Single<String?>
    fun storeToken(token: String): Completable
    fun ping(): Completable
    fun getUserConfiguration(): Single<UserConfiguration>
    /**
     * Unlike getUserConfiguration, which gives one value, this Flowable can emit several
     * configurations over time.
     */
    fun observeUserConfiguration(): Flowable<UserConfiguration>
    fun storeUserConfiguration(configuration: UserConfiguration): Completable
    fun clearUserConfiguartion(): Completable
    fun clearUserImage(): Completable
    fun clearDatabase(): Completable
    fun getMinimalSupportedVersion(): Single<String>
    /**
     * The challenge arrives paired with a String in one Single, so both succeed or fail together.
     */
    fun getUserChallenge(): Single<Pair<String, RegistrationChallengeProvider.Challenge>>
    fun setUserVerification(value: Boolean): Completable
    fun storeUserImage(icon: Bitmap): Completable
}
