/*
 * Declares the per-authenticator storage contract: lock state and its tuning parameters, replay
 * checks that gate unlock and enrolment requests, unlock and enrolment counters, the sign timeout,
 * generic path-keyed reads and writes, and a re-enrolment flag. Operations tied to an
 * authenticator take its id, while the generic ones address entries by a full path string.
 */
package com.qualevik.sdk.authenticator.data;

import android.content.Context;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.crypto.SecureStorage;

public interface Storage {
    
    void lock(String authenticatorId) throws Exception;
    boolean unlock(String authenticatorId, String unlockVector) throws Exception;
    Authenticator.Lock updateLock(String authenticatorId) throws Exception;
    void resetLock(String authenticatorId) throws Exception;
    Authenticator.Lock getLockStatus(String authenticatorId) throws Exception;
    long isLockUntil(String authenticatorId) throws Exception;
    int getTempLockTime(String authenticatorId) throws Exception;
    void updateLockParams(String authenticatorId, String maxFailedAttempts, String tempLockTimeInitial, String tempLockTimeIncrement) throws Exception;

    boolean allowEnroll(String authenticatorId, String p2p) throws Exception;
    String getUnlockCount(String authenticatorId);
    String getEnrollCount(String authenticatorId);
    void updateEnrollCount(String authenticatorId);

    int getSignTimeout(String authenticatorId) throws Exception;
    void updateSignTimeout(String authenticatorId, String signTimeout) throws Exception;

    /**
     * In the shown implementation, the one-argument read returns null for an absent path, and the
     * two-argument read substitutes the default for that null.
     */
    String read(String path, String defaultValue) throws Exception;
    String read(String path) throws Exception;
    void write(String path, String data) throws Exception;
    boolean remove(String path) throws Exception;
    boolean exists(String path) throws Exception;
    String getType();
    SecureStorage getSecureStorage();

    /**
     * These take a Context because the shown implementation keeps the flag as the presence of a
     * key-store key, not as a stored value.
     */
    void writeReenrolFlag(Context context, String authenticatorId) throws Exception;
    void removeReenrolFlag(Context context, String authenticatorId) throws Exception;
    boolean isReenrolFlagPresent(Context context, String authenticatorId) throws Exception;
}
