package com.qualevik.glide.person.presentation.screens.home.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * This ViewModel can be used by any child Home Fragment to force some UI updates on the parent
 * Activity of the Navigation Graph
 */
class HomeComponentsViewModel : ViewModel() {
    // Transmit UI commands to the parent Activity
    // BottomNavigationBar
    private val showBottomNavigation = MutableLiveData(false)

    // This allows the actual fragment to decide when the tool bar should get expanded
    private val expandToolbarLiveData = MutableLiveData<Boolean>()


    /**
     * These keys are read from navigation arguments, so their string values must match the
     * argument names declared in the navigation graph.
     */
    companion object {
        const val shouldShowBottomNavigation = "shouldShowBottomBar" // Arguments from nav to determine if the bottom nav should show or not
        const val category =
            "category" // Arguments from nav to determine whether a category needs to be pre-selected
    }

    fun setShouldShowBottomNavigation(show: Boolean) {
        // postValue is safe from any thread, but the value lands later on the main thread, so
        // reading shouldShowBottomNavigation right after this can still return the old value.
        showBottomNavigation.postValue(show)
    }

    /**
     * The bar starts hidden (initial false), and a null value also counts as hidden.
     */
    fun shouldShowBottomNavigation() = showBottomNavigation.value == true

    fun observeBottomNavigationVisibility(owner: LifecycleOwner, action: (Boolean) -> Unit) =
        showBottomNavigation.observe(owner) { action(it) }


    /**
     * No initial value is set, so observers get nothing until the first call.
     */
    fun expandToolbar(shouldExpand: Boolean) = expandToolbarLiveData.postValue(shouldExpand)

    fun observeExpandingToolbar(owner: LifecycleOwner, action: (Boolean) -> Unit) =
        expandToolbarLiveData.observe(owner) { action(it) }


}
