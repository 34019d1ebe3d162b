/*
 * Pairs an optional face SDK result with a flag saying whether the image passed the quality check.
 */
package com.qualevik.glide.person.presentation.screens.registration.face.face

import com.qualevik.sdk.face.Result

class FaceFrame(val result: Result?, val isQualityImage: Boolean)
