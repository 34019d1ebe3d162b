/*
 * Each property delegates to its get function on every read, so token.glideStatus recomputes the
 * value each time and nothing is cached.
 */
package com.qualevik.glide.person.presentation.utils.jwt

import com.auth0.android.jwt.JWT

/**
 * Property forms of the claim readers in JwtExtensions.kt.
 */
val JWT.glideStatus: JwtGlideStatus get() = getGlideStatus()

val JWT.glideNote: String? get() = getGlideNote()

val JWT.headerNote: String? get() = getHeaderNote()

val JWT.footerNote: String? get() = getFooterNote()

val JWT.dst: String? get() = getDst()

val JWT.actions: String? get() = getActions()

val JWT.flightBlock: String? get() = getFlightBlock()

val JWT.flightSegment: String? get() = getFlightSegment()
