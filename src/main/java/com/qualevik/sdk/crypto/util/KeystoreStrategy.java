/*
 * Contract for one keystore choice: isSupported tells whether it applies on this device, and the
 * two factory methods build its key store and its encrypted storage.
 */
package com.qualevik.sdk.crypto.util;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorage;

public interface KeystoreStrategy {

    boolean isSupported();
    SecureKeyStore createKeyStore(Context context, Bundle configuration) throws Exception;
    SecureStorage createSecureStorage(Context context, Bundle configuration) throws Exception;

}
