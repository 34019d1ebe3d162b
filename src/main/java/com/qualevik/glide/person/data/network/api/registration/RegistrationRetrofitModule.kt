/*
 * Builds the Retrofit instance and OkHttp client for the registration API under the names
 * RegistrationRetrofit and RegistrationOkHttp. The client starts from the factory's simple builder
 * and adds the 401 authenticator. It then adds the response interceptor and a header interceptor,
 * and finally a logging interceptor whose level logs nothing.
 */
package com.qualevik.glide.person.data.network.api.registration

import com.qualevik.glide.person.AppState
import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.data.network.retrofit.OkHttpBuilderFactory
import com.qualevik.glide.person.data.network.retrofit.ResponseInterceptor
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase
import com.lantaren.lib.core.utils.isNotNullOrEmpty

import dagger.Module
import dagger.Provides

import java.util.Locale

import javax.inject.Named

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class RegistrationRetrofitModule {

    /**
     * The host string must parse as an HttpUrl, otherwise toHttpUrl throws
     * IllegalArgumentException when this is provided.
     */
    @Provides
    @Named("RegistrationRetrofit")
    fun provideRetrofit(
        @Named("RegistrationOkHttp") okHttpClient: OkHttpClient,
        baseUrlProvider: BaseUrlProvider,
    ): Retrofit = Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create())
        .client(okHttpClient)
        .baseUrl(baseUrlProvider.getHost().toHttpUrl()).build()

    @Provides
    @Named("RegistrationOkHttp")
    fun provideOkHttp(userStore: UserStore, singleShotAuthUseCase: SingleShotAuthUseCase, appState: AppState): OkHttpClient {
        val okHttpBuilderFactory = OkHttpBuilderFactory(userStore, singleShotAuthUseCase, appState)
        // Application interceptors run in the order added, so ResponseInterceptor wraps the header
        // interceptor and sees the request before these headers exist. Retries the authenticator
        // builds after a 401 run inside OkHttp beneath these interceptors and do not pass through
        // them again.
        return okHttpBuilderFactory.getSimple()
            .authenticator(OkHttpBuilderFactory.getBase401Authenticator(userStore, singleShotAuthUseCase, appState))
            .addInterceptor(ResponseInterceptor(appState))
            .addInterceptor(object: Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    // Read on each request, so a change of device locale shows on the next call as
                    // a tag such as en-US.
                    val device = Locale.getDefault().toLanguageTag()

                    val requestBuilder = original.newBuilder()
                        .addHeader("Accept-Language", device)
                        .addHeader("Content-Type", "application/json")

                    // The token is also read on each request, and the header is added only when
                    // isNotNullOrEmpty holds for it.
                    userStore.getToken().let { authToken ->
                        if (authToken.isNotNullOrEmpty()) {
                            requestBuilder.addHeader(
                                "Authorization",
                                "Bearer $authToken",
                            )
                        }
                    }

                    return chain.proceed(requestBuilder.build())
                }
            })
            .addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
            .build()
    }
}
