/*
 * Models JSON shaped {"addKey": {"key": "..."}}; both fields are non-null.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WSAddKey(
	val addKey: Key
) {
	@JsonClass(generateAdapter = true)
	class Key(
			val key: String
	)
}
