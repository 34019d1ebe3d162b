/*
 * Browse categories for fetchPasses, each carrying its name as a string.
 */
package com.qualevik.glide.person.domain.passes

enum class PassesCategory(val category: String) {
    FLIGHT("FLIGHT"),
    CRUISE("CRUISE"),
    EVENT("EVENT"),
    OTHER("OTHER")
}
