/*
 * Lists the supported attribute credential kinds, each with a string code equal to its constant
 * name.
 */
package com.qualevik.glide.person.domain.mydocuments.model

enum class AttributeCredentialType(val type: String) {
    FIRST_NAME("FIRST_NAME"),
    LAST_NAME("LAST_NAME");

    companion object {

        /**
         * Compares name with each code in declaration order, case-sensitively; unknown input such
         * as "first_name" throws IllegalArgumentException rather than returning null.
         */
        fun getByName(name: String): AttributeCredentialType {
            AttributeCredentialType.values().forEach {
                if (name == it.type) {
                    return it
                }
            }
            throw IllegalArgumentException("Invalid value")
        }
    }

}
