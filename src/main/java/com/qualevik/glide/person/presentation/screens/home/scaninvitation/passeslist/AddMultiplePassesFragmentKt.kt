/*
 * Bundle key under which newInstance stores the passes and initView reads them back.
 */
package com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist

internal const val ARG_PASSES = "passes"
