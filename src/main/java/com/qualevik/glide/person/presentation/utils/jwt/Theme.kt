/*
 * Pairs a stored theme index with the string resource of its display name.
 */
package com.qualevik.glide.person.presentation.utils.jwt

import androidx.annotation.StringRes

data class Theme(val index: Int, @StringRes val translationResource: Int)
