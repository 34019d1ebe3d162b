/*
 * Keeps an action stream that only subclasses can post to through the protected action field.
 * Outside code gets a read-only LiveData view or a subscription bound to a lifecycle owner.
 */
package com.lantaren.lib.core.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.lantaren.lib.core.presentation.viewmodel.ObservableFiredEvent
import com.lantaren.lib.core.presentation.viewmodel.ObservableSingleEvent
import com.lantaren.lib.core.presentation.viewmodel.toImmutable

open class ImmutableBaseAction<Action> {
  protected val action: ObservableSingleEvent<Action> = ObservableFiredEvent()

  val immutableAction: LiveData<Action>
    get() = action.toImmutable()

  fun observeBy(owner: LifecycleOwner, block: (Action) -> Unit) {
    action.observe(owner, { event: Action ->
      block(event)
    })
  }
}
