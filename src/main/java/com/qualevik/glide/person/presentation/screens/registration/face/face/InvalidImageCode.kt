/*
 * Reasons a captured face image can be rejected, carried inside PreviewError states.
 */
package com.qualevik.glide.person.presentation.screens.registration.face.face

enum class InvalidImageCode {
    NO_FACE,
    MULTIPLE_FACE,
    OTHER
}
