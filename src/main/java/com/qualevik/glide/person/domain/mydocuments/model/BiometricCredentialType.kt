/*
 * Lists the supported biometric credential kinds, currently only FACE, keyed by a string code.
 */
package com.qualevik.glide.person.domain.mydocuments.model

enum class BiometricCredentialType(val type: String) {
    FACE("FACE");

    companion object {

        /**
         * Matches name exactly against each code; any other value, including "face", throws
         * IllegalArgumentException.
         */
        fun getByName(name: String): BiometricCredentialType {
            BiometricCredentialType.values().forEach {
                if (name == it.type) {
                    return it
                }
            }
            throw IllegalArgumentException("Invalid value")
        }
    }

}
