package com.qualevik.fido.client.sdk.policy;

import com.qualevik.fido.client.sdk.core.IUafCheckForRegistrationsCallback;
import com.qualevik.fido.client.sdk.model.AuthenticatorReg;

/**
 * Registration queries against local authenticators. All methods except checkForRegistrations
 * throw when the SDK is not initialised.
 */
public interface RegistrationOperations {

    /**
     * Asynchronously gets the local authenticators matching the supplied registration policy and reports them
     * via the callback.
     *
     * @param registrationPolicy the registration policy to match.
     * @param username           the username to be associated with the registration.
     * @param appId              the appId; the facet ID is used when it is null or empty.
     * @param callback           the callback for reporting results.
     */
    void checkForRegistrations(String registrationPolicy, String username, String appId,
                               IUafCheckForRegistrationsCallback callback);

    /**
     * Get a list of one matching authenticator for each AAID matching the supplied registration policy.
     *
     * @param registrationPolicy The registration policy to match.
     * @param username           The username to be associated with the registration.
     * @param appId              The appId; the facet ID is used when it is null or empty.
     * @return The list of suitable authenticators, if any.
     * @throws UafProcessingException When the SDK is not initialised or the policy cannot be processed.
     */
    AuthenticatorReg[] getMatchingAuthenticatorList(String registrationPolicy, String username, String appId);

    /**
     * Get all matching authenticators for the supplied registration policy.
     *
     * @param registrationPolicy The registration policy to match.
     * @param username           The username to be associated with the registration.
     * @param appId              The appId; the facet ID is used when it is null or empty.
     * @return The sets of suitable authenticators as a two-dimensional array.
     * @throws UafProcessingException When the SDK is not initialised or the policy cannot be processed.
     */
    AuthenticatorReg[][] getMatchingAuthenticators(String registrationPolicy, String username, String appId);

    /**
     * Check whether the authenticator with the supplied AAID is registered for the supplied AppId and username.
     *
     * @param aaid     the Authenticator's AAID for which the registration status is desired
     * @param username the username to be associated with the registration.
     * @param appId    the appId; the facet ID is used when it is null or empty.
     * @return true if an authenticator with the supplied aaid is registered for the supplied appId and username.
     * @throws UafProcessingException when the SDK is not initialised or no authenticator with the same aaid is found on the local device.
     */
    boolean isRegistered(String aaid, String username, String appId);

    /**
     * Check whether the authenticator with the supplied AAID is an SDK authenticator.
     *
     * @param aaid the Authenticator's AAID
     * @return true if the authenticator with the supplied aaid is an SDK authenticator.
     * @throws UafProcessingException when the SDK is not initialised or no authenticator with the same aaid is found on the local device.
     */
    boolean isSdkAuthenticator(String aaid);
}
