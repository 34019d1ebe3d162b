/*
 * Declares two file-private integer constants that no other file can reference.
 */
package com.qualevik.glide.person.presentation.screens.home.notifications

private const val SIZE = 10

private const val THRESHOLD = 1
