/*
 * Robolectric tests of the interactor base classes. Each test wraps a stream whose failure
 * validate() turns into a ResultError, runs it and checks the SealedResult given to the callback.
 * They cover Single, Completable, Flowable, Observable and coroutine Flow interactors, show that
 * clearing a CoreViewModel stops delivery, and check that Flow results arrive on the main looper's
 * thread.
 */
package com.lantaren.lib.core

import android.app.Application
import android.os.Looper
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import com.lantaren.lib.core.domain.BaseInteractorFlowable
import com.lantaren.lib.core.domain.BaseInteractorObservable
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.domain.flow.BaseInteractorFlow
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.net.UnknownHostException
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InteractorsTest {

    private class TestViewModel : CoreViewModel()

    /**
     * An HTTP failure with the given status and an empty JSON body, in the form Retrofit reports
     * it.
     */
    private fun httpError(code: Int) =
        HttpException(Response.error<Any>(code, "".toResponseBody("application/json".toMediaType())))

    @Test
    fun singleInteractorDeliversValueOrParsedError() {
        val interactor = object : BaseInteractorSingle<Boolean, String>() {
            override fun buildExecute(params: Boolean): Single<SealedResult<String, ResultError>> =
                (if (params) Single.error(UnknownHostException()) else Single.just("pass")).validate()
        }
        val results = mutableListOf<SealedResult<String, ResultError>>()

        /**
         * The results are read straight after these calls, so the test relies on both callbacks
         * having run by then, in call order.
         */
        interactor.execute(false) { results += it }
        interactor.execute(true) { results += it }

        assertEquals(SealedResult.OnSuccess("pass"), results[0])
        assertTrue((results[1] as SealedResult.OnError).error is ResultError.ConnectionError)
    }

    @Test
    fun completableInteractorParsesItsError() {
        val interactor = object : BaseInteractorCompletable<Boolean>() {
            // 503 is the status that the parser maps to ServerIsDownError.
            override fun buildExecute(params: Boolean): Completable =
                if (params) Completable.error(httpError(503)) else Completable.complete()
        }
        val results = mutableListOf<SealedResult<Unit, ResultError>>()

        interactor.execute(false) { results += it }
        interactor.execute(true) { results += it }

        assertEquals(listOf(SealedResult.OnSuccess(Unit), SealedResult.OnError(ResultError.ServerIsDownError)), results)
    }

    @Test
    fun flowableMapsSuccessAndAsRxTurnsErrorIntoException() {
        val interactor = object : BaseInteractorFlowable<String, Int>() {
            override fun buildExecute(params: String): Flowable<SealedResult<Int, ResultError>> =
                Flowable.just(params).map { it.toInt() }.validate()
        }
        var mapped: SealedResult<String, ResultError>? = null

        // Trace: "41" is parsed to 41, the map adds 1 to give 42, and 42 is turned into the string
        // "42".
        interactor.execute("41").map({ (it + 1).toString() }) { mapped = it }

        assertEquals(SealedResult.OnSuccess("42"), mapped)
        // asRxFlowable reports the failure as a stream error whose message is the one Integer
        // parsing gives for x.
        interactor.asRxFlowable("x").test().assertError { it.message == "For input string: \"x\"" }
    }

    @Test
    fun clearedViewModelStopsItsInteractorsResults() {
        val subject = PublishSubject.create<String>()
        val interactor = object : BaseInteractorObservable<Unit, String>() {
            override fun buildExecute(params: Unit) = subject.validate()
        }
        val viewModel = TestViewModel()
        val received = mutableListOf<String>()
        // executeBy ties the subscription to the view model, so clearing the view model must cut
        // off later values.
        viewModel.executeBy(interactor, Unit) { it.onSuccess { value -> received += value } }

        subject.onNext("first")
        viewModel.clearInteractors()
        // Emitted after clearInteractors, so this value must not reach received.
        subject.onNext("second")

        assertEquals(listOf("first"), received)
    }

    @Test
    fun flowInteractorDeliversEachValueThenTheParsedError() {
        val interactor = object : BaseInteractorFlow<Unit, Int>() {
            override suspend fun buildExecute(params: Unit) = flow {
                emit(1)
                // The flow emits once and then fails with status 500, which maps to
                // InternalServerError.
                throw httpError(500)
            }
        }
        val results = mutableListOf<SealedResult<Int, ResultError>>()
        val threads = mutableSetOf<Thread>()

        TestViewModel().executeBy(interactor, Unit) {
            threads += Thread.currentThread()
            results += it
        }
        // The flow runs asynchronously. Up to 200 rounds of about 10 ms each run the main looper's
        // posted tasks until both results are in; the asserts below fail if they never arrive.
        repeat(200) {
            if (results.size < 2) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        assertEquals(SealedResult.OnSuccess(1), results[0])
        assertTrue((results[1] as SealedResult.OnError).error is ResultError.InternalServerError)
        // Every callback ran on the main looper's thread, whatever thread the flow ran on.
        assertEquals(setOf(Looper.getMainLooper().thread), threads)
    }
}
