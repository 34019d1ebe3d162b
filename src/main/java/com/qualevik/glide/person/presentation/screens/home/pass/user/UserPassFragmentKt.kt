/*
 * Exposes the top-level ANIMATION_DURATION constant to Java through the class UserPassFragmentKt.
 */
@file:JvmName("UserPassFragmentKt")

package com.qualevik.glide.person.presentation.screens.home.pass.user

const val ANIMATION_DURATION = 300
