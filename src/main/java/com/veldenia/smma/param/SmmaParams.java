/*
 * Holds recognizer settings and builds recognizers. makeRecognizer gets a new recognizer from the
 * subclass, sets its log and auth-state paths if they are given, passes the settings string, and
 * loads the sorted model files last. Settings are read only at that moment, so later setter calls
 * affect only recognizers made afterwards.
 */
package com.veldenia.smma.param;

import android.content.Context;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.smma;

import java.io.File;
import java.util.Arrays;

/**
 * Settings of a recognizer session and the factory of its recognizer. The models are the files
 * unpacked under the app's files/smma folder; the settings reach the native side as the face
 * plugin's metadata.
 */
public abstract class SmmaParams<T extends MultiRecognizer> {

    static {
        // Loading at class initialisation puts the native library in place before any recognizer
        // or smma call in this class.
        System.loadLibrary("smma");
    }

    protected final Context _context;
    protected int _modes;
    protected int _securityLevel;
    protected int _timeoutMS;
    protected File _logDir;
    protected File _authStatePath;

    public SmmaParams(Context context) {
        _context = context;
    }

    public abstract T newRecognizer();

    protected String getMetadata() {
        // Example with defaults: modes=0;securityLevel=0;timeoutMS=0. Subclasses append their own
        // pairs after this.
        return "modes=" + _modes + ";securityLevel=" + _securityLevel + ";timeoutMS=" + _timeoutMS;
    }

    public T makeRecognizer() {
        T recognizer = newRecognizer();
        if (_logDir != null) {
            recognizer.setLogPath(_logDir.getPath());
        }
        if (_authStatePath != null) {
            recognizer.setAuthStatePath(_authStatePath.getPath());
        }
        recognizer.addMetadata("face", getMetadata());
        // Loading comes last, after the paths and metadata have been handed to the recognizer.
        recognizer.load(getModelAssets(), (byte[]) null);
        return recognizer;
    }

    public String[] getModelAssets() {
        File[] files = new File(_context.getFilesDir(), "smma").listFiles();
        // listFiles returns null when the folder is missing or cannot be read, so the recognizer
        // then gets an empty model list.
        if (files == null) {
            return new String[0];
        }
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getPath();
        }
        // Sorting fixes an order that listFiles does not guarantee; for example, a.bin comes
        // before b.bin.
        Arrays.sort(paths);
        return paths;
    }

    public String getSmmaVersion() {
        return smma.getVersion();
    }

    public void setModes(int modes) {
        _modes = modes;
    }

    public void setSecurityLevel(int securityLevel) {
        _securityLevel = securityLevel;
    }

    public void setTimeoutMS(int timeoutMS) {
        _timeoutMS = timeoutMS;
    }

    public void setLogDir(File logDir) {
        _logDir = logDir;
    }

    public void setAuthStatePath(File authStatePath) {
        _authStatePath = authStatePath;
    }
}
