/*
 * Holds the default divider inset in dp, which GlideDividerItemDecoration converts to pixels.
 */
package com.qualevik.glide.person.presentation.screens.home.browse.adapter

internal const val MARGIIN = 16
