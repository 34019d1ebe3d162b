/*
 * Aggregates AuthModule, DbRoomModule and PrivacyModule so components get all local-storage
 * bindings through one include.
 */
package com.qualevik.glide.person.data.local

import com.qualevik.glide.person.data.local.db.DbRoomModule
import dagger.Module

@Module(
    includes = [
        AuthModule::class,
        DbRoomModule::class,
        PrivacyModule::class
    ]
)
class LocalModule
