/*
 * A singleton, so the messaging service and every injection site share one bus of FcmEvent values.
 */
package com.qualevik.glide.person.data.fcm

import com.lantaren.lib.core.utils.EventBus

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FcmEventBus @Inject constructor() : EventBus<FcmEvent>()
