/*
 * Tracks remaining user authentication attempts as an int that holds the -2 sentinel until first
 * read; -1 means no count is known.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.log.SdkLogger;

public class UserAuthRetryAttemptManager implements UserRetryCounter {

    private static int UNINITIALISED_RETRIES = -2;
    public static int USER_RETRIES_REMAINING_NONE = -1;

    private int retriesRemaining = UNINITIALISED_RETRIES;

    @Override
    public void decrementUserRetryAttempts() {
        // Also applies to the sentinel, so decrementing before any read turns -2 into -3 and the
        // lazy load no longer runs.
        retriesRemaining--;
    }

    @Override
    public int getUserRetryAttempts() {
        // Loaded lazily from the "com.qualevik.user.retriesRemaining" extension on first read.
        if (retriesRemaining == UNINITIALISED_RETRIES) {
            setUserRetriesRemaining();
        }
        return retriesRemaining;
    }

    /**
     * A missing or non-integer value gives USER_RETRIES_REMAINING_NONE; a value of "3" gives 3.
     */
    protected void setUserRetriesRemaining() {
        String strRetries = ExtensionDispatcher.getHandler().getStringOrDefault("com.qualevik.user.retriesRemaining", null);

        if (strRetries == null) {

            retriesRemaining = USER_RETRIES_REMAINING_NONE;

        } else {

            try {
                retriesRemaining = Integer.parseInt(strRetries);
            } catch (Exception e) {
                SdkLogger.warn("User retries remaining is not an integer. Value: " + strRetries);
                retriesRemaining = USER_RETRIES_REMAINING_NONE;
            }
        }
    }

    @Override
    public void setUserRetryAttempts(int retryAttempts) {
        SdkLogger.debug("UserAuthRetryAttemptManager setUserRetryAttempts :" + retryAttempts);
        // Ignored until the count has been read once, so a limit set before then is dropped.
        if (retriesRemaining != UNINITIALISED_RETRIES) {
            SdkLogger.debug("UserAuthRetryAttemptManager setUserRetryAttempts");
            retriesRemaining = retryAttempts;
        }
    }

}
