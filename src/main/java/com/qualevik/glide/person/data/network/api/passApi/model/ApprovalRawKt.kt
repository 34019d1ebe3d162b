/*
 * Maps a parsed ApprovalRaw onto the domain Approval, passing all three fields unchanged.
 */
@file:JvmName("ApprovalRawKt")

package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.registration.model.Approval

fun ApprovalRaw.toDomain(): Approval =
  Approval(
    mandatory = mandatory,
    name = name,
    url = url
  )
