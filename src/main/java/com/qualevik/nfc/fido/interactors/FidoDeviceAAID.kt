/*
 * Maps the silent and face authenticators to their AAID strings.
 */
package com.qualevik.nfc.fido.interactors

enum class FidoDeviceAAID(val value: String) {
    AAID_SILENT("D409#0602"),
    AAID_FACE("D409#0205")
}
