/*
 * Names the same saved-state key string that the terms fragment writes.
 */
@file:JvmName("TermsAndCondFragmentKt")

package com.qualevik.glide.person.presentation.screens.registration.terms

private const val phoneLocale = "phoneLanguageTag"
