/*
 * Converts bitmaps to PNG bytes, Base64 strings and files, and crops a face out of a bitmap using
 * an SDK face-analysis result. toBase64String compresses to PNG and then Base64-encodes,
 * optionally adding a data-URI prefix. Both crop functions check for no face, several faces,
 * missing data and an empty face rect, in that order. They then widen the face rect by a margin
 * based on eye distance before cropping. Only cropImageByResult also rejects a quality score at or
 * below its threshold.
 */
package com.qualevik.glide.person.presentation.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.Base64
import android.util.Size
import com.qualevik.sdk.face.BitmapTools
import com.qualevik.sdk.face.Result
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream

private const val COMPRESS_QUALITY = 100
private const val BASE_64_DATA_PREFIX = "data:image/png;base64,"

fun Bitmap.toBase64String(enableBase64Prefix: Boolean = false) =
    this.toCompressedArray().toBase64Image(enableBase64Prefix)

/**
 * PNG is lossless, so the quality argument does not change the output here.
 */
fun Bitmap.toCompressedArray(quality: Int = COMPRESS_QUALITY): ByteArray {
    return ByteArrayOutputStream().also {
        this.compress(Bitmap.CompressFormat.PNG, quality, it)
    }.toByteArray()
}


fun ByteArray.toBitamp(): Bitmap? {
    // Returns null when the bytes are not a decodable image.
    return BitmapFactory.decodeByteArray(this, 0, this.size)
}

/** Image in Base64 representation, optionally with the data prefix*/
fun ByteArray.toBase64Image(enableBase64Prefix: Boolean = false): String {
    return StringBuilder().apply {
        if (enableBase64Prefix) {
            append(BASE_64_DATA_PREFIX)
        }
        // NO_WRAP leaves no line breaks in the output, so it stays one continuous string after the
        // data prefix.
        append(Base64.encodeToString(this@toBase64Image, Base64.NO_WRAP))
    }.toString().also { Timber.d("Base64 icon size= ${it.length}") }
}

/**
 * For a string that is already Base64-encoded.
 */
fun String.addBase64Prefix() = BASE_64_DATA_PREFIX + this

fun Bitmap.saveToFile(fileName: String, quality: Int = COMPRESS_QUALITY): Boolean {

    // Any failure in compressing, opening or writing is caught below and turned into false.
    return try {
        val bos = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.PNG, quality, bos)
        val bitmapData = bos.toByteArray()

        FileOutputStream(fileName).run {
            write(bitmapData)
            close()
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

private const val BYTES_PER_CHANNELS = 3

/**
 * Byte count at three bytes per pixel, e.g. 640x480 gives 921,600.
 */
fun Size.toBytes() = width * height * BYTES_PER_CHANNELS

/**
 * Crop region of human face, adding some additional padding on top and bottom.
 * @param result not null result from SDK
 * @param threshold score threshold of quality score.
 */
fun Bitmap.cropImageByResult(result: Result, threshold: Float = 0.7f): BitmapAnaliseResult {
    val qualityResult = result.qualityResult
    Timber.i("analyzeUserImage: Result:${result.bundle}/n $result")

    // The order of checks decides the error returned: no face is reported before several faces.
    if (!qualityResult.hasFace()) {
        return BitmapAnaliseResult.ErrorNoFaces
    }
    if (!qualityResult.hasOneFaceOnly()) {
        return BitmapAnaliseResult.ErrorSeveralFaces
    }

    // A score equal to the threshold fails, e.g. 0.7 with the default threshold returns
    // ErrorUnknownReason.
    if (qualityResult.score <= threshold || !qualityResult.hasData()) {
        return BitmapAnaliseResult.ErrorUnknownReason // TODO (refactor, return error with hint what happen?)
    }

    val faceRect = result.recognitionResult.facePosition
    if (faceRect.isEmpty) {
        return BitmapAnaliseResult.ErrorUnknownReason
    }
    Timber.d("rect Positions $faceRect")
    // The margin is twice the eye distance. The top gets 1.5 times that, so more is kept above the
    // face. E.g. rect (100,120,200,240) with eye distance 20 gives margin 40 and crop
    // (60,60,240,280).
    val eyeDistance = qualityResult.eyeDistance * 2
    val (cropL, cropT, cropR, cropB) = arrayOf(
        faceRect.left - eyeDistance,
        faceRect.top - eyeDistance * 3 / 2,
        faceRect.right + eyeDistance,
        faceRect.bottom + eyeDistance
    )

    val croppedBitmap = BitmapTools.crop(
        this,
        Rect(cropL, cropT, cropR, cropB)
    )
    return BitmapAnaliseResult.Success(croppedBitmap)
}

/**
 * without quality check.
 * Crop region of human face, adding some additional padding on top and bottom.
 * @param result not null result from SDK
 */
fun Bitmap.weakCheckCropImageByResult(result: Result): BitmapAnaliseResult {
    val qualityResult = result.qualityResult
    Timber.i("analyzeUserImage: Result:${result.bundle}/n $result")

    if (!qualityResult.hasFace()) {
        return BitmapAnaliseResult.ErrorNoFaces
    }
    if (!qualityResult.hasOneFaceOnly()) {
        return BitmapAnaliseResult.ErrorSeveralFaces
    }


    // Unlike cropImageByResult, the quality score is not checked, so a low-scoring face still
    // succeeds if data is present.
    if (!qualityResult.hasData()) {
        return BitmapAnaliseResult.ErrorUnknownReason // TODO (refactor, return error with hint what happen?)
    }

    val faceRect = result.recognitionResult.facePosition
    if (faceRect.isEmpty) {
        return BitmapAnaliseResult.ErrorUnknownReason
    }
    Timber.d("rect Positions $faceRect")
    // Same margins as cropImageByResult: twice the eye distance on each side, and 1.5 times that
    // at the top.
    val eyeDistance = qualityResult.eyeDistance * 2
    val (cropL, cropT, cropR, cropB) = arrayOf(
        faceRect.left - eyeDistance,
        faceRect.top - eyeDistance * 3 / 2,
        faceRect.right + eyeDistance,
        faceRect.bottom + eyeDistance
    )

    val croppedBitmap = BitmapTools.crop(
        this,
        Rect(cropL, cropT, cropR, cropB)
    )
    return BitmapAnaliseResult.Success(croppedBitmap)
}
