/*
 * Schema version and file name used to declare and build the database.
 */
package com.qualevik.glide.person.data.local.db

object RoomConfig {
    const val CURRENT_VERSION = 24
    const val DATABASE_NAME = "glide_app_db"
}
