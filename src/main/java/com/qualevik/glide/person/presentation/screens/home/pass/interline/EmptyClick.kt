/*
 * Supplies one shared zero-argument callback that does nothing when invoked.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.interline

object EmptyClick : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
