/*
 * Shared two-string callback that ignores both of its arguments.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.interline

object NoOpNotesAction : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        /* no-op */
    }
}
