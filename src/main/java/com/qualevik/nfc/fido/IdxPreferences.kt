/*
 * Preference key strings for SDK settings such as logging and native-client handling.
 */
package com.qualevik.nfc.fido

object IdxPreferences {

    const val IDX_LOG = "com.qualevik.sdk.log"
    const val IDX_IGNORE_NATIVE_CLIENTS = "com.qualevik.sdk.ignoreNativeClients"
    const val IDX_NO_DAON_EXTENSIONS = "com.qualevik.sdk.noDaonExts"

}
