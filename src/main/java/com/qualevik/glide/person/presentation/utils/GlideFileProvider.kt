/*
 * Exposes app files through FileProvider and turns an incoming uri into a local file path. Uris
 * with no scheme or the file scheme return their path unchanged. Any other uri is copied into the
 * cache directory under a cleaned-up file name, and the copy's absolute path is returned.
 */
package com.qualevik.glide.person.presentation.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import java.io.File

/**
 * The app's file provider (authority "<package>.provider", paths in res/xml/provider_paths.xml).
 */
class GlideFileProvider : FileProvider() {

    companion object {
        /**
         * A file path for the uri: the path itself for file uris, the provider's own file for this
         * app's content uris, otherwise a copy of the content in the cache directory; null when the
         * content cannot be read.
         */
        fun getFilePathFromUri(context: Context, uri: Uri): String? {
            if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
            return try {
                // The name comes from the provider's display name, then the uri's last segment,
                // then "shared_file". File(...).name drops any directory part, so "../x.pdf"
                // becomes "x.pdf", and an empty name, "." or ".." fall back to "shared_file".
                val name = File(displayName(context, uri) ?: uri.lastPathSegment ?: "shared_file").name
                    .takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "shared_file"
                // A later copy with the same name overwrites an earlier one in the cache
                // directory.
                val file = File(context.cacheDir, name)
                // When the resolver returns no stream, the method returns null before any cache
                // file is created.
                val input = context.contentResolver.openInputStream(uri) ?: return null
                input.use { source -> file.outputStream().use { source.copyTo(it) } }
                file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Reads only the first row's display-name column. It returns null when the query gives no
         * cursor or no rows, and the cursor is closed either way.
         */
        private fun displayName(context: Context, uri: Uri): String? =
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
    }
}
