package com.qualevik.glide.person.domain.passes.model

import com.qualevik.glide.person.data.network.api.passApi.model.FormServiceRaw
import com.qualevik.glide.person.data.network.api.passApi.model.toDomain

fun FormServiceRaw.toDomain(): FormService {
    return FormService(connectTimeout, contentType, headers.toDomain(), proxyPort, readTimeout, url)
}
