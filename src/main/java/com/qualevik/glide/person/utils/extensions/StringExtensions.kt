package com.qualevik.glide.person.utils.extensions

/**
 * Example: "1.2.3-beta" becomes 1*1,000,000 + 2*10,000 + 3*100 = 1,020,300. A component above 99
 * overlaps the next one; more than four components or a non-numeric part throws.
 */
@Suppress("MagicNumber")
fun String.toVersionNumber(): Int {
    // Split prerelease part
    val versionWithoutSuffix = substringBefore("-")
    // weight of each version component, two decimal digits per component
    val multipliers = arrayListOf(1_000_000, 10_000, 100, 1)
    return versionWithoutSuffix.split(".").foldIndexed(0) { idx, accumulator, s ->
        return@foldIndexed accumulator + (s.toInt() * multipliers[idx])
    }
}
