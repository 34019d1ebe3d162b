/*
 * Declares only a file-private overlap constant, visible within this file.
 */
package com.qualevik.glide.person.presentation.screens.home.mypasses.adapter

private const val OVERLAP = 10
