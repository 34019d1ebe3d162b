/*
 * Reads JSON from a file path or an app asset and parses it with one shared Moshi instance, plus
 * reified helpers that build a fresh Moshi per call. File reads go through readFileToString; asset
 * reads go through loadJSONFromAsset and yield null on IOException.
 */
package com.qualevik.glide.person.utils

import com.qualevik.glide.person.Resources
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset
import kotlin.reflect.KClass
import java.io.BufferedReader
import java.io.FileReader

object JsonUtils {

    private val TEST_MOSHI = initializeMoshi()
    private var adapterMap = initAdapterMap()

    private fun initAdapterMap(): HashMap<KClass<*>, JsonAdapter<*>> {
        return HashMap()
    }

    fun <T : Any> loadJson(path: String, clazz: KClass<T>): T {
        val fileString = getFileString(path)
        // An adapter registered in adapterMap for clazz takes priority over one Moshi creates.
        return if (adapterMap.containsKey(clazz)) {
            adapterMap[clazz]!!.fromJson(fileString) as T
        } else {
            // The !! makes a JSON null throw instead of returning null.
            TEST_MOSHI.adapter(clazz.java).fromJson(fileString)!!
        }
    }

    fun <T> loadJson(path: String, type: Type): T? {
        val fileString: String = getFileString(path)
        return TEST_MOSHI.adapter<T>(type).fromJson(fileString)
    }

    fun <T> loadAssetJson(path: String, type: Type): T? {
        val loadJSONFromAsset = loadJSONFromAsset(path)
        return loadJSONFromAsset?.let { TEST_MOSHI.adapter<T>(type).fromJson(it) }
    }

    private fun loadJSONFromAsset(path: String): String? {
        return try {
            val inputStream = Resources.getAssets().open(path)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    private fun getFileString(path: String): String {
        return readFileToString(path)
    }

    private fun initializeMoshi() = Moshi.Builder().build()
}

fun readFileToString(filePath: String): String {
    val fileData = StringBuilder()
    try {
        // Each line gets a trailing newline, including the last; on IOException, e.g. a missing
        // file, the stack trace is printed and whatever was read, possibly an empty string, is
        // returned.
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
    // Only the erased class of T is used, so generic type arguments of T are not seen by the
    // adapter.
    return Moshi.Builder().build().adapter(T::class.java).fromJson(this)
}

inline fun <reified T> T.toJson(): String {
    return Moshi.Builder().build().adapter(T::class.java).toJson(this)
}
