package com.qualevik.fido.client.sdk.auth;

/**
 * Used to handle counting user retry attempts.
 */
public interface UserRetryCounter {

    /**
     * Gets the number of attempts left for user retry attempts.
     * @return the number of remaining retries the user has.
     */
    int getUserRetryAttempts();

    /**
     * Set the number of retry attempts left for user retry attempts.
     * @param count the number of remaining retries the user has.
     */
    void setUserRetryAttempts(int count);

    /**
     * Decrements the number of retry attempts left for user retry attempts.
     */
    void decrementUserRetryAttempts();
}
