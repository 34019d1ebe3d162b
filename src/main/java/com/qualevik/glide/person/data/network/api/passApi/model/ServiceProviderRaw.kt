/*
 * Holds a service provider record as nine required string fields, and the annotation asks Moshi to
 * generate its JSON adapter.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ServiceProviderRaw(
  public val createdDtm: String,
  public val description: String,
  public val icon: String,
  public val id: String,
  public val lastUpdatedDtm: String,
  public val name: String,
  public val status: String,
  public val visibility: String,
  public val href: String
)
