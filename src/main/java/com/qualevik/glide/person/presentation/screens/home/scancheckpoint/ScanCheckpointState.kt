/*
 * Screen states: idle, waiting for the server, failed with an optional service id, or cleared for
 * a known service.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint

import com.qualevik.glide.person.utils.GlideError

sealed class ScanCheckpointState {
    object Initilised : ScanCheckpointState()
    object Loading : ScanCheckpointState()
    data class Error(val serviceId: String?, val glideError: GlideError) : ScanCheckpointState()
    data class ClearPass(val serviceId: String) : ScanCheckpointState()
}
