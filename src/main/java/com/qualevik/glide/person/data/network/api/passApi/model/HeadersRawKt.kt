package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.passes.model.Headers

/**
 * Headers carry no values, so every raw headers object maps to an empty Headers.
 */
fun HeadersRaw.toDomain(): Headers = Headers()
