/*
 * Shared app constants: site and outage addresses, an error label, an animation duration.
 */
package com.qualevik.glide.person

const val WEBSITE = "https://service.example/#/"
const val UNKNOWN_ERROR = "Unknown Error"
const val SERVER_DOWN_URL = "https://service.example/outage.htm"
const val ANIM_DURATION_500 = 500L
