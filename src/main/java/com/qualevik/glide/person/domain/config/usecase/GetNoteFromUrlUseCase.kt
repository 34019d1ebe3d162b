/*
 * Downloads a note from a URL and keeps it in memory after the first success. On a miss it gets a
 * user-restricted token through GetUserSpecificTokenUseCase.buildRx. It then fills any {personId}
 * placeholder with the configured user's id and asks the public remote store for the note, sending
 * the token as a Bearer header.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.qualevik.glide.person.domain.PublicRemoteStore
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.mydocuments.model.TokenType
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.BaseResultError
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult

import io.reactivex.Single

import javax.inject.Inject

class GetNoteFromUrlUseCase @Inject constructor(
    private val getRestrictedTokenUseCase: GetUserSpecificTokenUseCase,
    private val publicRemoteStore: PublicRemoteStore,
    private val getUseConfiguration: GetConfiguration
) : BaseInteractorSingle<String, String>() {

    /**
     * Set only in doOnSuccess. Once it holds a value, every later call returns it whatever URL is
     * passed.
     */
    private var cashedNote: String? = null

    override fun buildExecute(urlNote: String): Single<SealedResult<String, ResultError>> {
        return cashedNote?.let { Single.just(it).validate() } ?: getRestrictedTokenUseCase
            .buildRx(TokenType.USER_RESTRICTED_TOKEN)
            .flatMap {
                publicRemoteStore.getUrlNote(
                    urlNote.let { url ->
                        if (url.contains("{personId}"))
                            // The configuration is read synchronously. With id 42, a/{personId}/b
                            // becomes a/42/b; if the read fails, the URL is sent unchanged as
                            // a/{personId}/b.
                            when (val result = getUseConfiguration.executeSync(Unit)) {
                                is SealedResult.OnSuccess -> {
                                    url.replace("{personId}", result.data.id)
                                }
                                else -> url
                            }
                        else
                            url
                    },
                    "Bearer $it"
                )
            }
            .doOnSuccess {
                cashedNote = it
            }
            .validate()
    }
}
