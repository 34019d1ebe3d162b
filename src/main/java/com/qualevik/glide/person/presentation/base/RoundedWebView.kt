/*
 * Holds a single file-private integer constant, ROUND, equal to 10.
 */
package com.qualevik.glide.person.presentation.base

private const val ROUND = 10
