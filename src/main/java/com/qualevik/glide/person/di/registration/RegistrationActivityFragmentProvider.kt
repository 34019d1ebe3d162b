/*
 * Declares one fragment-scoped injector subcomponent for each of the ten registration screens. It
 * also includes the registration view-model module, so those bindings sit in the component that
 * installs this provider. Dagger reads only each method's return type to know which fragment class
 * the injector serves. No code calls these methods, so their names carry no meaning.
 */
package com.qualevik.glide.person.di.registration

import com.qualevik.glide.person.presentation.screens.registration.completed.OnboardingCompletedFragment
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionFragment
import com.qualevik.glide.person.presentation.screens.registration.intro.OnboardingIntroFragment
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeFragment
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationFragment
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondFragment
import com.qualevik.glide.person.presentation.screens.registration.terms.webpage.WebPageFragment
import com.qualevik.glide.person.presentation.screens.registration.verify.RecoverAccountFragment
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountFragment
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultFragment
import com.lantaren.lib.core.di.scopes.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [RegistrationActivityViewModelModule::class])
abstract class RegistrationActivityFragmentProvider {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeOnboaridngIntroResultFragment(): OnboardingIntroFragment


    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeRegisterFragment(): RegistrationFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTermsAndCondFragment(): TermsAndCondFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeRecoveryAccountFragment(): RecoverAccountFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeRecoveryResultFragment(): RecoveryResultFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeVerifyFragment(): VerifyAccountFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSelfieInstrucionFragment(): SelfieInstructionFragment

    /**
     * OnboardingIntroFragment, OnboardingCompletedFragment and WebPageFragment get injectors here.
     * Unlike the other seven, they have no entry in RegistrationActivityViewModelModule or in the
     * Routes map of RegistrationNavigationModule.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeOnboaridngICompletedResultFragment(): OnboardingCompletedFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeWebPageFragment() : WebPageFragment

    /**
     * The ScanQrCodeFragment injector matches both a view-model entry and a Routes entry keyed by
     * this fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeScanQrCodeFragment() : ScanQrCodeFragment
}
