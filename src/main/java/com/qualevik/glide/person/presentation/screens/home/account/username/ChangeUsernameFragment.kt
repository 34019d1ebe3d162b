/*
 * Lets the user edit a person's first and last name. On creation it seeds the view model's name
 * LiveData from the navigation arguments. It then observes the view model's state to drive a
 * loading dialog, a snackbar and back navigation. On success it pops itself off the back stack; on
 * error it stays open and shows the parsed error text.
 */
package com.qualevik.glide.person.presentation.screens.home.account.username

import android.os.Bundle

import androidx.navigation.fragment.navArgs

import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentChangeUsernameBinding
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.showSnackBarMessage
import com.qualevik.glide.person.utils.ErrorParser

class ChangeUsernameFragment :
    AppBaseFragment<ChangeUsernameViewModel, ChangeUsernameRoutes, FragmentChangeUsernameBinding>() {
    override val layoutId = R.layout.fragment_change_username

    private val navArgs by navArgs<ChangeUsernameFragmentArgs>()

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // postValue delivers on the main thread later, so firstName.value is not yet set right
        // after this line.
        this.viewModel.firstName.postValue(navArgs.firstName)
        this.viewModel.lastName.postValue(navArgs.lastName)
    }

    override fun setObservers() {
        observe(this.viewModel.state) { state ->
            if (state !is ChangeUsernameViewModel.State.Loading) {
                // Every state other than Loading first closes the dialog, so both success and
                // error hide it before their own handling.
                loadingDialog().dismiss()
            }

            when (state) {
                is ChangeUsernameViewModel.State.Loading -> {
                    loadingDialog().show()
                }

                is ChangeUsernameViewModel.State.UpdateSuccess -> {
                    showSnackBarMessage("Success")
                    this.navigation.navController.popBackStack()
                }

                is ChangeUsernameViewModel.State.Error -> {
                    showSnackBarMessage(ErrorParser.parseError(state.resultError))
                }
            }
        }
    }
}
