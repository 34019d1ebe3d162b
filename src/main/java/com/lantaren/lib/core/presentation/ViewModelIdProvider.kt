package com.lantaren.lib.core.presentation

/**
 * A provider class of a discriminant 'viewModelId' for a multiple ViewModel flow
 * Important: only one viewModelId must be handled for the entire flow going in screen by screen until the flow is over
 */
object ViewModelIdProvider {
    /**
     * One process-wide value shared by every screen. Each set overwrites it.
     */
    private var viewModelId: Int? = null

    fun setViewModelId(viewModelId: Int?) {
        this.viewModelId = viewModelId
    }

    /**
     * Never returns null. It throws when nothing was set or after setViewModelId(null).
     */
    fun getViewModelId(): Int? = viewModelId
        ?: throw IllegalArgumentException("ViewModelIdProvider not initialized")
}
