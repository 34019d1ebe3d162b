/*
 * Exception with a fixed message; its constructor takes no arguments, so every instance carries
 * the same text.
 */
package com.qualevik.glide.person.domain.user.model

class UserNotExists : Exception("User not exists")
