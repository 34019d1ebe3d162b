package com.qualevik.glide.person.presentation.screens.home.scancheckpoint

import java.net.MalformedURLException
import java.net.URL

internal fun String.parseUrlForInvitationCode() = try {
  val url = URL(this)
  if (url.path.contains("/code/")) url.path.split("/").let {
    it[it.size - 1]
  }
  else null
} catch (e: MalformedURLException) {
  null
}

// A checkpoint key is accepted only when it has the length of a UUID string.
internal fun String.parseChekpointKey(): String? {
  // Only the length is checked, not the characters.
  if (length != 36) return null
  return this
}
