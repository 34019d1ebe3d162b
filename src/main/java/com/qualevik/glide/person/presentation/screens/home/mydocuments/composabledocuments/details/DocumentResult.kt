/*
 * A sealed marker interface with no members, used only to tag types as document results.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details

sealed interface DocumentResult
