/*
 * Event stream for the terms screen. Its actions tell the fragment to open a page, decline, or
 * continue depending on the accepted flag.
 */
package com.qualevik.glide.person.presentation.screens.registration.terms

import com.lantaren.lib.core.presentation.BaseActions

class TermsAction : BaseActions<TermsAction.Action>() {
    sealed class Action {
        object DontAgree : Action()
        data class OpenPage(val url: String) : Action()
        data class Agree(val accepted: Boolean) : Action()
    }
}
