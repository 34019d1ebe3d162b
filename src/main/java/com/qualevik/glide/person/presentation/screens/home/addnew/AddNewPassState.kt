package com.qualevik.glide.person.presentation.screens.home.addnew

/**
 * Only idle or loading; errors go out as a ShowError action instead.
 */
sealed class AddNewPassState {

  /**
   * Initial idle state of the view
   */
  object Idle : AddNewPassState()

  /**
   * View is in loading state
   */
  object Loading : AddNewPassState()
}
