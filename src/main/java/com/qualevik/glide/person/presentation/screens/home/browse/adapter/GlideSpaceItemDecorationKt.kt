/*
 * Holds the default bottom spacing in dp that PassesAdapter puts below each row.
 */
package com.qualevik.glide.person.presentation.screens.home.browse.adapter

internal const val SPACE = 8
