/*
 * Robolectric tests of the presentation state holders. They cover ObservableScreenState's Idle,
 * Loading and Render steps, one-shot delivery by ObservableFiredEvent and BaseActions, and the
 * mapping of SealedResult to SimpleState, SimpleLoadingState and Status.
 */
package com.lantaren.lib.core

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lantaren.lib.core.presentation.BaseActions
import com.lantaren.lib.core.presentation.Status
import com.lantaren.lib.core.presentation.toStatus
import com.lantaren.lib.core.presentation.viewmodel.ObservableFiredEvent
import com.lantaren.lib.core.presentation.viewmodel.ObservableScreenState
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState
import com.lantaren.lib.core.presentation.viewmodel.toSimpleLoadingState
import com.lantaren.lib.core.presentation.viewmodel.toSimpleState
import com.lantaren.lib.core.presentation.viewmodel.updateError
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StateHoldersTest {

    /**
     * The lifecycle is already RESUMED, so observers are active from the moment they are added.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /**
     * Runs the tasks posted to the main looper, which is where LiveData delivers posted values.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun screenStateGoesFromLoadingToRenderedResultOrError() {
        val state = ObservableScreenState<SimpleState<String>>()
        val seen = mutableListOf<ScreenState<SimpleState<String>>>()
        // Observing delivers the current value first, which is why Idle leads the expected list.
        state.observe(owner) { seen += it }

        state.setLoading()
        idle()
        state.updateValue(SimpleState.Success("passes"))
        idle()
        // updateError turns the error into a Render of SimpleState.Error rather than a separate
        // screen state.
        state.updateError(ResultError.ServerIsDownError)
        idle()

        assertEquals(
            listOf(
                ScreenState.Idle,
                ScreenState.Loading,
                ScreenState.Render(SimpleState.Success("passes")),
                ScreenState.Render(SimpleState.Error(ResultError.ServerIsDownError))
            ),
            seen
        )
    }

    @Test
    fun firedEventAndActionsReachTheObserverOnce() {
        val event = ObservableFiredEvent<String>()
        val actions = BaseActions<String>()
        val seen = mutableListOf<String>()
        event.observe(owner) { seen += "event $it" }
        actions.observeBy(owner) { seen += "action $it" }

        // Both values are posted, so nothing reaches the observers until idle() runs the main
        // looper.
        event.postValue("deleted")
        actions.postAction("open")
        idle()

        assertEquals(listOf("event deleted", "action open"), seen)
        // The event is consumed on delivery, so its value is null afterwards.
        assertNull(event.value)
    }

    @Test
    fun resultsTurnIntoScreenStates() {
        val success: SealedResult<Int, ResultError> = SealedResult.OnSuccess(3)
        val failure: SealedResult<Int, ResultError> = SealedResult.OnError(ResultError.ServerIsDownError)

        assertEquals(SimpleState.Success(3), success.toSimpleState())
        // A failure maps to the Error variant of each state type.
        assertEquals(SimpleLoadingState.Error(ResultError.ServerIsDownError), failure.toSimpleLoadingState())
        assertEquals(Status.Success, success.toStatus())
        // An error Status carries the ResultError, and the message for ServerIsDownError is
        // "Server is down".
        assertEquals("Server is down", ((failure.toStatus() as Status.Error).resultError.message))
    }
}
