package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.passes.model.WebPageIssuance
import com.qualevik.glide.person.domain.passes.model.toDomain

/**
 * Modification and cancellation services come from outside this raw object and are optional, so
 * they map to null when absent.
 */
fun WebPageIssuanceRaw.toDomain(
    modificationService: FormServiceRaw?,
    cancellationService: FormServiceRaw?,
): WebPageIssuance {
    // Only the verification service is mandatory here, mirroring the adapter's non-null
    // requirement for it.
    return WebPageIssuance(
        parameters = parameters.toDomain(),
        requestedAttributes = requestedAttributes,
        type = type,
        url = url,
        verificationService = verificationService.toDomain(),
        cancellationService = cancellationService?.toDomain(),
        modificationService = modificationService?.toDomain(),
    )
}
