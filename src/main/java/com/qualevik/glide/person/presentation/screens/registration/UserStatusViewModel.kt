/*
 * Passes a UserStatus between screens through LiveData. setUserStatus posts to the main thread, so
 * it can be called from any thread, but quick repeated posts may reach observers only as the last
 * value.
 */
package com.qualevik.glide.person.presentation.screens.registration

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UserStatusViewModel : ViewModel() {

    private val _userStatusLiveData = MutableLiveData<UserStatus>()

    fun setUserStatus(status: UserStatus) {
        _userStatusLiveData.postValue(status)
    }

    fun observeUserStatus(owner: LifecycleOwner, action: (UserStatus) -> Unit) {
        // The observer is tied to the owner's lifecycle. It gets the current status as soon as it
        // becomes active, if a status has already been set.
        _userStatusLiveData.observe(owner) { status ->
            action(status)
        }
    }
}
