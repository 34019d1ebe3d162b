/*
 * Registers the registration screens' view models in a Dagger multibound map, keyed by pairs of
 * fragment class and view-model class. It also exposes ViewModelFactory as IViewModelFactory.
 * There are seven entries, for seven fragments, but only six distinct view models, because
 * VerifyAccountViewModel appears under two fragment keys. None of these @Binds methods carries a
 * scope, so this module caches no view model.
 */
package com.qualevik.glide.person.di.registration

import androidx.lifecycle.ViewModel
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionFragment
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionViewModel
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeFragment
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeViewModel
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationFragment
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationViewModel
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondFragment
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondViewModel
import com.qualevik.glide.person.presentation.screens.registration.verify.RecoverAccountFragment
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountFragment
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountViewModel
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultFragment
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultViewModel
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory
import com.lantaren.lib.core.di.viewmodel.ViewModelFactory
import com.lantaren.lib.core.di.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class RegistrationActivityViewModelModule {

    /**
     * If another module installed in the same component also binds IViewModelFactory, Dagger fails
     * with a duplicate binding.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): IViewModelFactory

    /**
     * Every key must differ from all the others in at least one of its two classes. Two identical
     * pairs would fail Dagger's duplicate-key check.
     */
    @Binds
    @IntoMap
    @ViewModelKey(androidComponentClass = RegistrationFragment::class, viewModelClass = RegistrationViewModel::class)
    internal abstract fun bindRegisterViewModel(registrationViewModel: RegistrationViewModel): ViewModel

    /**
     * Pairs TermsAndCondFragment with TermsAndCondViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(androidComponentClass = TermsAndCondFragment::class, viewModelClass = TermsAndCondViewModel::class)
    internal abstract fun bindsTermsAndCondViewModel(termsAndCondViewModel: TermsAndCondViewModel) : ViewModel

    /**
     * Pairs SelfieInstructionFragment with SelfieInstructionViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(androidComponentClass = SelfieInstructionFragment::class, viewModelClass = SelfieInstructionViewModel::class)
    internal abstract fun bindsSelfieInstrucionViewModel(selfieInstructionViewModel: SelfieInstructionViewModel) : ViewModel

    /**
     * The parameter is named recoverAccountViewModel, but RecoverAccountFragment is bound to
     * VerifyAccountViewModel. This key and the VerifyAccountFragment key below differ only in
     * fragment class, which keeps the two map entries distinct.
     */
    @Binds
    @IntoMap
    @ViewModelKey(androidComponentClass = RecoverAccountFragment::class, viewModelClass = VerifyAccountViewModel::class)
    internal abstract fun bindsRecoveryViewModel(recoverAccountViewModel: VerifyAccountViewModel) : ViewModel

    /**
     * Pairs RecoveryResultFragment with RecoveryResultViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(androidComponentClass = RecoveryResultFragment::class, viewModelClass = RecoveryResultViewModel::class)
    internal abstract fun bindsRecoveryResultViewModel(recoveryResultViewModel: RecoveryResultViewModel) : ViewModel

    /**
     * This is the second entry for VerifyAccountViewModel. Any change to that class's constructor
     * dependencies affects both the verify and the recover screens.
     */
    @Binds
    @IntoMap
    @ViewModelKey(androidComponentClass = VerifyAccountFragment::class, viewModelClass = VerifyAccountViewModel::class)
    internal abstract fun bindsVerifyViewModel(verifyAccountViewModel: VerifyAccountViewModel) : ViewModel

    /**
     * Pairs ScanQrCodeFragment with ScanQrCodeViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(androidComponentClass = ScanQrCodeFragment::class, viewModelClass = ScanQrCodeViewModel::class)
    internal abstract fun bindsScanQrCodeViewModel(scanQrCodeViewModel: ScanQrCodeViewModel) : ViewModel

}
