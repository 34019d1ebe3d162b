/*
 * Maps raw parameters to domain Parameters, passing captureForm unchanged, including null.
 */
@file:JvmName("ParametersRawKt")

package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.passes.model.Parameters

fun ParametersRaw.toDomain(): Parameters = Parameters(captureForm)
