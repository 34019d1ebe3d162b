// Stand-in for com.datadog.android.core.configuration.Credentials (Datadog SDK 1.x, not served):
// the keys the SDK is started with. Kept only; nothing is sent with them.
package com.datadog.android.core.configuration

data class Credentials(
    val clientToken: String,
    val envName: String,
    val variant: String,
    val rumApplicationId: String?
)
