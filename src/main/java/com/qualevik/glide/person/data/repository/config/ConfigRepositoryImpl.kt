/*
 * Adapts UserStore, PublicApi and the Room database to the ConfigurationRepository contract by
 * wrapping each call in an RxJava Single, Completable or Flowable. Writes and clears go through
 * UserStore inside fromCallable or fromAction, so nothing happens until subscription, and they run
 * on the io scheduler. Reads of the stored configuration check it and turn missing data into typed
 * errors. Remote status and ping calls are passed on to PublicApi.
 */
package com.qualevik.glide.person.data.repository.config

import android.graphics.Bitmap
import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.data.local.db.AppRoomDatabase
import com.qualevik.glide.person.data.network.api.glide.PublicApi
import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class ConfigRepositoryImpl @Inject constructor(
    private val userStore: UserStore,
    private val publicApi: PublicApi,
    private val database: AppRoomDatabase
) : ConfigurationRepository {


    /**
     * Runs on the subscribing thread. A missing configuration fails with NoConfiguration, and one
     * whose imagePath is null or empty fails with NoFaceConfiguration, so success means face data
     * is present.
     */
    override fun getUserConfiguration(): Single<UserConfiguration> {
        return Single.create { e ->
            val config = userStore.getConfig()
            if (config == null) {
                e.onError(UserConfiguration.NoConfiguration())
            } else if (config.imagePath.isNullOrEmpty()) {
                e.onError(UserConfiguration.NoFaceConfiguration())
            } else {
                e.onSuccess(config)
            }
        }
    }

    override fun getUserChallenge(): Single<Pair<String, RegistrationChallengeProvider.Challenge>> {
        return Single.create { e ->
            val config = userStore.getConfig()
            if (config == null) {
                e.onError(UserConfiguration.NoConfiguration())
            } else {
                // If the challenge is null, the !! throws inside create, and the Single fails with
                // a NullPointerException instead of emitting.
                e.onSuccess(config.email to config.challenge!!)
            }
        }
    }

    override fun setUserVerification(value: Boolean): Completable = Completable.fromCallable {
        userStore.saveUserVerificationStatus(value)
    }.subscribeOn(Schedulers.io())

    override fun storeUserConfiguration(configuration: UserConfiguration) = Completable.fromAction {
        userStore.setConfig(configuration)
    }.subscribeOn(Schedulers.io())

    /**
     * Single.just reads the token when this method is called, on the caller's thread; subscribeOn
     * only moves the emission onto io.
     */
    override fun getBearerToken(): Single<String?> = Single.just(userStore.getToken()).subscribeOn(Schedulers.io())

    override fun storeUserImage(icon: Bitmap): Completable = Completable.fromCallable {
        if (Timber.treeCount > 0) Timber.d("SaveUserImage $icon")
        userStore.saveUserIcon(icon)
    }.subscribeOn(Schedulers.io())

    override fun clearUserImage(): Completable = Completable.fromCallable {
        userStore.saveUserIcon(null)
    }.subscribeOn(Schedulers.io())

    override fun clearUserConfiguartion(): Completable = Completable.fromCallable {
        userStore.clear()
    }.subscribeOn(Schedulers.io())

    /**
     * When the status response has no minAndroidClientAppVersion, the fixed default is emitted
     * instead of an error.
     */
    override fun getMinimalSupportedVersion(): Single<String> = publicApi.getSystemStatus()
        .map { it.minAndroidClientAppVersion ?: "1.0.5.0" }
        .subscribeOn(Schedulers.io())

    override fun storeToken(token: String): Completable = Completable.fromCallable {
        userStore.setToken(token)
    }.subscribeOn(Schedulers.io())

    override fun clearDatabase(): Completable {
        return Completable.fromCallable { database.clearAllTables() }
            .subscribeOn(Schedulers.io())
    }

    override fun observeUserConfiguration(): Flowable<UserConfiguration> = userStore.observeConfig()
        .subscribeOn(Schedulers.io())


    override fun ping(): Completable {
        return publicApi.ping().subscribeOn(Schedulers.io())
    }


}
