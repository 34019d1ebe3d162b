/*
 * Holds an operation's optional issue and cancel details parsed from JSON.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperationInfoRaw(
    val issueInfo: IssueInfoRaw?,
    val cancelInfo: CancelInfoRaw?,
) {

}
