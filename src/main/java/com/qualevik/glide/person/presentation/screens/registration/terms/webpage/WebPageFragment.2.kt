package com.qualevik.glide.person.presentation.screens.registration.terms.webpage

/**
 * Log tag for this fragment's messages.
 */
private const val TAG = "WebPageFragment"
