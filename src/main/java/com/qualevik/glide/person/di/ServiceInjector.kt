/*
 * Makes FcmMessagingService injectable through a service-scoped subcomponent of the application
 * component, with no extra modules installed.
 */
package com.qualevik.glide.person.di

import com.qualevik.glide.person.data.fcm.FcmMessagingService
import com.lantaren.lib.core.di.scopes.ServiceScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceInjector {
    @ServiceScope
    @ContributesAndroidInjector
    abstract fun contributeFcmServiceInjector(): FcmMessagingService


}
