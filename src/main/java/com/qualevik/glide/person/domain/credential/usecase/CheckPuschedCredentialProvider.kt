/*
 * Defers creating CheckPushedCredentialsUseCase until get() is first called, through Dagger's
 * Lazy, which then keeps returning that instance.
 */
package com.qualevik.glide.person.domain.credential.usecase

import dagger.Lazy
import javax.inject.Inject

class CheckPuschedCredentialProvider @Inject constructor(
  private val checkPuschedCredentialProvider: Lazy<CheckPushedCredentialsUseCase>
) {
  fun get() = checkPuschedCredentialProvider.get()
}
