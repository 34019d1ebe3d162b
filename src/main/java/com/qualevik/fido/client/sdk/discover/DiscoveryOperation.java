/*
 * Builds the UAF discovery answer: the registered authenticators, turned into registrations by the
 * policy resolver, plus the SDK tag, version and supported UAF versions. discover() does this
 * synchronously and throws if the SDK is not ready. discover(callback) reports SDK_NOT_INITIALISED
 * through the callback, or runs a DiscoverTask whose result reaches the stored callback. The
 * discoverTask field acts as a busy flag: while it is non-null, further asynchronous calls are
 * ignored, and the task clears it when it finishes or is cancelled.
 */
package com.qualevik.fido.client.sdk.discover;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.core.IUafDiscoverCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorReg;
import com.qualevik.fido.client.sdk.model.DiscoveryData;
import com.qualevik.fido.client.sdk.policy.PolicyResolver;
import com.qualevik.fido.client.sdk.util.TaskExecutor;

import java.util.Objects;

public class DiscoveryOperation implements Discoverer, IUafClientOperation {

    private IUafDiscoverCallback callback;
    private DiscoverTask discoverTask;

    @Override
    public void discover(IUafDiscoverCallback discoverCallback) {
        SdkLogger.debug("**********************");
        SdkLogger.debug("SDK UAF DISCOVER START");
        SdkLogger.debug("**********************");
        // A call made while a task is running is dropped, and its callback is never invoked.
        if (discoverTask == null) {
            SdkLogger.debug("Async task not running, go ahead...");
            // A null callback throws NullPointerException before the readiness check.
            requireCallback(discoverCallback);
            if (!SdkContext.getInstance().isReady()) {
                discoverCallback.onUafDiscoverFailed(Error.SDK_NOT_INITIALISED.getCode(),
                        Error.SDK_NOT_INITIALISED.getMessage());
                return;
            }
            // Stored before the task starts because onPostExecute reports through this field, not
            // through the argument.
            this.callback = discoverCallback;
            discoverTask = new DiscoverTask();
            discoverTask.execute();
        } else {
            SdkLogger.debug("Async task running, do nothing.");
        }
    }

    private void requireCallback(IUafDiscoverCallback discoverCallback) {
        Objects.requireNonNull(discoverCallback, "discoverCallback is null");
    }

    protected DiscoveryData buildDiscoveryData() {
        Authenticator[] auths = AuthenticatorRegistry.getInstance().getAuthenticators();
        // transform authenticators into an array of AuthenticatorReg objects
        // and add it into the DiscoveryData object
        PolicyResolver policyResolver = SdkContext.getInstance().getPolicyConfig();
        AuthenticatorReg[] authenticatorRegs;
        // The registry returns null when nothing is registered, so an empty array is used instead
        // and the result always holds a list.
        if (auths == null) {
            authenticatorRegs = new AuthenticatorReg[0];
        } else {
            authenticatorRegs = policyResolver.toRegistrations(auths);
        }
        DiscoveryData discoveryData = new DiscoveryData();
        discoveryData.setAvailableAuthenticators(authenticatorRegs);
        discoveryData.setClientVendor(SdkContext.getInstance().getSdkTag());
        discoveryData.setClientVersion(SdkContext.getInstance().getVersion());
        discoveryData.setSupportedUAFVersions(SdkContext.getInstance().getSupportedVersions());
        return discoveryData;
    }

    /**
     * Builds one debug line of the form "AAIDs: " followed by each AAID and a space, so two
     * authenticators give two space-separated AAIDs with a trailing space.
     */
    protected void logAuthenticators(Authenticator[] authenticators) {
        StringBuilder sb = new StringBuilder();
        sb.append("AAIDs: ");
        for (Authenticator authenticator : authenticators) {
            sb.append(authenticator.getAaid());
            sb.append(" ");
        }
        SdkLogger.debug(sb.toString());
    }

    @Override
    public DiscoveryData discover() throws UafProcessingException {
        SdkLogger.debug("**********************");
        SdkLogger.debug("SDK UAF DISCOVER START");
        SdkLogger.debug("**********************");

        // first, check that the SDK is initialised...
        if (!SdkContext.getInstance().isReady()) {
            // Unlike the callback path, the synchronous path signals this by throwing.
            throw new UafProcessingException(Error.SDK_NOT_INITIALISED);
        }

        // then, build the discovery data and return it...
        SdkLogger.debug("Perform UAF discovery.");
        DiscoveryData discoveryData = buildDiscoveryData();
        SdkLogger.debug("Discovered the following available authenticators:");
        logAuthenticators(discoveryData.getAvailableAuthenticators());
        SdkLogger.debug("*************************");
        SdkLogger.debug("SDK UAF DISCOVER COMPLETE");
        SdkLogger.debug("*************************");

        return discoveryData;
    }

    /**
     * Runs buildDiscoveryData in doInBackground, keeps the result in discoveryData, and hands it,
     * or the returned Error, to the outer callback in onPostExecute.
     */
    protected class DiscoverTask extends TaskExecutor<Error> {

        private DiscoveryData discoveryData;

        DiscoverTask() {
        }

        @Override
        protected void onPostExecute(Error error) {
            // Cleared before the callback runs, so the callback itself may start a new discovery.
            discoverTask = null;
            SdkLogger.debug("Discovery post execute");
            // Only an Error with code 0 counts as success; any other code goes to
            // onUafDiscoverFailed with its code and message.
            if (error.getCode() == 0) {
                SdkLogger.debug("*************************");
                SdkLogger.debug("SDK UAF DISCOVER COMPLETE");
                SdkLogger.debug("*************************");
                callback.onUafDiscoverComplete(discoveryData);
            } else {
                SdkLogger.error("Discovery error. Code: " + error.getCode() + ". Message: " + error.getMessage());
                callback.onUafDiscoverFailed(error.getCode(), error.getMessage());
            }
        }

        @Override
        protected Error doInBackground() {
            // build the discovery data for onPostExecute...
            SdkLogger.debug("Perform UAF discovery.");

            // Every Throwable is caught and turned into UNEXPECTED_ERROR, so the caller sees a
            // failure callback instead of an exception.
            try {
                discoveryData = buildDiscoveryData();
                SdkLogger.debug("Discovered the following available authenticators:");
                logAuthenticators(discoveryData.getAvailableAuthenticators());
            } catch (Throwable t) {
                SdkLogger.error("Exception thrown during discovery");
                SdkLogger.error(SdkLogger.stackTraceToString(t));
                return Error.UNEXPECTED_ERROR;
            }
            return Error.NO_ERROR;
        }

        @Override
        protected void onCancelled() {
            // A cancelled task never calls the callback; resetting the flag lets a later call
            // start a new task.
            discoverTask = null;
        }
    }
}
