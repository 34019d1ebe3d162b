/*
 * Connects a WebView's file-upload and script calls to Android intents and app storage.
 * createFileChooseIntent builds a chooser that offers file picking plus, when possible, a camera
 * capture into a new app file, and returns that file's path. The caller keeps the path and passes
 * it, with the activity result, to parseOnFileChooseResult, which turns the result into content
 * URIs. formatJsScript builds a JavaScript call string that callJavaScriptFunction runs on the
 * WebView's thread, and Result.log renders a face-quality result as text.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.WebView
import androidx.core.content.FileProvider
import com.qualevik.glide.person.GlidePersonApplication
import com.qualevik.glide.person.R
import com.qualevik.glide.person.Resources
import com.qualevik.glide.person.presentation.utils.GlideFileProvider
import com.qualevik.sdk.face.Result
import com.lantaren.lib.core.utils.isNotNullOrEmpty
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.Pair
import timber.log.Timber

@Suppress("MaxLineLength", "ComplexMethod", "NestedBlockDepth")
fun parseOnFileChooseResult(cameraPhotoPath: String?, resultCode: Int, data: Intent?): Array<Uri>? {
    Timber.d("Parser result %s %s %s", cameraPhotoPath, resultCode, data)
    // Any result code other than RESULT_OK, including a cancel, yields null.
    if (resultCode == Activity.RESULT_OK) {
        // No data URI and no clip data means the camera branch was used, so the photo written to
        // cameraPhotoPath is the answer.
        return if (data?.data == null && data?.clipData == null) {
            if (cameraPhotoPath != null) {
                arrayOf(getUriFromFile(File(cameraPhotoPath)))
            } else {
                null
            }
        } else {
            // A picked file replaces the photo, so the unused capture file is removed.
            if (cameraPhotoPath != null) {
                val deleted = File(cameraPhotoPath).delete()
                println("Deleted unused file $deleted")
            }
            // Reaching here means data or clipData is non-null, so data itself is non-null.
            val dataString = data!!.dataString
            val clipData = data.clipData

            var responseUris: Array<Uri>? = null
            if (clipData != null) {
                val uris: MutableList<Uri> = ArrayList()
                val count = clipData.itemCount
                if (count > 0) {
                    for (i in 0 until count) {
                        val item = clipData.getItemAt(i).uri
                        uris.add(item)
                    }
                }
                responseUris = uris.toTypedArray()
            }
            // Runs after the clip-data block, so a single data URI overrides any multi-select list
            // when both are present.
            if (dataString != null) {
                responseUris = arrayOf(getUriFromPath(dataString))
            }
            return responseUris
        }
    }

    return null
}

private fun returnFileUri(file: File): Uri {
    val application = GlidePersonApplication.app
    // The authority must match a FileProvider declared for this package; FileProvider throws if
    // the file lies outside its configured paths.
    return FileProvider.getUriForFile(
        application,
        application.packageName + ".provider",
        file,
    )
}

private fun getUriFromPath(path: String): Uri {
    val filePath = GlideFileProvider.getFilePathFromUri(GlidePersonApplication.app, Uri.parse(path))
    val uri: Uri? = if (filePath != null) {
        // The parsed original path is returned, not the resolved file path
        Uri.parse(path)
    } else {
        null
    }
    return uri ?: Uri.parse(path)
}

/**
 * The returned path is the camera target file, or null when no file was prepared; it must be kept
 * for parseOnFileChooseResult.
 */
fun createFileChooseIntent(context: Context, acceptTypes: Array<String>): Pair<String?, Intent> {
    // Create image capture
    val captureImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    var photoPath: String? = null
    var takeImageIntent: Intent? = captureImageIntent

    // When no camera activity resolves, the capture intent is still offered but carries no
    // EXTRA_OUTPUT and photoPath stays null.
    if (captureImageIntent.resolveActivity(context.packageManager) != null) {
        val photoFile = createImageFile()
        captureImageIntent.putExtra("PhotoPath", photoPath)
        if (photoFile != null) {
            photoPath = photoFile.absolutePath
            captureImageIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                    GlidePersonApplication.app,
                    GlidePersonApplication.app.packageName + ".provider",
                    photoFile,
                ),
            )
        } else {
            // Without a target file, the camera option is dropped from the chooser entirely.
            takeImageIntent = null
        }
    }

    var acceptTypeString = ""

    for (i in acceptTypes.indices) {
        if (acceptTypes[i].isNotNullOrEmpty()) {
            acceptTypeString += acceptTypes[i]
            if (i != acceptTypes.size - 1) acceptTypeString += '|'
        }
    }

    if (acceptTypeString.isEmpty()) acceptTypeString = "*/*"

    // Create file selection intent
    val filesSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
    filesSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
    filesSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    filesSelectionIntent.type = acceptTypeString

    // With specific types, EXTRA_MIME_TYPES passes the types as a list so the picker can filter by
    // them.
    if (acceptTypeString != "*/*") {
        filesSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
    }

    val intentArray = if (takeImageIntent != null) {
        arrayOf(takeImageIntent)
    } else {
        arrayOf<Intent>()
    }

    val chooserIntent = Intent(Intent.ACTION_CHOOSER)

    chooserIntent.putExtra(Intent.EXTRA_INTENT, filesSelectionIntent)
    chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser")
    // The camera intent, if any, appears as an extra option beside the file picker.
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

    return Pair(photoPath, chooserIntent)
}

fun createImageFile(isTemp: Boolean = false): File? {
    var imageFile: File? = null
    try {
        // Names follow img_yyyyMMdd_HHmmss_, so two calls within the same second give the same
        // non-temp name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "img_${timeStamp}_"
        val storageDir = getAppStorageDirectory()

        // Temp files come from File.createTempFile in the default temp directory and exist on
        // disk; the non-temp branch only builds a path under the app's pictures folder, without
        // creating the file.
        imageFile = if (isTemp) {
            File.createTempFile(imageFileName, "tmp")
        } else {
            File(storageDir, "$imageFileName.jpg")
        }
    } catch (ex: IOException) {
        ex.printStackTrace()
    }
    return imageFile
}

fun callJavaScriptFunction(webView: WebView?, script: String) {
    // post queues the work on the WebView's UI thread, where evaluateJavascript must run; a null
    // webView does nothing.
    webView?.post {
        webView.evaluateJavascript(script) { Log.d("callJavaScriptFunction ", "") }
    }
}

private fun getUriFromFile(file: File): Uri {
    return returnFileUri(file)
}

private fun getAppStorageDirectory(): File {
    // The folder is named after the app_name string under the external pictures directory and is
    // created on first use.
    val directoryName = Resources.getString(R.string.app_name)
    val storageDir = File(
        GlidePersonApplication.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        directoryName,
    )

    if (!storageDir.exists()) {
        storageDir.mkdirs()
    }
    return storageDir
}

fun getFileFromAppDirectory(fileName: String): File {
    val storageDir = getAppStorageDirectory()
    return File(storageDir, fileName)
}

private const val MAX_FILE_SIZE = 10f

@Suppress("SpreadOperator")
fun formatJsScript(function: String, vararg params: Any?): String {
    return StringBuilder(function)
        .append('(')
        .apply {
            val lastIndex = params.size - 1
            val lastParam = params.lastIndex
            for (index in 0..lastParam) {
                val param = params[index]
                if (param is String) {
                    append("'")
                        .append(
                            param.toString().replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r")
                                .replace("\n", "\\n"),
                        )
                        .append("'")
                } else {
                    append(param)
                }
                if (index != lastIndex) append(",")
            }
        }
        .append(')')
        .toString()
        .also {
            Timber.d("jsFunction: \n $it")
        }
}

/**
 * Each field goes on its own line with a leading newline; face count reads None, One or Multiple
 * before the per-check Good/Bad or Yes/No lines.
 */
fun Result.log(): String {
    val buffer = StringBuilder()
    if (qualityResult.hasFace()) {
        buffer.append("\nFaces:        ")
        buffer.append(if (qualityResult.hasOneFaceOnly()) "One" else "Multiple")
    } else {
        buffer.append("\nFaces:        None")
    }
    buffer.append("\nFace Angle:   ")
        .append(if (qualityResult.hasAcceptableFaceAngle()) "Good" else "Bad")
        .append("\nEyes Found:   ")
        .append(if (qualityResult.hasEyes()) "Yes" else "No")
        .append("\nEyes Open:    ")
        .append(if (qualityResult.hasEyesOpen()) "Yes" else "No")
        .append("\nEye Distance: ")
        .append(qualityResult.eyeDistance)
        .append("px")
        .append("\nLighting:     ")
        .append(if (qualityResult.hasUniformLighting()) "Good" else "Bad")
        .append("\nSharpness:    ")
        .append(if (qualityResult.hasAcceptableSharpness()) "Good" else "Bad")
        .append("\nExposure:     ")
        .append(if (qualityResult.hasAcceptableExposure()) "Good" else "Bad")
        .append("\nGrayscale:    ")
        .append(if (qualityResult.hasAcceptableGrayscaleDensity()) "Good" else "Bad")
        .append("\nScore:        ")
        .append(qualityResult.score)
    return buffer.toString()
}
