/*
 * Maps each passes category to its own "add" action string, read from the application's resources
 * through the global app instance so that callers need no Context.
 */
package com.qualevik.glide.person.presentation.screens.home.browse

import com.qualevik.glide.person.GlidePersonApplication
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.PassesCategory

fun PassesCategory.toMessage(): String {
  val res = GlidePersonApplication.app.resources

  // As an expression without an else, this when must cover every category, so a new category stops
  // compilation until it gets a string here.
  return when (this) {
    PassesCategory.FLIGHT -> {
      res.getString(R.string.action_add_flight)
    }
    PassesCategory.CRUISE -> {
      res.getString(R.string.action_add_cruise)
    }
    PassesCategory.EVENT -> {
      res.getString(R.string.action_add_event)
    }
    PassesCategory.OTHER -> {
      res.getString(R.string.action_add_other)
    }
  }
}
