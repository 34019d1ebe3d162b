/*
 * Entry point of the app: DaggerApplication's onCreate injects the fields below through the
 * component that applicationInjector builds, and onCreate then applies the theme, sets the
 * view-model id and starts AppStateHandler with the injected appState and pingUseCase. The minimal
 * version flows from checkVersion into minAppVersion and out through getMinAppVersion, whose hide
 * keeps callers from pushing values, while the BehaviorSubject replays the latest value to each
 * new subscriber.
 */
package com.qualevik.glide.person

import android.graphics.Bitmap
import com.qualevik.glide.person.di.DaggerAppComponent
import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.glide.person.domain.config.usecase.GetSupportedVersionUseCase
import com.qualevik.glide.person.domain.config.usecase.PingUseCase
import com.qualevik.glide.person.presentation.utils.AppThemeUtils
import com.google.firebase.FirebaseApp
import com.lantaren.lib.core.presentation.ViewModelIdProvider
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The application: builds the Dagger graph, applies the saved theme, follows the activities'
 * lifecycle for AppStateHandler and keeps the minimal supported app version.
 */
class GlidePersonApplication : DaggerApplication() {

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var getSupportedVersionUseCase: GetSupportedVersionUseCase

    @Inject
    lateinit var appState: AppState

    @Inject
    lateinit var pingUseCase: PingUseCase

    /**
     * The minimal supported version once the backend has answered; value stays null until then.
     */
    val minAppVersion: BehaviorSubject<String> = BehaviorSubject.create()

    override fun onCreate() {
        // Set before super.onCreate, so code run during injection can already reach the
        // application through app; reading app before this line throws, as it is lateinit.
        app = this
        super.onCreate()
        // Robolectric creates no content provider at start (on a device FirebaseInitProvider does
        // this first, and this call then returns the same app).
        FirebaseApp.initializeApp(this)
        AppThemeUtils.setTheme()
        // Every CoreFragment binds its view model under this id (the layouts' "vm" variable).
        ViewModelIdProvider.setViewModelId(BR.vm)
        // The callbacks object is registered before AppStateHandler gets it, so it sees lifecycle
        // events from the first activity on.
        val activityLifecycleState = ActivityLifecycleState()
        registerActivityLifecycleCallbacks(activityLifecycleState)
        // Needs the injected fields, so it must stay after super.onCreate.
        AppStateHandler(this, appState, activityLifecycleState, pingUseCase).start()
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.factory().create(this)

    /**
     * Emits the minimal supported version, the known one at once and later ones as they come.
     */
    fun getMinAppVersion(): Observable<String> = minAppVersion.hide()

    /**
     * Asks the backend for the minimal supported version; on an error the value stays unset, so
     * the next start of a screen asks again.
     */
    fun checkVersion() {
        // Only a success is passed on; each success emits to observers again, even when the value
        // has not changed.
        getSupportedVersionUseCase.execute(Unit) { result ->
            result.onSuccess { minAppVersion.onNext(it) }
        }
    }

    fun saveUserImage(image: Bitmap): Completable = configurationRepository.storeUserImage(image)

    companion object {
        lateinit var app: GlidePersonApplication
            private set
    }
}
