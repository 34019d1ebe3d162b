/*
 * Session state that stops every data provider and waits for each to report release. Once all
 * have, it removes the session as listener and exits. A Perms exit reason or an empty provider
 * list exits at once.
 */
package com.veldenia.smma.session.state;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.session.ExitReason;
import com.veldenia.smma.session.RecognizerSession;
import com.veldenia.smma.session.dataprovider.RecognizerDataProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StopDataProviders<T extends MultiRecognizer, P extends SmmaParams<T>, C extends RecognizerSession<T, P, ?, C>> extends RecognizerSessionState<T, P, C> {
    Set<RecognizerDataProvider> releasedDataProviders = new HashSet<RecognizerDataProvider>();

    public StopDataProviders(C session, List<RecognizerDataProvider> dataProviders) {
        super(session, dataProviders);
    }

    @Override
    public void entered() {
        if (_lastExitReason == ExitReason.Perms || _dataProviders.size() == 0) {
            exit(_lastExitReason);
        } else {
            Exception stopException = null;
            // Every provider gets a stop call even if an earlier one throws; only the last
            // exception is kept.
            for (RecognizerDataProvider dataProvider : _dataProviders) {
                try {
                    _logger.debug("Stopping " + dataProvider.getClass().getSimpleName());
                    dataProvider.stop();
                } catch (Exception e) {
                    stopException = e;
                    _logger.error("{}", e);
                }
            }
            // Without an exception the state stays until onDataProviderReleased has been called
            // for all providers.
            if (stopException != null) {
                exit(stopException);
            }
        }
    }

    @Override
    public void onDataProviderReleased(RecognizerDataProvider dataProvider) {
        releasedDataProviders.add(dataProvider);
        dataProvider.removeDataListener(_recognitionSession);

        // The set ignores duplicate releases, so each distinct provider counts once toward the
        // total.
        if (releasedDataProviders.size() == _dataProviders.size()) {
            exit(_lastExitReason);
        }
    }
}
