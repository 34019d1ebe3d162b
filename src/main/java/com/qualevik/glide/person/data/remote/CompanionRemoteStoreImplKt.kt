/*
 * Moves a photo, given by the receiver path, into a companions folder under parentDirectory, names
 * it firstName_lastName_companionId, and returns the new file.
 */
@file:JvmName("CompanionRemoteStoreImplKt")

package com.qualevik.glide.person.data.remote

import java.io.File

fun String.moveToCompanionDirectory(
    parentDirectory: File,
    firstName: String,
    lastName: String,
    companionId: String
): File {
    val companionsDirectory = File(parentDirectory, "companions")

    if (!companionsDirectory.exists()) companionsDirectory.mkdirs()

    companionsDirectory.listFiles()?.forEach {
        // Clears earlier photos of this companion, even if its name has since changed.
        if (it.name.endsWith(companionId)) {
            it.delete()
        }
    }

    val newFile = File(companionsDirectory, "${firstName}_${lastName}_$companionId")

    return File(this).copyTo(newFile, true).also { File(this).delete() }
}
