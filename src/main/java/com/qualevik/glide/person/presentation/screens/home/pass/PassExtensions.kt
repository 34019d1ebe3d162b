package com.qualevik.glide.person.presentation.screens.home.pass

import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.utils.extensions.toVersionNumber
import timber.log.Timber

fun List<Pass>.containAppVersionDependentPasses(): Boolean {
    return try {
        this.filter {
            val minVersion = it.optionInfo.minAndroidClientAppVersion
            minVersion != null && minVersion.toVersionNumber() > "1.5.3.7".toVersionNumber()
        }.isNotEmpty()
    } catch (e: Exception) {
        // Logging is skipped when no Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.w("isAppVersionDependent: ${e.stackTrace}")
        }
        false
    }
}

fun Pass.isAppVersionDependent(): Boolean {
    return try {
        val minVersion = this.optionInfo.minAndroidClientAppVersion
        minVersion != null && minVersion.toVersionNumber() > "1.5.3.7".toVersionNumber()
    } catch (e: Exception) {
        if (Timber.treeCount > 0) {
            Timber.w("isAppVersionDependent: ${e.stackTrace}")
        }
        false
    }
}
