/*
 * Dagger module that binds the domain interfaces PublicRemoteStore and ConfigurationRepository to
 * their data-layer implementations, so code that injects an interface receives the implementation
 * class.
 */
package com.qualevik.glide.person.data.repository

import com.qualevik.glide.person.data.remote.PublicRemoteStoreImpl
import com.qualevik.glide.person.data.repository.config.ConfigRepositoryImpl
import com.qualevik.glide.person.domain.PublicRemoteStore
import com.qualevik.glide.person.domain.config.ConfigurationRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RepoModule {

    @Binds
    @Singleton
    abstract fun providePublicRmote(publicRemoteStoreImpl: PublicRemoteStoreImpl): PublicRemoteStore

    @Binds
    @Singleton
    abstract fun provideConfigRepo(configurationRepositoryRepository: ConfigRepositoryImpl): ConfigurationRepository

}
