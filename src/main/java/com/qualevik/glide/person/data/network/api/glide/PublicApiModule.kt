/*
 * Builds the client stack for the public API: an OkHttpClient, a Retrofit instance on top of it,
 * and the PublicApi implementation Retrofit generates from the interface. The @Named qualifiers
 * tie each provider to the output of the one before it. @Reusable lets Dagger cache instances
 * without binding them to a scope.
 */
package com.qualevik.glide.person.data.network.api.glide

import com.qualevik.glide.person.AppState
import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.data.network.HostSelectionInterceptor
import com.qualevik.glide.person.data.network.retrofit.OkHttpBuilderFactory
import com.qualevik.glide.person.data.network.retrofit.ResponseInterceptor
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase

import dagger.Module
import dagger.Provides
import dagger.Reusable

import javax.inject.Named

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class PublicApiModule {

    @Provides
    @Named("PublicGlideOkHttp")
    @Reusable
    fun provideOkHttp(
        appState: AppState,
        userStore: UserStore,
        singleShotAuthUseCase: SingleShotAuthUseCase,
        baseUrlProvider: BaseUrlProvider
    ): OkHttpClient {
        // Application interceptors run in the order they are added: HostSelectionInterceptor
        // first, then ResponseInterceptor. The logging interceptor sits at the network level, but
        // with level NONE it logs nothing.
        return OkHttpBuilderFactory(userStore, singleShotAuthUseCase, appState)
                .getSimple(5, 5, 5)
                .addInterceptor(HostSelectionInterceptor(baseUrlProvider))
                .addInterceptor(ResponseInterceptor(appState))
                .apply {
                    HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.NONE
                    }.also {
                        addNetworkInterceptor(it)
                    }
                }.build()
    }

    @Provides
    @Named("PublicGlideRetrofit")
    @Reusable
    fun provideRetrofit(
        @Named("PublicGlideOkHttp")okHttpClient: OkHttpClient,
        baseUrlProvider: BaseUrlProvider
    ): Retrofit {
        // Call adapters are needed for the Single and Completable return types; Moshi converts
        // JSON bodies to models such as AppStatusRaw.
        return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create())
                .client(okHttpClient)
                .baseUrl(baseUrlProvider.getHost().toHttpUrl())
                .build()
    }

    /**
     * Retrofit.create returns a proxy for PublicApi whose calls pass through the client and
     * converters configured above.
     */
    @Provides
    @Reusable
    internal fun provideApi(@Named("PublicGlideRetrofit") retrofit: Retrofit): PublicApi = retrofit.create(PublicApi::class.java)
}
