package com.qualevik.glide.person.utils

object Links {
    // Play Store
    object PlayStore {
        /**
         * Both prefixes end in "id=", so the package name is appended directly after them.
         */
        const val WEB = "https://play.google.com/store/apps/details?id="
        const val MARKET = "market://details?id="
    }
    // Support and website links
    object SupportLinks {
        // Help Center
        const val HELP_CENTER = "https://support.app.example/hc/en-us"

        // Get in touch support link
        const val GET_IN_TOUCH = "https://support.app.example/hc/en-us/requests/new"

        // Privacy
        const val PRIVACY = "https://app.example/#//privacy"

        // Terms
        const val TERMS = "https://app.example/#//terms"

        // Website
        const val WEBSITE = "https://app.example/#/"

    }
    // Tutorial Links
    const val TUTORIAL_HOST = "web-tutorial.app.example"
}
