/*
 * Implements Storage on top of a SecureStorage, converting values to and from strings and caching
 * some paths in memory. Each authenticator's state lives under id+suffix paths. "-a001" holds the
 * failed-attempt counter and "-a007" the time it last changed. "-a008" to "-a00a" hold the lock
 * limits, "-a002"/"-a005" the last unlock and pairing request values, and "-a003"/"-a004" their
 * counters. Lock checks compare the counter with the maximum and the elapsed time with a window.
 * That window grows by an increment with each failure.
 */
package com.qualevik.sdk.authenticator.data.impl;

import android.content.Context;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.data.Storage;
import com.qualevik.sdk.crypto.SecureStorage;
import com.qualevik.sdk.crypto.SecureStorageFactory;

import java.util.HashMap;
import java.util.Map;

public class CachedSecureStorage implements Storage {

    private SecureStorage secureStorage;

    /**
     * The character class matches one of '1', '|', '6', '7', '8', '9' or 'a', and matches() needs
     * the whole path to fit. So "x-a007" is cached while "x-a003" is not, which keeps the counters
     * a002–a005 and a00b uncached.
     */
    String cacheKeyPattern = ".*-a00[1|6-a]";
    /**
     * Holds only values seen on this instance; a missing path is never cached, so absent entries
     * are re-checked in secureStorage each time.
     */
    Map<String, String> cache = new HashMap<>();

    public CachedSecureStorage(SecureStorage secureStorage) {
        this.secureStorage = secureStorage;
    }

    @Override
    public void lock(String authenticatorId) throws Exception {
        String path = authenticatorId + "-a001";
        // Writes the counter one above the stored maximum so the lock is permanent, and stores the
        // start time alongside it as getLockStatus and isLockUntil expect.
        String maxFailedAttempts = read(authenticatorId + "-a008", "3");
        this.write(path, String.valueOf(Integer.valueOf(maxFailedAttempts) + 1));
        storeCurrentTime(authenticatorId + "-a007");
    }

    @Override
    public Authenticator.Lock updateLock(String authenticatorId) throws Exception {
        String path = authenticatorId + "-a001";
        incrementCounter(path);
        storeCurrentTime(authenticatorId + "-a007");
        return getLockStatus(authenticatorId);
    }

    @Override
    public void resetLock(String authenticatorId) throws Exception {
        String path = authenticatorId + "-a001";
        remove(path);
        remove(authenticatorId + "-a007");
    }

    @Override
    public Authenticator.Lock getLockStatus(String authenticatorId) throws Exception {
        String counterPath = authenticatorId + "-a001";
        String maxFailedAttemptsPath = authenticatorId + "-a008";

        String counter = read(counterPath);
        String maxFailedAttempts = read(maxFailedAttemptsPath, "3");

        if (counter != null) {
            int numOfFails = Integer.valueOf(counter);
            if (numOfFails > Integer.valueOf(maxFailedAttempts)) {//if device is definitely locked
                return Authenticator.Lock.PERMANENT;
            } else {
                if (isTemporarilyLocked(authenticatorId, numOfFails)) {//if device is temporarily locked
                    return Authenticator.Lock.TEMPORARY;
                }
            }
        } else {//no counter present - unlocked
            return Authenticator.Lock.UNLOCKED;
        }
        return Authenticator.Lock.UNLOCKED;
    }

    /**
     * Returns the timestamp (ms) until when the device is locked for given authenticatorId.
     * Returns -1 when permanently locked and 0 when no failed attempts are stored.
     */
    @Override
    public long isLockUntil(String authenticatorId) throws Exception {
        String numbOfFailsPath = authenticatorId + "-a001";
        String maxFailedAttemptsPath = authenticatorId + "-a008";
        String tempLockTimeInitPath = authenticatorId + "-a009";
        String tempLockTimeIncrePath = authenticatorId + "-a00a";

        String lockFlagPath = authenticatorId + "-a007";

        String numOfFailsValue = read(numbOfFailsPath);
        String maxFailedAttemptsValue = read(maxFailedAttemptsPath, "3");
        if (numOfFailsValue != null) {
            int numOfFails = Integer.valueOf(numOfFailsValue);
            if (numOfFails > Integer.valueOf(maxFailedAttemptsValue)) {
                return -1;
            } else {
                String tempLockTimeInitValue = read(tempLockTimeInitPath, "30000");
                String tempLockTimeIncreValue = read(tempLockTimeIncrePath, "15000");
                // Example with defaults and 2 failures: 30000 + 1 * 15000 = 45000 ms after the
                // stored start time. A counter without "-a007" would fail in Long.valueOf. lock
                // and updateLock always write both, and resetLock and unlock remove both.
                Integer tempLockMs = Integer.valueOf(tempLockTimeInitValue) + (numOfFails-1) * Integer.valueOf(tempLockTimeIncreValue);
                return Long.valueOf(read(lockFlagPath)) + tempLockMs;
            }
        }
        return 0;
    }

    @Override
    public int getTempLockTime(String authenticatorId) throws Exception {
        String numbOfFailsPath = authenticatorId + "-a001";
        String tempLockTimeInitPath = authenticatorId + "-a009";
        String tempLockTimeIncrePath = authenticatorId + "-a00a";

        String numOfFailsValue = read(numbOfFailsPath);
        String tempLockTimeInitValue = read(tempLockTimeInitPath, "30000");
        String tempLockTimeIncreValue = read(tempLockTimeIncrePath, "15000");
        if (numOfFailsValue != null) {
            int numOfFails = Integer.valueOf(numOfFailsValue);
            int tempLockMs = Integer.valueOf(tempLockTimeInitValue) + (numOfFails-1) * Integer.valueOf(tempLockTimeIncreValue);
            // Integer division truncates, so with defaults and 3 failures 60000 ms gives 60
            // seconds.
            return tempLockMs / 1000;
        }
        return 0;
    }

    @Override
    public void updateLockParams(String authenticatorId, String maxFailedAttempts, String tempLockTimeInitial, String tempLockTimeIncrement) throws Exception {

        if (maxFailedAttempts != null) {
            String maxFailureAttemptsPath = authenticatorId + "-a008";
            this.write(maxFailureAttemptsPath, maxFailedAttempts);
        }

        if (tempLockTimeInitial != null) {
            String tempLockTimeInitPath = authenticatorId + "-a009";
            this.write(tempLockTimeInitPath, tempLockTimeInitial);
        }

        if (tempLockTimeIncrement != null) {
            String tempLockTimeInitPath = authenticatorId + "-a00a";
            this.write(tempLockTimeInitPath, tempLockTimeIncrement);
        }
    }

    @Override
    public String getUnlockCount(String authenticatorId) {
        try {
            String path = authenticatorId + "-a003";
            String count = read(path);
            if (count != null) {
                return count;
            }
        } catch (Exception e) {
        }
        return "0";
    }

    @Override
    public String getEnrollCount(String authenticatorId) {
        try {
            String path = authenticatorId + "-a004";
            String count = read(path);
            if (count != null) {
                return count;
            }
        } catch (Exception e) {
        }
        return "0";
    }

    @Override
    public void updateEnrollCount(String authenticatorId) {
        try {
            String path = authenticatorId + "-a004";
            incrementCounter(path);
        } catch (Exception e) {
        }
    }

    @Override
    public int getSignTimeout(String authenticatorId) throws Exception {
        String path = authenticatorId + "-a00b";
        String timeout = read(path);
        if (timeout != null) {
            return Integer.valueOf(timeout);
        }
        return 30000;
    }

    @Override
    public void updateSignTimeout(String authenticatorId, String signTimeout) throws Exception {
        if (signTimeout != null) {
            String path = authenticatorId + "-a00b";
            this.write(path, signTimeout);
        }
    }

    @Override
    public boolean allowEnroll(String authenticatorId, String p2p) throws Exception {

        String path = authenticatorId + "-a005";

        //check pairing request resource id
        String p2pAttempt = read(path);

        //no same pairing request
        if (p2pAttempt == null || !p2p.equals(p2pAttempt)) {
            String enrollPath = authenticatorId + "-a004";
            incrementCounter(enrollPath);
            write(path, p2p);
            return true;
        }
        return false;
    }

    @Override
    public boolean unlock(String authenticatorId, String unlockVector) throws Exception {

        String path = authenticatorId + "-a002";

        //check previous unlock request header
        String unlockAttempt = read(path);

        //no same unlock request
        if (unlockAttempt == null || !unlockVector.equals(unlockAttempt)) {
            String unlockPath = authenticatorId + "-a003";
            incrementCounter(unlockPath);
            write(path, unlockVector);
            this.remove(authenticatorId + "-a001");
            this.remove(authenticatorId + "-a007");
            return true;
        }
        return false;
    }

    /**
     * A missing counter starts at "1", so the first failure makes numOfFails 1, which gives the
     * initial window with no increment.
     */
    private void incrementCounter(String path) throws Exception {
        String value = read(path);
        if (value != null) {
            int val = Integer.valueOf(value);
            write(path, String.valueOf(++val));
        } else {
            write(path, "1");
        }
    }

    private void storeCurrentTime(String path) throws Exception {
        long time = System.currentTimeMillis();
        write(path, String.valueOf(time));
    }

    /**
     * Temporarily locked while elapsed time is under the window. For example, 1 failure means
     * 30000 ms, so 20000 ms after the start gives true and 31000 ms gives false.
     */
    private boolean isTemporarilyLocked(String authenticatorId, int numOfFails) throws Exception {
        String tempLockTimeInitPath = authenticatorId + "-a009";
        String tempLockTimeIncrePath = authenticatorId + "-a00a";

        String lockFlagPath = authenticatorId + "-a007";

        String tempLockTimeInitValue = read(tempLockTimeInitPath, "30000");
        String tempLockTimeIncreValue = read(tempLockTimeIncrePath, "15000");
        int tempLockMs = Integer.valueOf(tempLockTimeInitValue) + (numOfFails - 1) * Integer.valueOf(tempLockTimeIncreValue);
        long startMs = Long.valueOf(read(lockFlagPath));
        long currentMs = System.currentTimeMillis();
        return tempLockMs > (currentMs - startMs);
    }

    @Override
    public boolean exists(String authenticatorId) throws Exception {
        return secureStorage.exists(authenticatorId);
    }

    @Override
    public String read(String path, String defaultValue) throws Exception {

        String value = read(path);
        if (value != null) {
            return value;
        } else {
            return defaultValue;
        }
    }

    @Override
    public String read(String path) throws Exception {
        if (cache.containsKey(path)) {
            return cache.get(path);
        }
        if (secureStorage.exists(path)) {
            byte[] data = secureStorage.read(path);
            String value = new String(data);
            if (path.matches(cacheKeyPattern)) {
                cache.put(path, value);
            }
            return value;
        }
        return null;
    }

    @Override
    public void write(String path, String data) throws Exception {
        // The cache is updated only after the underlying write returns, so a throwing write leaves
        // the cache unchanged.
        secureStorage.write(path, data.getBytes());
        if (path.matches(cacheKeyPattern)) {
            cache.put(path, data);
        }
    }

    @Override
    public boolean remove(String path) throws Exception {
        // The entry is evicted before the underlying remove, so a later read goes back to
        // secureStorage even if that remove fails.
        if (cache.containsKey(path)) {
            cache.remove(path);
        }
        return secureStorage.remove(path);
    }

    @Override
    public String getType() {
        return secureStorage.getType();
    }

    @Override
    public SecureStorage getSecureStorage() {
        return this.secureStorage;
    }

    @Override
    public void writeReenrolFlag(Context context, String authenticatorId) throws Exception {
        String path = authenticatorId + "-a00c";
        SecureStorageFactory.getKeyStoreInstance(context, null).createSecretKey(path, null);
    }

    @Override
    public void removeReenrolFlag(Context context, String authenticatorId) throws Exception {
        String path = authenticatorId + "-a00c";
        SecureStorageFactory.getKeyStoreInstance(context, null).removeKey(path);
    }

    @Override
    public boolean isReenrolFlagPresent(Context context, String authenticatorId) throws Exception {
        String path = authenticatorId + "-a00c";
        return SecureStorageFactory.getKeyStoreInstance(context, null).hasKey(path);
    }

}
