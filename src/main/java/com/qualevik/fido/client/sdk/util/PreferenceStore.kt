/*
 * Reads single values synchronously from the preferences DataStore that SdkContext holds. Each
 * read builds a typed key, maps the DataStore data flow to that key's value, and blocks the
 * calling thread with runBlocking until the first snapshot arrives. When SdkContext returns no
 * DataStore, the flow is empty and the read falls back to its default: false for booleans, -1 for
 * ints, null for strings. The get methods only delegate to the matching read methods.
 */
package com.qualevik.fido.client.sdk.util

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.qualevik.fido.client.sdk.core.impl.SdkContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Holds no state; every call fetches the DataStore from SdkContext again, so no setup order is
 * needed.
 */
class PreferenceStore {


    /**
     * Tells whether any boolean entry exists for the key, whatever its value; a stored false still
     * gives true.
     */
    fun containsBoolean(context: Context, key: String): Boolean {
        Log.d("DataStore","containsBoolean key : $key")
        val value : Boolean
        val dataStore = SdkContext.getInstance().getDataStore()
        val exampleKey = booleanPreferencesKey(key)
        // Emits whether the key is present at all, not its stored value.
        val exampleFlow: Flow<Boolean> = dataStore?.data
            ?.map { preferences ->
                preferences[exampleKey] != null
            } ?: emptyFlow<Boolean>()
        value = runBlocking {
            var result  = false
            // The predicate returns true on the first snapshot, so collection stops after one
            // value; an empty flow leaves result false.
            exampleFlow.firstOrNull {preferences ->
                if(preferences){
                    Log.d("DataStore","containsBoolean assigning available")
                    result = true
                }else{
                    result = false
                }
                return@firstOrNull true
            }
            return@runBlocking result
        }
        Log.d("DataStore","containsBoolean returning: $value")
        return value
    }

    /**
     * An absent key and a stored false both give false, so containsBoolean is the way to tell them
     * apart.
     */
    fun readBoolean(key:String):Boolean{
        val value : Boolean
        val dataStore = SdkContext.getInstance().getDataStore()
        val exampleKey = booleanPreferencesKey(key)
        val exampleFlow: Flow<Boolean> = dataStore?.data
            ?.map { preferences ->
                return@map preferences[exampleKey] ?: false
            } ?: emptyFlow()
        value = runBlocking {
            var result  = false
            // The mapped value is never null here, because the map already substitutes false for a
            // missing entry.
            exampleFlow.firstOrNull {preferences ->
                if(preferences!=null){
                    result = preferences
                }
                return@firstOrNull true
            }
            return@runBlocking result
        }
        return value
    }
    fun getInt(key : String):Int{
        return readInt(key)
    }
    /**
     * Gives -1 for an absent key or a missing DataStore, so a stored -1 looks the same as no
     * value.
     */
    fun readInt(key:String):Int{
        val value : Int
        val dataStore = SdkContext.getInstance().getDataStore()
        val exampleKey = intPreferencesKey(key)
        val exampleFlow: Flow<Int> = dataStore?.data
            ?.map { preferences ->
                return@map preferences[exampleKey] ?: -1
            } ?: emptyFlow()
        value = runBlocking {
            var result  = -1
            exampleFlow.firstOrNull {preferences ->
                if(preferences!=null){
                    result = preferences
                }
                return@firstOrNull true
            }
            return@runBlocking result
        }
        return value
    }

    fun getString(key:String):String?{
        val s = readString(key)
        Log.d("dataStoree", "getString 3 :" +s)
        return s
    }

    /**
     * Gives null for an absent key or a missing DataStore, so callers must handle null.
     */
    fun readString(key:String):String?{
        var value : String?
        val dataStore = SdkContext.getInstance().getDataStore()
        val exampleKey = stringPreferencesKey(key)

        Log.d("dataStoree", "readString :" +key)
        val exampleFlow: Flow<String?> = dataStore?.data
            ?.map { preferences ->
                return@map preferences[exampleKey]
            } ?: emptyFlow()
             value = runBlocking {
                var result : String? = null
                // Only the first snapshot is read, and result stays null when the flow emits
                // nothing.
                exampleFlow.firstOrNull {preferences ->
                    if(preferences!=null){
                        result = preferences
                    }
                    return@firstOrNull true
                }
                return@runBlocking result
            }

        return value

    }
    fun getBoolean(key:String):Boolean{
        return readBoolean(key)
    }
}
