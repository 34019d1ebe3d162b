/*
 * Room table row that pairs a companion id with an image name.
 */
package com.qualevik.glide.person.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "companion")
data class CompanionEntity(
    @PrimaryKey val companionId: String,
    val imageName: String,
)
