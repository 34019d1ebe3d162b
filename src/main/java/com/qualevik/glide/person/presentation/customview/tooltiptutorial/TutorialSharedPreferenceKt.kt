/*
 * Names the private preferences file that holds the tutorial flags.
 */
@file:JvmName("TutorialSharedPreferenceKt")

package com.qualevik.glide.person.presentation.customview.tooltiptutorial

internal const val SHARED_PREF_NAME = "tutorial"
