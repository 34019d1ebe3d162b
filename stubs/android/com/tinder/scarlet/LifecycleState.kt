// Stand-in for com.tinder.scarlet.LifecycleState (Scarlet 0.2 API; only 0.1.x is served, with
// another API): whether the connection should be open.
package com.tinder.scarlet

sealed class LifecycleState {
    /** The connection should be open. */
    object Started : LifecycleState()

    /** The connection should be closed. */
    object Stopped : LifecycleState()
}
