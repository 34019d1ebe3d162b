/*
 * Holds a status string and a message string, the value that UserRemoteStore.addUserExtInfo emits.
 */
package com.qualevik.glide.person.domain.user.model

data class ResponseMessage(val status: String,
                           val message: String)
