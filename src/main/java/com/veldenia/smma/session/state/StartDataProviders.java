/*
 * Session state that registers the session as data listener on each provider and starts them all.
 * It exits once every provider has reported ready. An earlier exit reason or an empty provider
 * list exits at once. A provider reporting UNAVAILABLE notifies the session for its face or voice
 * mode, then either fails the session or counts as ready, depending on the constructor flag.
 */
package com.veldenia.smma.session.state;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.session.ExitReason;
import com.veldenia.smma.session.RecognizerSession;
import com.veldenia.smma.session.dataprovider.RecognizerDataProvider;
import com.veldenia.smma.session.dataprovider.RecognizerDataProvider.DataProviderError;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StartDataProviders<T extends MultiRecognizer, P extends SmmaParams<T>, C extends RecognizerSession<T, P, ?, C>> extends RecognizerSessionState<T, P, C> {

    public StartDataProviders(C session, List<RecognizerDataProvider> dataProviders){
        // Defaults to failing the session when any provider reports UNAVAILABLE.
        this(session, dataProviders, true);
    }

    public StartDataProviders(C session, List<RecognizerDataProvider> dataProviders, boolean errorOnDataProviderUnavailable){
        super(session, dataProviders);
        _errorOnDataProviderUnavailable = errorOnDataProviderUnavailable;
    }

    private boolean _errorOnDataProviderUnavailable;

    /**
     * Distinct providers that reported ready since the last entry; a set, so repeated reports from
     * one provider count once.
     */
    Set<RecognizerDataProvider> readyDataProviders = new HashSet<RecognizerDataProvider>();

    @Override
    public void entered() {
        // Cleared so readiness from a previous entry cannot end this one early.
        readyDataProviders.clear();

        if (_lastExitReason != ExitReason.None || _dataProviders.size() == 0) {
            exit(_lastExitReason);
        } else {
            for (RecognizerDataProvider dataProvider : _dataProviders) {
                dataProvider.addDataListener(_recognitionSession);
                dataProvider.start();
            }
        }
    }

    @Override
    public void onDataProviderErrored(RecognizerDataProvider dataProvider, DataProviderError error) {
        // Mode 2 is face and mode 1 is voice, as in Running; other modes only get the error
        // handling below.
        if(error == DataProviderError.UNAVAILABLE) {
            // mode 2: face, mode 1: voice
            if(dataProvider.getMode() == 2) {
                _recognitionSession.onFaceUnavailable();
            }
            else if(dataProvider.getMode() == 1) {
                _recognitionSession.onVoiceUnavailable();
            }
        }

        // With the flag set, an unavailable provider records FAILED and ends the session with
        // MediaUnavailable.
        if(_errorOnDataProviderUnavailable && error == DataProviderError.UNAVAILABLE) {
            _recognitionSession.setErrorCode(DataProviderError.FAILED);
            _logger.error("{} exiting", _recognitionSession.getErrorCode());
            exit(ExitReason.MediaUnavailable);
        }
        else if (error != DataProviderError.UNAVAILABLE) {
            super.onDataProviderErrored(dataProvider, error);
        }
        else {
            // With the flag cleared, an unavailable provider counts as ready, so the remaining
            // providers can still complete this state.
            onDataProviderReady(dataProvider);
        }
    }

    @Override
    public void onDataProviderReady(RecognizerDataProvider dataProvider) {
        readyDataProviders.add(dataProvider);

        // Example: three providers, so the third distinct report exits with the carried reason.
        if (readyDataProviders.size() == _dataProviders.size()) {
            exit(_lastExitReason);
        }
    }
}
