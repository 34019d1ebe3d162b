/*
 * Loads the user configuration, asks the remote store for credential operations pushed to that
 * user, and applies each one locally. An issue operation stores the delivered credential and a
 * cancel operation deletes one by external id, and each is then confirmed back to the remote store
 * with the person and operation id. Notifications attached to an operation are raised while the
 * work list is being built. All the store or delete and confirm steps then run together through
 * one merge.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.data.fcm.NotificationData
import com.qualevik.glide.person.data.fcm.PushNotificationHandler
import com.qualevik.glide.person.data.network.api.credentials.model.OperationRaw
import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.glide.person.domain.credential.CredentialsLocalStore
import com.qualevik.glide.person.domain.credential.CredentialsRemoteStore
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import javax.inject.Inject
import timber.log.Timber

class CheckPushedCredentialsUseCase @Inject constructor(
    private val credentialsRemoteStore: CredentialsRemoteStore,
    private val configurationRepository: ConfigurationRepository,
    private val credentialsLocalStore: CredentialsLocalStore,
    private val notificationHandler: PushNotificationHandler
) : BaseInteractorCompletable<Unit>() {

    /**
     * The user id from the configuration serves as the person id for the remote query, so the
     * pushed list is requested only after the configuration resolves.
     */
    override fun buildExecute(params: Unit): Completable {
        Timber.d("CheckPushedCredentialsUseCase: execute")
        return configurationRepository.getUserConfiguration()
            .flatMap { user ->
                credentialsRemoteStore.getPushedCredentials(
                    personId = user.id
                )
            }
            .flatMapCompletable { result ->
                Timber.d("CheckPushedCredentialsUseCase: result $result")

                // Completable.merge subscribes to every step at once. An empty list completes
                // immediately, and the first failing step ends the whole Completable with its
                // error.
                Completable.merge(parseOperationInfo(result))
            }
    }

    /**
     * Builds one Completable per issue or cancel part of each operation. An operation carrying
     * both parts yields two, and both confirm the same operation id.
     */
    private fun parseOperationInfo(result: List<OperationRaw>): List<Completable> {
        val completableList = mutableListOf<Completable>()
        result.forEach {

            // Because of concatWith, the confirmation runs only after the credential is stored, so
            // a failed store leaves the operation unconfirmed.
            it.info.issueInfo?.credential?.let { jwt ->
                completableList.add(
                    credentialsLocalStore.storeCredential(jwt)
                        .concatWith(
                            credentialsRemoteStore.confirmPushedCredentials(
                                it.person.id,
                                listOf(it.id)
                            )
                        )
                )
            }
            // The notification is created here, while the list is built, not when the returned
            // Completables run, so it appears even if storing later fails.
            it.info.issueInfo?.notification?.let { notification ->
                notificationHandler.createDefaultNotification(
                    notificationData = NotificationData(
                        type = notification.type,
                        message = notification.note
                    )
                )
            }

            it.info.cancelInfo?.let { cancelData ->
                val credentialToDelete = cancelData.credentialExtId
                // Both doOnError calls only log, and the error still propagates. A failed delete
                // therefore skips the confirmation and fails the merge.
                completableList.add(
                    credentialsLocalStore.deleteCredentialByExtId(
                        extId = credentialToDelete
                    )
                        .doOnError { e ->
                            Timber.e(e, "Deleting by id failed")
                        }
                        .concatWith(
                            credentialsRemoteStore.confirmPushedCredentials(
                                it.person.id,
                                listOf(it.id)
                            )
                        )
                        .doOnError { e ->
                            Timber.e(e, "Deleting by id failed")
                        }
                )

                // Like the issue notification, this one is raised at once during parsing,
                // independent of whether the delete succeeds.
                cancelData.notification?.let { notification ->
                    notificationHandler.createDefaultNotification(
                        notificationData = NotificationData(
                            type = notification.type,
                            message = notification.note
                        )
                    )
                }
            }
        }
        return completableList

    }
}
