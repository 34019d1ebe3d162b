/*
 * Reports whether the build's flavor is exactly the string "dev".
 */
package com.qualevik.glide.person.utils

import com.qualevik.glide.person.BuildConfig

class BuildInfo {
    fun isDevFlavor() = BuildConfig.FLAVOR == "dev"
}
