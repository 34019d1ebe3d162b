/*
 * Builds a new key on every read of key, using the current mode. Default mode gives a random UUID.
 * SimpleScan mode takes the scan URL of the entry matching the current user and puts a random UUID
 * in place of its placeholder. Either result is then passed through endcodeUrl.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.qualevik.glide.person.presentation.utils.endcodeUrl
import java.util.UUID
import javax.inject.Inject

class CheckpointKeyProviderImpl @Inject constructor() : CheckpointKeyProvider {

    /**
     * Mode is mutable and is read on each access, so a change applies to the next key.
     */
    var mode: CheckpointProviderMode = CheckpointProviderMode.Default

    override val key: String
        get() {
            val tmpUUID = when(val tmpMode = mode) {
                CheckpointProviderMode.Default -> getRandomUUID()
                is CheckpointProviderMode.SimpleScan -> generateCdgData(tmpMode)
            }
            return endcodeUrl(tmpUUID)
        }

    private fun generateCdgData(simpleScanMode: CheckpointProviderMode.SimpleScan): String {
        // the current user is read through a callback on every call,
        // so a changed user gets the scan data matching his userCredentialId
        val currentUserId = simpleScanMode.currentUserCallback()
        // A random UUID is used when no entry matches the user or the match has no scanUrl; a
        // scanUrl without the placeholder is returned unchanged.
        return simpleScanMode.data
            .firstOrNull{ it.userCredentialId == currentUserId }
            ?.let { it.scanUrl?.replace(oldValue = "%7BRANDOM_UUID%7D", newValue = getRandomUUID()) ?: getRandomUUID()}
            ?: getRandomUUID()
    }

    private fun getRandomUUID(): String {
        return UUID.randomUUID().toString()
    }
}
