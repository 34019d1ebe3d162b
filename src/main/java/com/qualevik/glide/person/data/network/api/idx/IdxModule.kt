/*
 * Supplies Dagger bindings for the Idx HTTP client. It builds an OkHttp client from the FIDO
 * builder factory, adds a host-selection interceptor, and provides a FIDO token provider backed by
 * UserStore.
 */
package com.qualevik.glide.person.data.network.api.idx

import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.data.network.HostSelectionInterceptor
import com.qualevik.nfc.fido.network.FidoTokenProvider
import com.qualevik.nfc.fido.network.IdxOkHttpBuilderFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient

@Module
class IdxModule {

    @Provides
    @Named("IdxOkHttp")
    fun provideIdxOkHttp(
            fidoTokenProvider: FidoTokenProvider,
            baseUrlProvider: BaseUrlProvider
    ): OkHttpClient = IdxOkHttpBuilderFactory(fidoTokenProvider).get()
            .addInterceptor(HostSelectionInterceptor(baseUrlProvider))
            .build()

    @Provides
    fun provideFidoToken(userStore: UserStore): FidoTokenProvider =
            object : FidoTokenProvider {
                // A custom getter calls userStore.getToken() on every read, so each access returns
                // the store's current token, not a value captured when the binding was created.
                override val token get() = userStore.getToken()
            }
}
