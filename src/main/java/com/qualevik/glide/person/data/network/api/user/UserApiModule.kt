/*
 * Dagger module that builds a separate network stack for UserApi: an OkHttpClient from
 * OkHttpBuilderFactory, a Retrofit with RxJava2 and Moshi on top of it, and the UserApi proxy; the
 * @Named qualifiers keep these apart from other modules' clients.
 */
package com.qualevik.glide.person.data.network.api.user

import com.qualevik.glide.person.AppState
import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.data.network.retrofit.OkHttpBuilderFactory
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class UserApiModule {

    @Provides
    @Named("UserRetrofit")
    fun provideRetrofit(
        @Named("UserOkHttp") okHttpClient: OkHttpClient,
        baseUrlProvider: BaseUrlProvider
    ): Retrofit {
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create())
            .client(okHttpClient)
            .baseUrl(baseUrlProvider.getHost().toHttpUrl())
            .build()
    }

    @Provides
    @Named("UserOkHttp")
    fun provideOkHttp(
        userStore: UserStore,
        singleShotAuthUseCase: SingleShotAuthUseCase,
        appState: AppState
    ): OkHttpClient {
        // The factory is given the same three dependencies the credentials client uses.
        return OkHttpBuilderFactory(userStore, singleShotAuthUseCase, appState).get().build()
    }

    @Provides
    internal fun provideApi(@Named("UserRetrofit") retrofit: Retrofit): UserApi {
        // Retrofit checks UserApi's annotations lazily, when each method is first used.
        return retrofit.create(UserApi::class.java)
    }
}
