/*
 * Keys under which PrivacyLocalStoreImpl keeps the two consent flags.
 */
package com.qualevik.glide.person.data.local

const val USER_PRIVACY_ANALYTICS_KEY = "user_privacy_analytics"
const val USER_PRIVACY_CRASHLYTICS_KEY = "user_privacy_crashlytics"
