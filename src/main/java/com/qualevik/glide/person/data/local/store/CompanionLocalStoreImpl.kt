package com.qualevik.glide.person.data.local.store

import com.qualevik.glide.person.data.local.db.AppRoomDatabase
import com.qualevik.glide.person.data.local.db.dao.CompanionDao
import com.qualevik.glide.person.data.local.db.entity.CompanionEntity
import com.qualevik.glide.person.domain.companion.CompanionLocalStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.NoSuchElementException
import javax.inject.Inject

/**
 * Keeps one image path per companion ID in Room; every call runs its database work on the IO
 * scheduler, so callers may subscribe from the main thread.
 */
class CompanionLocalStoreImpl
    @Inject
    constructor(
        appRoomDatabase: AppRoomDatabase,
    ) : CompanionLocalStore {
        // The DAO is looked up once, when the store is built, and reused for every call.
        private val companionDao: CompanionDao = appRoomDatabase.companionDao()

        /**
         * Retrieves the image path associated with a given companion ID.
         *
         * @param companionId The ID of the companion whose image path is to be fetched.
         * @return A Single that emits the image path as a String if found, or fails with
         * [NoSuchElementException] if none is stored.
         */
        override fun getCompanionImage(companionId: String): Single<String> =
            Single
                .fromCallable {
                    // RxJava does not allow a Single to emit null, so a missing row becomes a
                    // NoSuchElementException error instead of a value.
                    companionDao.getCompanionImage(companionId = companionId)
                        ?: throw NoSuchElementException()
                }.subscribeOn(Schedulers.io())

        /**
         * Inserts or updates the image path for a given companion ID.
         *
         * @param companionId The ID of the companion whose image path is to be set.
         * @param imagePath The file path of the image to associate with the companion.
         * @return A Completable that completes when the operation succeeds or signals an error.
         */
        override fun setCompanionImage(
            companionId: String,
            imagePath: String,
        ): Completable =
            Completable
                .fromCallable {
                    // An upsert, so setting an image again for the same companion ID replaces the
                    // stored path rather than adding a second row.
                    companionDao.upsert(
                        CompanionEntity(
                            companionId,
                            imagePath,
                        ),
                    )
                }.subscribeOn(Schedulers.io())
    }
