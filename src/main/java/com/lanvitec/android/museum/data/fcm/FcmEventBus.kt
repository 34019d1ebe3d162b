/*
 * A singleton-scoped EventBus of FcmEvent values, shared by every class that injects it.
 */
package com.lanvitec.android.museum.data.fcm

import com.qualevik.glide.person.data.fcm.FcmEvent
import com.lantaren.lib.core.utils.EventBus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FcmEventBus @Inject constructor() : EventBus<FcmEvent>()
