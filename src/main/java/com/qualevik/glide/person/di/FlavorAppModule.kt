/*
 * Provides a fixed base URL provider whose host and tutorial addresses come from build constants
 * and cannot be changed at runtime.
 */
package com.qualevik.glide.person.di

import com.qualevik.glide.person.BuildConfig
import com.qualevik.glide.person.data.network.BaseUrlProvider
import dagger.Module
import dagger.Provides

@Module
class FlavorAppModule {
    @Provides
    fun provideHostProvide(): BaseUrlProvider {
        return object : BaseUrlProvider {
            /**
             * Both setters are no-ops, so any host passed in is ignored.
             */
            override fun setHost(baseUrl: BaseUrlProvider.BaseUrl) {}

            override fun setTutorial(baseUrl: BaseUrlProvider.BaseUrl) {}

            /**
             * A new BaseUrl is built on each call, and both getters share the same HTTPS flag.
             */
            override fun getHost() = BaseUrlProvider.BaseUrl(
                isHttps = BuildConfig.IS_HTTPS_ENABLED,
                BuildConfig.BACKEND_HOST
            )

            override fun getTutorial() = BaseUrlProvider.BaseUrl(
                isHttps = BuildConfig.IS_HTTPS_ENABLED,
                "guide.hostb.example"
            )
        }
    }
}
