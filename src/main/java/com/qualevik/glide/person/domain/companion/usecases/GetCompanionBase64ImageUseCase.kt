/*
 * Turns a companion's locally stored image path into a Base64 image string. The local store
 * supplies the path, readImageBase64 converts the file's bytes, and validate wraps the outcome in
 * a SealedResult.
 */
package com.qualevik.glide.person.domain.companion.usecases

import com.qualevik.glide.person.domain.companion.CompanionLocalStore
import com.qualevik.glide.person.presentation.utils.toBase64Image
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import java.io.FileInputStream
import javax.inject.Inject

class GetCompanionBase64ImageUseCase @Inject constructor(
    private val companionLocalStore: CompanionLocalStore
) : BaseInteractorSingle<String, String>() {

    override fun buildExecute(companionId: String): Single<SealedResult<String, ResultError>> =
        companionLocalStore.getCompanionImage(companionId)
            .map(::readImageBase64)
            .validate()

    /**
     * The file is read fully into memory on the subscribing thread, and the stream is closed
     * after reading.
     */
    private fun readImageBase64(imagePath: String) =
        FileInputStream(imagePath)
            .use { it.readBytes() }
            .toBase64Image()
}
