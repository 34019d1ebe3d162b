/*
 * Wires the home service stack for Dagger. OkHttpBuilderFactory builds an OkHttp client from the
 * user store, the single-shot auth use case and the app state. A Retrofit instance named
 * HomeRetrofit runs on that client with RxJava2 call adaptation and Moshi conversion. PassApi and
 * CompanionApi are both created from that one Retrofit, so they share the client and the base URL.
 */
package com.qualevik.glide.person.data.network.api.passApi

import com.qualevik.glide.person.AppState
import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.data.network.api.companion.model.CompanionApi
import com.qualevik.glide.person.data.network.retrofit.OkHttpBuilderFactory
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class PassApiModule {
    @Provides
    @Named("HomeRetrofit")
    fun provideRetrofit(
        @Named("HomeOkHttp") okHttpClient: OkHttpClient,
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
    @Named("HomeOkHttp")
    fun provideOkHttp(
        userStore: UserStore,
        singleShotAuthUseCase: SingleShotAuthUseCase,
        appState: AppState
    ): OkHttpClient {
        return OkHttpBuilderFactory(
            userStore,
            singleShotAuthUseCase,
            appState
        ).get().build()
    }

    @Provides
    internal fun provideApi(@Named("HomeRetrofit") retrofit: Retrofit): PassApi {
        return retrofit.create(PassApi::class.java)
    }

    @Provides
    internal fun provideCompanionApi(@Named("HomeRetrofit") retrofit: Retrofit): CompanionApi {
        return retrofit.create(CompanionApi::class.java)
    }
}
