/*
 * Callback interface with one method, decode, taking a Boolean.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint

interface DecodeCallback {
    fun decode(value: Boolean)
}
