/*
 * Holds one selfie instruction row: a drawable resource id and its caption.
 */
package com.qualevik.glide.person.presentation.screens.registration.instruction.adapter

data class SelfieInstruction(
        val iconId: Int,
        val text: String
)
