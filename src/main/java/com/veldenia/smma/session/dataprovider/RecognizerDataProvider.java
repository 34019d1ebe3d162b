/*
 * Base class for input sources: it keeps a set of listeners and broadcasts frames and lifecycle
 * events (ready, released, errored) to them, while subclasses supply start, stop and a mode
 * number. Each notify method copies the set while holding its lock and calls listeners from that
 * copy, still under the lock. A listener that adds or removes itself during a callback on the same
 * thread therefore does not disturb the iteration. Other threads that add or remove listeners
 * block until delivery ends.
 */
package com.veldenia.smma.session.dataprovider;

import com.veldenia.smma.DataContainer;

import java.util.HashSet;

public abstract class RecognizerDataProvider {
    /**
     * Callbacks run on whichever thread the provider notifies from, such as the audio thread, the
     * camera callback thread or an executor.
     */
    public interface RecognitionDataListener {
        void onRecognitionData(int mode, DataContainer data);
        void onDataProviderReady(RecognizerDataProvider dataProvider);
        void onDataProviderReleased(RecognizerDataProvider dataProvider);
        void onDataProviderErrored(RecognizerDataProvider dataProvider, DataProviderError errorCode);
    }

    public enum DataProviderError {
        FAILED,
        UNAVAILABLE,
        OTHER
    }

    /**
     * As a HashSet, the collection keeps a listener added twice only once, so it gets each event
     * once; delivery order is not defined.
     */
    protected final HashSet<RecognitionDataListener> _listeners = new HashSet<>();
    /**
     * The field starts true, and no code here changes it.
     */
    protected boolean _available = true;

    public void addDataListener(RecognitionDataListener l) {
        synchronized (_listeners) {
            _listeners.add(l);
        }
    }
    public void removeDataListener(RecognitionDataListener l) {
        synchronized (_listeners) {
            _listeners.remove(l);
        }
    }
    /**
     * The modality is the provider's getMode value: 1 for the audio provider and 2 for the image
     * provider here.
     */
    protected void notifyListeners(int modality, DataContainer frame) {
        synchronized (_listeners) {
            HashSet<RecognitionDataListener> listenerSet = new HashSet<>(_listeners);
            for (RecognitionDataListener l : listenerSet) {
                l.onRecognitionData(modality, frame);
            }
        }
    }

    protected void notifyReady() {
        synchronized (_listeners) {
            HashSet<RecognitionDataListener> listenerSet = new HashSet<>(_listeners);
            for (RecognitionDataListener l : listenerSet) {
                l.onDataProviderReady(RecognizerDataProvider.this);
            }
        }
    }

    protected void notifyReleased() {
        synchronized (_listeners) {
            HashSet<RecognitionDataListener> listenerSet = new HashSet<>(_listeners);
            for (RecognitionDataListener l : listenerSet) {
                l.onDataProviderReleased(RecognizerDataProvider.this);
            }
        }
    }

    protected void notifyErrored(DataProviderError errorCode) {
        synchronized (_listeners) {
            HashSet<RecognitionDataListener> listenerSet = new HashSet<>(_listeners);
            for (RecognitionDataListener l : listenerSet) {
                l.onDataProviderErrored(RecognizerDataProvider.this, errorCode);
            }
        }
    }

    public boolean isAvailable() {
        return _available;
    }

    public abstract void start();
    public abstract void stop();
    /**
     * The mode number is turned into a permission by GetPermissions, which rejects any value other
     * than 1 or 2.
     */
    public abstract int getMode();
}
