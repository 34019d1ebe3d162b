/*
 * Constant URLs for the support request form and the help center.
 */
package com.qualevik.glide.person.utils

object SupportLinks {
    const val GET_IN_TOUCH = "https://support.app.example/hc/en-us/requests/new"
    const val HELP_CENTER = "https://support.app.example/hc/en-us"
}
