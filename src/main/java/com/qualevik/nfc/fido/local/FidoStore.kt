/*
 * Storage contract for the single FidoConfig: read, replace and wipe it.
 */
package com.qualevik.nfc.fido.local

interface FidoStore {
    fun getFidoConfig(): FidoConfig
    fun setFidoConfig(fidoConfig: FidoConfig)
    fun clear()
}
