/*
 * Wires the Dagger bindings that turn CredentialsApi into a working client. An OkHttp client built
 * from the user store, the single-shot auth use case and the app state feeds a Retrofit instance,
 * which then creates the interface proxy. The @Named qualifiers keep this client and this Retrofit
 * apart from other bindings of the same types, and none of these provides is scoped, so Dagger
 * builds a new instance for each injection.
 */
package com.qualevik.glide.person.data.network.api.credentials

import com.qualevik.glide.person.AppState
import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.data.network.api.adapter.FlowCallAdapterFactory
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
class CredentialsApiModule {

    @Provides
    @Named("CredentialsRetrofit")
    fun provideRetrofit(
        @Named("CredentialsOkHttp") okHttpClient: OkHttpClient,
        baseUrlProvider: BaseUrlProvider
    ): Retrofit {
        // Call adapters are tried in registration order: the RxJava2 factory handles Single and
        // Completable and declines Flow, which then reaches FlowCallAdapterFactory; toHttpUrl
        // throws IllegalArgumentException on a malformed host.
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(FlowCallAdapterFactory.create())
            .client(okHttpClient)
            .baseUrl(baseUrlProvider.getHost().toHttpUrl())
            .build()
    }

    @Provides
    @Named("CredentialsOkHttp")
    fun provideOkHttp(userStore: UserStore, singleShotAuthUseCase: SingleShotAuthUseCase, appState: AppState): OkHttpClient {
        return OkHttpBuilderFactory(userStore, singleShotAuthUseCase, appState).get().build()
    }

    @Provides
    internal fun provideApi(@Named("CredentialsRetrofit") retrofit: Retrofit): CredentialsApi {
        return retrofit.create(CredentialsApi::class.java)
    }

}
