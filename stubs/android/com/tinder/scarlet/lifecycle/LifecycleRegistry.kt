// Stand-in for com.tinder.scarlet.lifecycle.LifecycleRegistry (Scarlet 0.2 API; only 0.1.x is
// served, with another API): a lifecycle driven by hand, keeping its latest state for every
// connection that follows it.
package com.tinder.scarlet.lifecycle

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.LifecycleState
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

class LifecycleRegistry : Lifecycle {
    private val states = BehaviorProcessor.create<LifecycleState>().toSerialized()

    fun onNext(state: LifecycleState) {
        states.onNext(state)
    }

    override fun states(): Flowable<LifecycleState> = states
}
