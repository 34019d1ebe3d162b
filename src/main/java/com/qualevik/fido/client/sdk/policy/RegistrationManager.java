/*
 * Answers whether local authenticators match a registration policy and whether one is registered
 * for a username and appId. The synchronous methods take their result from getMatchingSets, which
 * parses the policy, falls back to the facet ID when appId is missing, and asks the PolicyResolver
 * held by SdkContext. checkForRegistrations instead starts a CheckRegistrationsTask, which shares
 * the running flag, the callback and the registrations field with this object. The task fills
 * registrations, and onPostExecute reports them or the error. Each public method checks SdkContext
 * readiness before doing any work.
 */
package com.qualevik.fido.client.sdk.policy;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafCheckForRegistrationsCallback;
import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorReg;
import com.qualevik.fido.client.sdk.model.Policy;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.util.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RegistrationManager implements RegistrationOperations, IUafClientOperation {

    // The task performing the registration check
    private CheckRegistrationsTask registrationTask;

    // Indicates whether an asynchronous task is running
    private boolean running = false;

    // The callback interface for reporting results
    private IUafCheckForRegistrationsCallback callback;

    // The list of registrations for a policy
    private AuthenticatorReg[] registrations;

    @Override
    public void checkForRegistrations(String registrationPolicy, String username, String appId,
                                      IUafCheckForRegistrationsCallback checkForRegistrationsCallback) {

        SdkLogger.debug("********************************");
        SdkLogger.debug("SDK CHECK FOR REGISTRATION START");
        SdkLogger.debug("********************************");

        // Only one check runs at a time. A call made while one is in progress is dropped, and its
        // callback is never invoked.
        if (!running) {

            SdkLogger.debug("Async task not running, go ahead...");

            // Validation reports its own failure through the callback, so returning here is
            // enough.
            if (!validateRequest(registrationPolicy, username, appId, checkForRegistrationsCallback)) {
                return;
            }

            // Not-ready is reported through the callback here, whereas the synchronous methods
            // below throw it.
            if (!SdkContext.getInstance().isReady()) {
                checkForRegistrationsCallback.onUafCheckForRegistrationsFailed(Error.SDK_NOT_INITIALISED.getCode(), Error.SDK_NOT_INITIALISED.getMessage());
                return;
            }

            // The flag and callback are stored before execute because the task's onPostExecute
            // reports to this callback field. A later call cannot overwrite it while running is
            // true.
            running = true;
            callback = checkForRegistrationsCallback;
            registrationTask = new CheckRegistrationsTask(registrationPolicy, username, appId);
            registrationTask.execute();
        } else {
            SdkLogger.debug("Async task running, do nothing.");
        }
    }

    @Override
    public AuthenticatorReg[] getMatchingAuthenticatorList(String registrationPolicy, String username, String appId) {

        if (!SdkContext.getInstance().isReady()) {
            throw new UafProcessingException(Error.SDK_NOT_INITIALISED);
        }
        // Runs extension processing with no extensions before matching; UafPolicyChecker passes
        // the request header's extensions at the same point.
        ExtensionDispatcher.processExtensions(null);
        // Collapses all sets into one entry per AAID; deduplicateByAaid decides which entry
        // survives.
        List<AuthenticatorReg> authenticators = deduplicateByAaid(getMatchingSets(registrationPolicy, username, appId));
        return authenticators.toArray(new AuthenticatorReg[authenticators.size()]);
    }

    @Override
    public AuthenticatorReg[][] getMatchingAuthenticators(String registrationPolicy, String username, String appId) {
        if (!SdkContext.getInstance().isReady()) {
            throw new UafProcessingException(Error.SDK_NOT_INITIALISED);
        }
        ExtensionDispatcher.processExtensions(null);
        // Unlike getMatchingAuthenticatorList, the sets are returned as resolved, with no
        // deduplication.
        return getMatchingSets(registrationPolicy, username, appId);
    }

    @Override
    public boolean isRegistered(String aaid, String username, String appId) {

        if (!SdkContext.getInstance().isReady()) {
            throw new UafProcessingException(Error.SDK_NOT_INITIALISED);
        }
        // An unknown AAID is an error, not a false result.
        Authenticator authenticator = AuthenticatorRegistry.getInstance().getAuthenticatorByAaid(aaid);
        if (authenticator == null) {
            SdkLogger.error("Authenticator with AAID: " + aaid + " is not present on the device");
            throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
        }

        // Wrapping the single authenticator in a one-by-one set array lets the resolver's
        // set-based getMatchingSets serve this single check.
        Authenticator[][] authenticators = new Authenticator[1][1];
        authenticators[0][0] = authenticator;

        // Same facet ID fallback as getMatchingSets, so an empty appId behaves like a null one.
        if (appId == null || appId.length() == 0) {
            appId = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
            SdkLogger.debug("appId is null. Set to facet ID: " + appId);
        }

        AuthenticatorReg[][] results =
                SdkContext.getInstance().getPolicyConfig().getMatchingSets(authenticators, username, appId);

        // Reads [0][0] because the input held exactly one authenticator in one set.
        return results[0][0].isRegistered();
    }

    @Override
    public boolean isSdkAuthenticator(String aaid) {

        if (!SdkContext.getInstance().isReady()) {
            throw new UafProcessingException(Error.SDK_NOT_INITIALISED);
        }
        // validate aaid
        if (AuthenticatorRegistry.getInstance().getByAaid(aaid) == null) {
            SdkLogger.error("Authenticator with AAID: " + aaid + " is not present on the device");
            throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
        }

        // The answer is the registry's Embedded-or-ADoS test, the same two types PagedUiValidator
        // accepts.
        return AuthenticatorRegistry.getInstance().isEmbeddedOrAdos(aaid);
    }

    /**
     * A null callback throws NullPointerException because there is nowhere to report. Other bad
     * input goes to the callback with UNEXPECTED_ERROR's code and a specific message. appId is not
     * checked because null or empty falls back to the facet ID later.
     */
    private boolean validateRequest(String registrationPolicy, String username, String appId, IUafCheckForRegistrationsCallback checkForRegistrationsCallback) {
        Objects.requireNonNull(checkForRegistrationsCallback, "checkForRegistrationsCallback is null");
        if (registrationPolicy == null) {
            checkForRegistrationsCallback.onUafCheckForRegistrationsFailed(Error.UNEXPECTED_ERROR.getCode(), "registrationPolicy is null.");
            return false;
        }
        if (username == null) {
            checkForRegistrationsCallback.onUafCheckForRegistrationsFailed(Error.UNEXPECTED_ERROR.getCode(), "username is null.");
            return false;
        }
        if (username.length() == 0) {
            checkForRegistrationsCallback.onUafCheckForRegistrationsFailed(Error.UNEXPECTED_ERROR.getCode(), "username is empty.");
            return false;
        }

        return true;
    }

    /**
     * Shared by getMatchingAuthenticators and by getMatchingAuthenticatorList, which the task also
     * calls. Exceptions from parsing or resolution propagate to the caller.
     */
    protected AuthenticatorReg[][] getMatchingSets(String registrationPolicy, String username, String appId) {

        SdkLogger.debug("Get authenticator sets. Policy: " + registrationPolicy
                + ". Username: " + username
                + ". AppID: " + appId
        );

        // Turns the policy string into a Policy before the facet ID or the resolver is touched.
        Policy extractedPolicy = UafMessageUtils.validateUafPolicy(registrationPolicy);

        if (appId == null || appId.length() == 0) {
            appId = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
            SdkLogger.debug("appId is null. Set to facet ID: " + appId);
        }
        PolicyResolver policyResolver = SdkContext.getInstance().getPolicyConfig();
        // Passes null for both filter and userData, unlike UafPolicyChecker, which forwards its
        // caller's filter.
        AuthenticatorPolicy policy = policyResolver.resolveAuthenticators(
                AuthenticatorRegistry.getInstance().getAuthenticators(),
                extractedPolicy,
                appId,
                null,
                null
        );
        return policyResolver.getMatchingSets(policy.getAuthenticatorSets(), username, appId);
    }

    /**
     * Keeps the first entry seen for each AAID, scanning the sets in order and each set in order.
     * For example, sets [[A,B],[A2,C]], where A and A2 share an AAID, keep A, B and C. The output
     * order follows HashMap iteration, not the input order.
     */
    protected List<AuthenticatorReg> deduplicateByAaid(AuthenticatorReg[][] matchingSets) {
        Map<String, AuthenticatorReg> authenticatorMap = new HashMap<>();
        for (AuthenticatorReg[] matchingSet : matchingSets) {
            for (AuthenticatorReg authenticator : matchingSet) {
                if (!authenticatorMap.containsKey(authenticator.getAaid())) {
                    authenticatorMap.put(authenticator.getAaid(), authenticator);
                }
            }
        }
        return new ArrayList<>(authenticatorMap.values());
    }

    /**
     * Check for registrations task.
     */
    protected class CheckRegistrationsTask extends TaskExecutor<Error> {

        /**
         * Holds the arguments of one check. appId is passed on as given, so the facet ID fallback
         * happens inside getMatchingSets.
         */
        private final String policy;
        private final String username;
        private String appId;

        CheckRegistrationsTask(String registrationPolicy, String username, String appId) {
            this.policy = registrationPolicy;
            this.username = username;
            this.appId = appId;
        }

        @Override
        protected void onPostExecute(Error error) {
            // Cleared before the callback runs, so the callback itself can start a new check.
            running = false;
            SdkLogger.debug("Check for registrations post execute");
            // A code of 0 is taken as success; any other code goes to the failure callback with
            // its code and message.
            if (error.getCode() == 0) {
                SdkLogger.debug("***********************************");
                SdkLogger.debug("SDK CHECK FOR REGISTRATION COMPLETE");
                SdkLogger.debug("***********************************");
                // registrations was filled by this task's doInBackground.
                callback.onUafCheckForRegistrationsComplete(registrations);
            } else {
                SdkLogger.error("Check for registrations error. Code: " + error.getCode() +  ". Message: " + error.getMessage());
                callback.onUafCheckForRegistrationsFailed(error.getCode(), error.getMessage());
            }
        }

        @Override
        protected Error doInBackground() {

            try {
                // Reuses the synchronous path, so the readiness check and extension processing run
                // again here.
                registrations = getMatchingAuthenticatorList(policy, username, appId);
            } catch (UafProcessingException e) {
                SdkLogger.error("Check UAF policy failed. Error: [" + e.getError() + "]");
                // A processing failure carries its own Error, which becomes the reported code and
                // message. Any other Throwable is logged with its stack trace and mapped to
                // UNEXPECTED_ERROR.
                return e.getError();
            } catch (Throwable ex) {
                SdkLogger.error("Exception thrown during check UAF policy");
                SdkLogger.error(SdkLogger.stackTraceToString(ex));
                return Error.UNEXPECTED_ERROR;
            }
            return Error.NO_ERROR;
        }

        @Override
        protected void onCancelled() {
            // Drops the task and clears running so a later check can start; the stored callback is
            // left as it was.
            registrationTask = null;
            running = false;
        }
    }

}
