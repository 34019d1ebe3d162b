/*
 * Binds the domain interfaces for users, credentials, passes, documents and companions to their
 * implementations, for any activity that installs this module. Every binding is activity-scoped,
 * so all fragments of one HomeActivity share one instance of each, while CheckFaceActivity gets
 * its own set. The included API modules supply the network interfaces the implementations need.
 */
package com.qualevik.glide.person.di.home

import com.qualevik.glide.person.data.local.store.CompanionLocalStoreImpl
import com.qualevik.glide.person.data.local.store.CredentialsLocalStoreImpl
import com.qualevik.glide.person.data.local.store.CredentialsRemoteStoreImpl
import com.qualevik.glide.person.data.local.store.MyDocumentsLocalStoreImpl
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApiModule
import com.qualevik.glide.person.data.network.api.passApi.PassApiModule
import com.qualevik.glide.person.data.network.api.user.UserApiModule
import com.qualevik.glide.person.data.remote.CompanionRemoteStoreImpl
import com.qualevik.glide.person.data.remote.UserRemoteStoreImpl
import com.qualevik.glide.person.data.repository.credentials.CredentialsRepositoryImpl
import com.qualevik.glide.person.data.repository.passes.PassesRepositoryImpl
import com.qualevik.glide.person.data.repository.user.UserRepositoryImpl
import com.qualevik.glide.person.domain.companion.CompanionLocalStore
import com.qualevik.glide.person.domain.companion.CompanionRemoteStore
import com.qualevik.glide.person.domain.credential.CredentialsLocalStore
import com.qualevik.glide.person.domain.credential.CredentialsRemoteStore
import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.qualevik.glide.person.domain.mydocuments.MyDocumentsLocalStore
import com.qualevik.glide.person.domain.passes.PassesRepository
import com.qualevik.glide.person.domain.user.UserRemoteStore
import com.qualevik.glide.person.domain.user.UserRepository
import com.lantaren.lib.core.di.scopes.ActivityScope
import dagger.Binds
import dagger.Module

/**
 * The pass, user and credentials API modules are included so their bindings exist wherever this
 * module is installed, for example UserApi for UserRepositoryImpl.
 */
@Module(
    includes = [
        PassApiModule::class,
        UserApiModule::class,
        CredentialsApiModule::class
    ]
)
abstract class HomeActivityModule {
    @ActivityScope
    @Binds
    abstract fun provideUserRepo(userImpl: UserRepositoryImpl): UserRepository

    @ActivityScope
    @Binds
    abstract fun provideCredeRepo(credentialsImpl: CredentialsRepositoryImpl): CredentialsRepository

    @ActivityScope
    @Binds
    abstract fun providePassRepo(passesImpl: PassesRepositoryImpl): PassesRepository

    /**
     * The local and remote credential stores are bound separately, even though both
     * implementations sit in the local store package.
     */
    @ActivityScope
    @Binds
    abstract fun provideCredentialLocalStore(credentialsLocalStore: CredentialsLocalStoreImpl): CredentialsLocalStore

    @ActivityScope
    @Binds
    abstract fun provideMyDocumentsLocalStore(myDocumentsLocalStoreImpl: MyDocumentsLocalStoreImpl): MyDocumentsLocalStore

    @ActivityScope
    @Binds
    abstract fun provideCredentialRemoteStore(credentialRemoteStore: CredentialsRemoteStoreImpl): CredentialsRemoteStore

    @ActivityScope
    @Binds
    abstract fun provideCompanionLocalStore(companionLocalStoreImpl: CompanionLocalStoreImpl): CompanionLocalStore

    @ActivityScope
    @Binds
    abstract fun provideCompanionRemoteStore(companionRemoteStore: CompanionRemoteStoreImpl): CompanionRemoteStore

    /**
     * The annotation order differs from the other bindings but has no effect, and the remote user
     * store is scoped the same way.
     */
    @Binds
    @ActivityScope
    abstract fun provideUserStore(userRemoteStore: UserRemoteStoreImpl): UserRemoteStore
}
