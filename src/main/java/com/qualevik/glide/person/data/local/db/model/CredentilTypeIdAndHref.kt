/*
 * Immutable value that pairs an id string with an href string.
 */
package com.qualevik.glide.person.data.local.db.model

data class CredentilTypeIdAndHref(
	val id: String,
	val href: String
)
