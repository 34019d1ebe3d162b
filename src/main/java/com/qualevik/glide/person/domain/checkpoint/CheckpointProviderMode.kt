/*
 * Selects how keys are built: either random, or from per-user scan data matched through a user-id
 * callback.
 */
package com.qualevik.glide.person.domain.checkpoint

sealed class CheckpointProviderMode {
    object Default : CheckpointProviderMode()
    data class SimpleScan(
        val data: List<SimpleScanData>,
        val currentUserCallback: () -> String) : CheckpointProviderMode()
}
