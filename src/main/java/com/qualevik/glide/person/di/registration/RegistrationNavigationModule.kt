/*
 * Wires navigation for the registration activity. RoutesFactory becomes IRoutesFactory, and
 * RegistrationActivity serves as the plain Activity. RegistrationNavigationController becomes the
 * NavigationController. Seven fragment classes each get a Routes entry in a map keyed by fragment.
 * Because RecoverAccountFragment and VerifyAccountFragment both map to VerifyAccountRoutes, the
 * map has seven keys but only six distinct Routes classes.
 */
package com.qualevik.glide.person.di.registration

import android.app.Activity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionFragment
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionRoutes
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeFragment
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeRoutes
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationFragment
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationRoutes
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondFragment
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondRoutes
import com.qualevik.glide.person.presentation.screens.registration.verify.RecoverAccountFragment
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountFragment
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountRoutes
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultFragment
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultRoutes
import com.lantaren.lib.core.di.routes.IRoutesFactory
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.RouteKey
import com.lantaren.lib.core.di.routes.Routes
import com.lantaren.lib.core.di.routes.RoutesFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class RegistrationNavigationModule {

    /**
     * If another module installed in the same component also binds IRoutesFactory, Dagger fails
     * with a duplicate binding.
     */
    @Binds
    internal abstract fun bindFactory(routesModelFactory: RoutesFactory): IRoutesFactory

    /**
     * RegistrationNavigationController's constructor takes an Activity. This binding satisfies
     * that parameter with RegistrationActivity, which must itself be in the graph.
     */
    @Binds
    internal abstract fun bindActivity(activity: RegistrationActivity): Activity

    @Binds
    internal abstract fun bindNavContorler(controller: RegistrationNavigationController): NavigationController

    /**
     * Pairs RegistrationFragment with RegistrationRoutes. Unlike the other methods here, this one
     * is not marked internal.
     */
    @Binds
    @IntoMap
    @RouteKey(fragment = RegistrationFragment::class)
    abstract fun bindRegisRoutes(route: RegistrationRoutes) : Routes

    /**
     * Pairs TermsAndCondFragment with TermsAndCondRoutes.
     */
    @Binds
    @IntoMap
    @RouteKey(fragment = TermsAndCondFragment::class)
    internal abstract fun bindTermsAndCondRoutes(route: TermsAndCondRoutes) : Routes

    /**
     * Pairs SelfieInstructionFragment with SelfieInstructionRoutes.
     */
    @Binds
    @IntoMap
    @RouteKey(fragment = SelfieInstructionFragment::class)
    internal abstract fun bindSelfieInstrucionRoutes(route: SelfieInstructionRoutes) : Routes

    /**
     * RecoverAccountFragment uses VerifyAccountRoutes, matching its view-model entry, which also
     * uses the verify class.
     */
    @Binds
    @IntoMap
    @RouteKey(fragment = RecoverAccountFragment::class)
    internal abstract fun bindRecoveryRoutes(route: VerifyAccountRoutes) : Routes

    /**
     * Pairs RecoveryResultFragment with RecoveryResultRoutes.
     */
    @Binds
    @IntoMap
    @RouteKey(fragment = RecoveryResultFragment::class)
    internal abstract fun bindRecoveryResultRoutes(route: RecoveryResultRoutes) : Routes

    /**
     * This is the second key bound to VerifyAccountRoutes. Any change to that class's constructor
     * affects both the verify and the recover screens.
     */
    @Binds
    @IntoMap
    @RouteKey(fragment = VerifyAccountFragment::class)
    internal abstract fun bindVerifyRoutes(route: VerifyAccountRoutes) : Routes

    /**
     * Each RouteKey must be unique in this map. Binding two Routes to the same fragment class
     * fails Dagger's duplicate-key check.
     */
    @Binds
    @IntoMap
    @RouteKey(fragment = ScanQrCodeFragment::class)
    internal abstract fun bindScanQrCodeRoutes(route: ScanQrCodeRoutes) : Routes

}
