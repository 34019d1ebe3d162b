/*
 * Reuses the verify-account screen for account recovery by passing the email from navigation
 * arguments to the view model, marking the flow as a recovery and hiding the change-email button.
 * Of the recovery actions, it reacts only to scanning a QR code and opening the email app.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify

import android.os.Bundle
import android.view.View
import com.qualevik.glide.person.databinding.FragmentVerifyAccountBinding

class RecoverAccountFragment : VerifyAccountFragment() {

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // A null email leaves the view model's email unchanged, and postValue delivers the value
      // asynchronously.
      navArgs.email?.let { viewModel.email.postValue(it) }
      viewModel.isRecover.value = true
   }

   override fun initView() {
      binding.btUseDifferentEmail.visibility = View.GONE
   }

   override fun setObservers() {
      observe(viewModel.action) {
         when (it) {
            RecoveryAction.ScanQrCode  -> {
               navigation.toScanQr()
            }
            RecoveryAction.OpenEmailApp -> openEmailApp()
            else                        -> Unit
         }
      }
   }
}
