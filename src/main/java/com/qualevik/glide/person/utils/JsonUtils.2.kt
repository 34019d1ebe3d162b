package com.qualevik.glide.person.utils

import com.squareup.moshi.Moshi
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * Reads the file line by line and ends every line with "\n", so a final line gains a newline. On
 * an IOException the trace is printed and whatever was read so far is returned.
 */
fun readFileToString(filePath: String): String {
    val fileData = StringBuilder()
    try {
        BufferedReader(FileReader(filePath)).use { reader ->
            var line = reader.readLine()
            while (line != null) {
                fileData.append(line).append("\n")
                line = reader.readLine()
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return fileData.toString()
}

inline fun <reified T> String.fromJson(): T? {
    // Builds a new Moshi instance on every call, and the result is null when the JSON is literally
    // null.
    return Moshi.Builder().build().adapter(T::class.java).fromJson(this)
}

inline fun <reified T> T.toJson(): String {
    return Moshi.Builder().build().adapter(T::class.java).toJson(this)
}
