/*
 * Assembles a tutorial URL once, at construction, and returns the stored string. The companion
 * build runs the caller's block on a fresh Builder. Builder.build then passes that Builder to the
 * private constructor, where init reads its fields. userType, appVersion and host are lateinit and
 * have no defaults; if any of them is unset, init turns the access failure into a
 * RuntimeException.
 */
package com.qualevik.glide.person.utils

import android.net.Uri
import java.util.Locale
import kotlin.UninitializedPropertyAccessException

/**
 * [TutorialUrl.toUrlString]:
 *    build a Url String from [Builder.userType], [Builder.appVersion],
 *    [Builder.platform], [Locale.getDefault], [Builder.host], [Builder.scheme]
 * Usage:
 *   val url = TutorialUrl.build {
 *       this.userType = TutorialUrl.UserType.New
 *       this.appVersion = appVersion
 *       this.host = host
 *   }.toUrlString()
 */
class TutorialUrl private constructor(builder: Builder) {
    class Builder {
        var scheme: String = "https"

        lateinit var userType: UserType

        lateinit var appVersion: String

        /**
         * Because the type is Platform.Android, only Android can be assigned here, even though iOS
         * exists.
         */
        var platform: Platform.Android = Platform.Android

        lateinit var host: String

        fun build(): TutorialUrl = TutorialUrl(this)
    }

    sealed class UserType(val extension: String) {
        object Existing : UserType("existing")
        object New : UserType("new")
    }

    sealed class Platform(val name: String) {
        object iOS : Platform("iOS")
        object Android : Platform("android")
    }

    private val url: String

    init {
        try {
            url = Uri.Builder()
                .scheme(builder.scheme)
                .authority(builder.host)
                .appendPath(builder.platform.name)
                .appendPath(builder.appVersion)
                .appendPath(builder.userType.extension)
                .appendQueryParameter("language", Locale.getDefault().language)
                .toString()
        } catch (e: UninitializedPropertyAccessException) {
            throw RuntimeException("Please set all builder fields")
        }
    }

    companion object {
        inline fun build(block: Builder.() -> Unit): TutorialUrl {
            val builder = Builder()
            block.invoke(builder)
            return builder.build()
        }
    }

    fun toUrlString(): String = url
}
