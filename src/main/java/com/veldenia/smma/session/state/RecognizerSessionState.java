/*
 * Base class for the steps of a recognition session, which are chained as continuations of Bolts
 * tasks. then() runs when the previous state's task ends: it creates a new completion source,
 * turns the previous outcome into _lastExitReason, tells the session and calls entered(). A state
 * ends by calling one of the exit methods, which call the session's exit hook and exited(), then
 * complete the task, and that starts the next continuation. The class also listens to data
 * providers; its default callbacks only log, except errors, which become an Error exit on the
 * session executor.
 */
package com.veldenia.smma.session.state;

import bolts.Continuation;
import bolts.Task;

import com.veldenia.smma.DataContainer;
import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.session.ExitReason;
import com.veldenia.smma.session.RecognizerSession;
import com.veldenia.smma.session.dataprovider.RecognizerDataProvider;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public abstract class RecognizerSessionState<T extends MultiRecognizer, P extends SmmaParams<T>, C extends RecognizerSession<T, P, ?, C>>
        implements RecognizerDataProvider.RecognitionDataListener, Continuation<ExitReason, Task<ExitReason>>
{
    /**
     * The providers are copied into a new list, so later changes to the caller's list do not
     * affect this state.
     */
    protected List<RecognizerDataProvider> _dataProviders;
    protected C _recognitionSession;
    protected Logger _logger;
    /**
     * The task is recreated on each then(), and exit completes only the current one.
     */
    protected Task<ExitReason> _task;
    protected Task.TaskCompletionSource _taskCompletionSource;
    /**
     * The error is set only when the incoming task faulted; other entries leave the earlier value
     * in place.
     */
    protected Exception _lastError;
    protected ExitReason _lastExitReason;
    
    public RecognizerSessionState(C recognitionSession) {
        _recognitionSession = recognitionSession;
        _logger = recognitionSession.getLogger();
        _dataProviders = new ArrayList<>();
    }
    public RecognizerSessionState(C recognitionSession, List<RecognizerDataProvider> dataProviders) {
        this(recognitionSession);
        _dataProviders.addAll(dataProviders);
    }

    public boolean isForeground() {
        return true;
    }

    public void unPause() {
        _logger.warn("Unexpected unPause()");
    }

    public void abortAuthentication(ExitReason reason) {
        _logger.warn("Unexpected abortAuthentication()");
    }

    @Override
    public void onRecognitionData(final int modality, final DataContainer dataContainer) {
        // Modality 1 is logged as VOICE and any other value as FACE.
        _logger.debug("Unexpected onRecognitionData {} ({}) {}",
                RecognizerSessionState.this.getClass().getSimpleName(),
                Thread.currentThread().getName(),
                (modality == 1 ? "VOICE" : "FACE"));
    }

    @Override
    public void onDataProviderReady(RecognizerDataProvider dataProvider) {
        _logger.debug("Unexpected onDataProviderReady {} ({})", RecognizerSessionState.this.getClass().getSimpleName(), Thread.currentThread().getName());
    }

    @Override
    public void onDataProviderReleased(RecognizerDataProvider dataProvider) {
        _logger.debug("Unexpected onDataProviderReleased {} ({})", RecognizerSessionState.this.getClass().getSimpleName(), Thread.currentThread().getName());
    }

    @Override
    public void onDataProviderErrored(RecognizerDataProvider dataProvider, final RecognizerDataProvider.DataProviderError errorCode) {
        // The error moves to the session executor, so exit runs there rather than on the
        // provider's audio or camera thread.
        _recognitionSession.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                _recognitionSession.setErrorCode(errorCode);
                exit(ExitReason.Error);
            }
        });

    }
    protected void entered() {
    }

    protected boolean shouldLogExecution() {
        return true;
    }

    protected void exited() {
    }

    @Override
    public Task<ExitReason> then(Task<ExitReason> task) throws Exception {
        // A fresh task is made on each entry and returned at the end, so the chain waits for this
        // state to exit.
        _task = (_taskCompletionSource = Task.create()).getTask();
        // A faulted task gives Error and records the exception on the session, and a cancelled one
        // gives Error with no exception. Otherwise the previous result is used, so a prior
        // exit(ExitReason.Perms) makes _lastExitReason Perms.
        if (task.isFaulted()) {
            _lastExitReason = ExitReason.Error;
            _lastError = task.getError();
            if (_lastError != null)
                _recognitionSession.setLastException(_lastError);
        } else if (task.isCancelled()) {
            _lastExitReason = ExitReason.Error;
        } else {
            _lastExitReason = task.getResult();
        }
        if (_lastExitReason == ExitReason.Error && _lastError != null)
            _logger.error("Error", _lastError);
        if (shouldLogExecution())
            _logger.debug("Entered {} ({})", RecognizerSessionState.this.getClass().getSimpleName(), Thread.currentThread().getName());
        // The session learns of the entry before entered() runs, so states that exit inside
        // entered(), such as Inited and NoopState, still enter before they exit.
        _recognitionSession.enter(this);
        entered();
        return _task;
    }

    /**
     * Because the method is synchronized and checks for completion, only the first exit from any
     * thread takes effect, and later calls do nothing.
     */
    public final synchronized void exit(ExitReason reason) {
        if (_task.isCancelled() || _task.isCompleted()
                || _task.isFaulted()) {
            return;
        }
        _recognitionSession.exit(this);
        exited();

        final ExitReason sessionReason = _recognitionSession.getSessionResult().getExitReason();

        // A None reason gives way to the session result's exit reason when that reason is set.
        if (reason == ExitReason.None && sessionReason != ExitReason.None) {
            reason = sessionReason;
        }
        _logger.debug("Exit {} ({}) {}", RecognizerSessionState.this.getClass().getSimpleName(), Thread.currentThread().getName(), reason);
        // Error is signalled as a cancellation, which the next then() turns back into Error with
        // no exception attached.
        if (reason != ExitReason.Error)
            _taskCompletionSource.setResult(reason);
        else
            _taskCompletionSource.setCancelled();
    }

    /**
     * Failures in the exit hooks are only logged, so the task is still faulted and the chain moves
     * on.
     */
    public final synchronized void exit(Exception error) {
        if (_task.isCancelled() || _task.isCompleted()
                || _task.isFaulted()) {
            return;
        }
        try {
            _recognitionSession.exit(this);
            exited();
        } catch (Exception e) {
            _logger.error("Additional exception encountered while exiting due to error", e);
        }
        _logger.debug("Exit with error " + RecognizerSessionState.this.getClass().getSimpleName());
        // The next then() sees a faulted task, records this exception on the session and enters
        // with Error.
        _taskCompletionSource.setError(error);
    }

}
