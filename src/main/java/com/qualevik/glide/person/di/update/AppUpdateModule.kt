/*
 * Provides Dagger bindings for in-app update checks: a Play Core update manager created from the
 * injected context, and the executor that Play Core tasks use.
 */
package com.qualevik.glide.person.di.update

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.tasks.TaskExecutors
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor

/**
 * Module for providing [AppUpdateManager] objects and the executor used for Play Core tasks.
 */
@Module
class AppUpdateModule {

    @Provides
    fun provideAppUpdateManager(context: Context): AppUpdateManager {
        return AppUpdateManagerFactory.create(context)
    }

    @Provides
    fun providesPlayServiceExecutor(): Executor {
        // Callbacks run through this executor run on the main thread.
        return TaskExecutors.MAIN_THREAD
    }
}
