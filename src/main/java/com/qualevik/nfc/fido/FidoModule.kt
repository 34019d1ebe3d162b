/*
 * Dagger module that supplies the IDX REST client and the FIDO SDK instance for injection, and
 * also pulls in the ConfigurationModule bindings. Requests for IdxApi go through the Retrofit
 * named "IdxRetrofit", which needs an OkHttpClient bound under the name "IdxOkHttp" somewhere in
 * the graph.
 */
package com.qualevik.nfc.fido

import android.content.Context
import com.qualevik.fido.client.ixuaf.FidoFactory
import com.qualevik.fido.client.ixuaf.IXUAF
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import com.qualevik.nfc.fido.local.ConfigurationModule
import com.qualevik.nfc.fido.network.IdxApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module(
        includes = [ConfigurationModule::class])
class FidoModule {

    /**
     * Retrofit builds the IdxApi implementation from its interface declarations, using only the
     * named Retrofit instance.
     */
    @Provides
    @JvmName("provideIdxApi\$fido_release")
    internal fun provideIdxApi(@Named("IdxRetrofit") retrofit: Retrofit): IdxApi =
            retrofit.create(IdxApi::class.java)

    /**
     * Endpoints can return RxJava2 types through the call adapter, and Moshi converts JSON bodies.
     */
    @Provides
    @Named("IdxRetrofit")
    fun provideIdxRetrofit(@Named("IdxOkHttp") okHttpClient: OkHttpClient): Retrofit =
            Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .client(okHttpClient)
                    .baseUrl(IdxConstants.BASE_REST_URL)
                    .build()

    /**
     * Unscoped, so Dagger calls this for each injection site.
     */
    @Provides
    fun provideFidoSdk(applicationContext: Context): IXUAF = FidoFactory.getFido(applicationContext)

    /**
     * Singleton scope means every consumer in the component shares one provider instance.
     */
    @Provides
    @Singleton
    fun provideRegProvider() = RegistrationChallengeProvider()

}
