/*
 * Saves a bitmap as <name>.png in a glidePass folder under the app's external files directory and
 * returns its absolute path, or null if any step throws. deleteFile also clears an old copy before
 * writing.
 */
package com.qualevik.glide.person.utils

import android.graphics.Bitmap
import com.qualevik.glide.person.GlidePersonApplication
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

object DataHelper {

    fun saveBitmap(bitmap: Bitmap, name: String): String? {
        try {
            // Skips building the log string when no Timber tree is planted.
            if (Timber.treeCount > 0) {
                Timber.d("saveBitmap : name=$name bitmap=$bitmap")
            }
            val file = getFile("$name.png")

            // Creates missing parent folders; a previous file with this name is deleted and
            // replaced rather than appended to.
            if (!file.exists()) {
                file.parentFile.mkdirs()
            } else {
                deleteFile(file.absolutePath)
            }
            file.createNewFile()
            val ostream = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream)
            ostream.flush()
            ostream.close()
            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun getFile(fileName: String): File {
        return File(getFilePath(fileName))
    }

    private fun getFilePath(fileName: String): String {
        return "${getSaveDir()}/$fileName"
    }

    private fun getSaveDir(): String {
        return "${GlidePersonApplication.app.getExternalFilesDir(null)}/glidePass"
    }

    fun deleteFile(file: String) {
        val toBeDeleted = File(file)
        // Only an existing regular file is removed; a directory or missing path just logs a
        // warning.
        if (toBeDeleted.exists() && toBeDeleted.isFile) {
            toBeDeleted.delete()
            if (Timber.treeCount > 0) {
                Timber.i("File $file  is deleted")
            }
        } else {
            if (Timber.treeCount > 0) {
                Timber.w("File $file  is not deleted")
            }
        }
    }
}
