/*
 * Navigation directions out of the terms screen. Registration needs no arguments and uses a plain
 * action id, while the web page action carries its url.
 */
package com.qualevik.glide.person.presentation.screens.registration.terms

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualevik.glide.person.R

class TermsAndCondFragmentDirections private constructor() {
  companion object {
    fun actionTermsAndCondFragmentToRegistrationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_termsAndCondFragment_to_registrationFragment)

    fun actionTermsAndCondFragmentToWebPageFragment(url: String): NavDirections =
        ActionTermsAndCondFragmentToWebPageFragment(url)
  }

  /**
   * Private, so callers can only get it through the companion factory.
   */
  private data class ActionTermsAndCondFragmentToWebPageFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_termsAndCondFragment_to_webPageFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every access, holding the url under the key "url".
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }
}
