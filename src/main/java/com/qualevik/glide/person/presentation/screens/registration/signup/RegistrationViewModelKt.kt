/*
 * Binding adapter that sets a view's visibility from the sign-up fields. The view counts as valid
 * only when the email passes isValidEmail and both names have text.
 */
@file:JvmName("RegistrationViewModelKt")

package com.qualevik.glide.person.presentation.screens.registration.signup

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.lantaren.lib.core.utils.isValidEmail
import com.lantaren.lib.core.utils.toVisibility

@BindingAdapter("email", "lastName", "firstName")
fun validateInputs(view: View, email: MutableLiveData<String>, lastName: MutableLiveData<String>, fisrtName: MutableLiveData<String>) {
    // A null or whitespace-only name fails the check; for example, a first name of "  " keeps the
    // view hidden.
    val isAccountSignUpValid = email.value.isValidEmail() &&
            !lastName.value.isNullOrBlank() &&
            !fisrtName.value.isNullOrBlank()

    view.visibility = toVisibility(isAccountSignUpValid)
}
