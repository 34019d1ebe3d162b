/*
 * Holds the IDX REST base URL and the login credentials used with it.
 */
package com.qualevik.nfc.fido

object IdxConstants {

    const val BASE_REST_URL = "http://localhost"

    const val IDX_USERNAME = "admin2"
    const val IDX_PASSWORD = "<IDX_PASSWORD>"
}
