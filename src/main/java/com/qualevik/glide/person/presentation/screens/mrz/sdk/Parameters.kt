/*
 * Stores string settings in a HashMap that subclasses fill, and passes that map between Android
 * components as a Parcel. Booleans are stored as text when set, and getBoolean turns the text back
 * into a Boolean.
 */
package com.qualevik.glide.person.presentation.screens.mrz.sdk

import android.os.Parcel
import android.os.Parcelable

open class Parameters() : Parcelable {

    companion object {

        /**
         * Parameter key for the SDK licence.
         */
        public const val PARAM_LICENSE = "daon.sdk.param.license"

        @JvmField
        val CREATOR: Parcelable.Creator<Parameters> = object : Parcelable.Creator<Parameters> {

            override fun createFromParcel(parcel: Parcel): Parameters {
                return Parameters(parcel)
            }

            override fun newArray(size: Int): Array<Parameters?> = arrayOfNulls(size)
        }
    }

    protected var data: HashMap<String, String> = HashMap()

    /**
     * Reads the map that writeToParcel wrote with writeMap, so the two sides must stay paired.
     */
    constructor(parcel: Parcel) : this() {
        data = HashMap()
        parcel.readMap(data, String.javaClass.classLoader)
    }

    fun set(map: Map<String, String>) {
        data.putAll(map)
    }

    /**
     * A null value is ignored, and any earlier value for the key stays in place.
     */
    fun set(key: String, value: String?) {
        value?.let {
            data[key] = it
        }
    }

    fun set(key: String, value: Boolean) {
        data[key] = value.toString()
    }

    fun set(parameters: Parameters?) {
        parameters?.also {
            // Entries from the other instance overwrite entries with the same key here.
            data.putAll(it.all)
        }
    }

    operator fun get(key: String): String? {
        return data[key]
    }

    fun getBoolean(key: String, dfault: Boolean): Boolean {
        // Only the text "true", in any letter case, gives true. A missing key gives dfault.
        return data[key]?.toBoolean() ?: dfault
    }

    private val all: Map<String, String>
        get() = data

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeMap(data)
    }

    override fun describeContents(): Int {
        return 0
    }
}
