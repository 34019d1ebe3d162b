/*
 * Minimum age in whole years for a companion to count as adult.
 */
@file:JvmName("AddCompanionViewModelKt")

package com.qualevik.glide.person.presentation.screens.home.companion.add

const val ADULT_YEARS = 18
