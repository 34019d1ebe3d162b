package com.qualevik.glide.person.data.local.db.model

import com.qualevik.glide.person.data.local.db.entity.PassOptionalInfoEntity

/**
 * Data class used for partial update of Pass object.
 */
data class PassUpdatePartial(
	val id: String,
	val createdDtm: String,
	val description: String,
	val icon: String?,
	val identityPolicy: String,
	val lastUpdatedDtm: String,
	val category: String?,
	val name: String,
	val extendedName: String,
	val serviceProviderId: String,
	val status: String,
	val instructions: String?,
	val optionalInfo: PassOptionalInfoEntity?,
	val allowedCredentialTypesNotes: List<String>?,
	val credentialTypeList: List<String>?,
	val userCredentialType: String?,
	val principalCredentialType: String?
)
