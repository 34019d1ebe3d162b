/*
 * Maps between the stored entity and the domain PassOptionInfo. Both directions pass arguments by
 * position, so each list must follow the parameter order of the class being built.
 */
package com.qualevik.glide.person.data.local.db.entity

import com.qualevik.glide.person.domain.passes.model.PassOptionInfo

/**
 * A null receiver is accepted: every field becomes null except showQR true, customQR false and
 * userPassExpiration false. A null userPassExpiration therefore becomes false on the way to the
 * domain model.
 */
fun PassOptionalInfoEntity?.toDomain(): PassOptionInfo {
    return PassOptionInfo(
        this?.statusActive,
        this?.statusActionRequired,
        this?.statusConfirmed,
        this?.statusInvalid,
        this?.showQR ?: true,
        this?.customQR ?: false,
        this?.minAndroidClientAppVersion,
        this?.noteUrl,
        this?.associatedServices,
        this?.userPassExpiration ?: false)
}

fun PassOptionInfo.toEntity(): PassOptionalInfoEntity {
    return PassOptionalInfoEntity(
        this.statusActive,
        this.statusActionRequired,
        this.statusConfirmed,
        this.statusInvalid,
        this.showQR,
        this.customQR,
        this.noteUrl,
        this.associatedServices,
        this.userPassExpiration,
        this.minAndroidClientAppVersion)
}
