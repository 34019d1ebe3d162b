package com.qualevik.glide.person.di.registration

import com.qualevik.glide.person.data.network.api.registration.RegistrationApi
import com.qualevik.glide.person.data.network.api.registration.RegistrationRetrofitModule
import com.qualevik.glide.person.data.network.api.user.UserApiModule
import com.qualevik.glide.person.data.repository.registration.RegistrationRepositoryImpl
import com.qualevik.glide.person.data.repository.user.UserRepositoryImpl
import com.qualevik.glide.person.domain.registration.RegistrationRepository
import com.qualevik.glide.person.domain.user.UserRepository
import com.lantaren.lib.core.di.scopes.ActivityScope
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

/**
 * Pulls in the user API module and the module that supplies the named registration Retrofit
 * instance used below.
 */
@Module(includes = [UserApiModule::class, RegistrationRetrofitModule::class])
abstract class RegistrationActivityModule {

    /**
     * Activity-scoped, so all registration fragments in one activity share a single repository
     * instance.
     */
    @Binds
    @ActivityScope
    abstract fun provideRegRepo(registrationRepositoryImpl: RegistrationRepositoryImpl): RegistrationRepository

    @Binds
    @ActivityScope
    abstract fun provideUserRepo(userImpl: UserRepositoryImpl) : UserRepository

    /**
     * Companion object lets Dagger call this provider without an instance of the abstract module.
     */
    companion object {
        @Provides
        @ActivityScope
        @JvmName("provideApi\$app_prodRelease")
        internal fun provideApi(@Named("RegistrationRetrofit") retrofit: Retrofit): RegistrationApi {
            // Retrofit builds the API proxy from the interface's annotations; activity scope means
            // this runs once per activity.
            return retrofit.create(RegistrationApi::class.java)
        }
    }
}
