// Stand-in for com.tinder.scarlet.Lifecycle (Scarlet 0.2 API; only 0.1.x is served, with another
// API): the states a Scarlet connection follows.
package com.tinder.scarlet

import io.reactivex.Flowable

interface Lifecycle {
    /** The current state (if any) and every later one. */
    fun states(): Flowable<LifecycleState>
}
