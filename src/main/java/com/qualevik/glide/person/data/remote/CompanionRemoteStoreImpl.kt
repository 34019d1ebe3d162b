package com.qualevik.glide.person.data.remote

import android.content.Context

import com.qualevik.glide.person.data.local.db.dao.CompanionDao
import com.qualevik.glide.person.data.local.db.entity.CompanionEntity
import com.qualevik.glide.person.data.network.api.companion.model.CompanionApi
import com.qualevik.glide.person.data.network.api.companion.model.CompanionBody
import com.qualevik.glide.person.data.network.api.companion.model.CompanionRaw
import com.qualevik.glide.person.data.network.api.companion.model.ExtendedAttributesRaw
import com.qualevik.glide.person.data.network.api.companion.model.PrivateInfoRaw
import com.qualevik.glide.person.data.network.api.companion.model.toDomain
import com.qualevik.glide.person.domain.companion.CompanionRemoteStore
import com.qualevik.glide.person.domain.companion.UserCompanion
import com.qualevik.glide.person.presentation.utils.toISO861Date
import com.lantaren.lib.core.utils.mapTo

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date

import javax.inject.Inject

class CompanionRemoteStoreImpl @Inject constructor(
    private val appContext: Context,
    private val companionApi: CompanionApi,
    private val companionDao: CompanionDao
) : CompanionRemoteStore {

    override fun getPersonCompanions(personId: String): Single<List<UserCompanion>> {
        return companionApi.fetchMyCompanions(personId)
            .map { list: List<CompanionRaw> -> list.mapTo { it.toDomain() } }
    }

    override fun getPersonCompanion(personId: String, companionId: String): Single<UserCompanion> {
        return companionApi.getCompanion(personId, companionId)
            .map { raw: CompanionRaw -> raw.toDomain() }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Birthday is sent as a date string via toISO861Date, and nationality and passport country go
     * inside nested private-info extended attributes. When imagePath is non-null, the file is
     * moved rather than copied, so after success it no longer exists at that path.
     */
    override fun addPersonCompanion(
        personId: String,
        firstName: String,
        lastName: String,
        birthday: Date,
        nationalityCode: String,
        passportCountryCode: String,
        imagePath: String?
    ): Completable {
        return companionApi.addCompanion(
            personId = personId,
            companionBody = CompanionBody(
                firstName = firstName,
                lastName = lastName,
                privateInfo = PrivateInfoRaw(
                    extendedAttributes = ExtendedAttributesRaw(
                        dateOfBirth = birthday.toISO861Date(),
                        nationality = nationalityCode,
                        passportCountry = passportCountryCode
                    )
                )
            )
        )
            .doOnSuccess { companionRaw ->
                imagePath?.let {
                    // Names the stored file and keys the DAO row with the server-assigned
                    // companionRaw.id, which is only known once the response arrives. An exception
                    // from the move or the upsert turns the success into an error for the
                    // subscriber.
                    companionDao.upsert(
                        CompanionEntity(
                            companionId = companionRaw.id,
                            imageName =
                            it.moveToCompanionDirectory(
                                parentDirectory = appContext.filesDir,
                                firstName = firstName,
                                lastName = lastName,
                                companionId = companionRaw.id
                            ).absolutePath
                        )
                    )
                }
            }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends the same body as addPersonCompanion but targets an existing companionId, so the local
     * photo can be keyed without reading a response. A null imagePath leaves any stored photo and
     * record as they are.
     */
    override fun updatePersonCompanion(
        personId: String,
        companionId: String,
        firstName: String,
        lastName: String,
        birthday: Date,
        nationalityCode: String,
        passportCountryCode: String,
        imagePath: String?
    ): Completable {
        return companionApi.updateCompanion(
            personId = personId,
            companionId = companionId,
            companionBody = CompanionBody(
                firstName = firstName,
                lastName = lastName,
                privateInfo = PrivateInfoRaw(
                    extendedAttributes = ExtendedAttributesRaw(
                        dateOfBirth = birthday.toISO861Date(),
                        nationality = nationalityCode,
                        passportCountry = passportCountryCode
                    )
                )
            )
        )
            .doOnComplete {
                // Runs only after the server update completes. moveToCompanionDirectory first
                // deletes older files for this id, so a changed name replaces the photo instead of
                // adding a second one.
                imagePath?.let {
                    companionDao.upsert(
                        CompanionEntity(
                            companionId = companionId,
                            imageName =
                            it.moveToCompanionDirectory(
                                parentDirectory = appContext.filesDir,
                                firstName = firstName,
                                lastName = lastName,
                                companionId = companionId
                            ).absolutePath
                        )
                    )
                }
            }.subscribeOn(Schedulers.io())
    }

    override fun deletePersonCompanion(
        personId: String,
        companionId: String
    ): Completable {
        return companionApi.deleteCompanion(personId, companionId)
            .doOnComplete {
                // The stored path must be read before the record is removed below, or the file
                // could no longer be located. A missing record skips the file deletion.
                companionDao.getCompanionImage(companionId)?.let {
                    File(it).delete()
                }
                // Called whether or not a stored path was found.
                companionDao.deleteCompanionImage(companionId)
            }
            .subscribeOn(Schedulers.io())
    }

}
