/*
 * Produces a one-time password by running a UAF authentication built from the stored OOTP policy,
 * then reading the OTP out of the signed assertions that come back. generateOotp checks its
 * arguments and SDK readiness, then runs a GenerateTask. Its doInBackground loads the policy,
 * narrows it to the username's keys when one is given, and serialises a one-element authentication
 * request. Its onPostExecute passes that JSON to the AuthenticationInvoker with authCallback.
 * OotpAuthCallback relays the invoker's UI callbacks to the application callback and, on
 * completion, extracts the OTP value and transaction data. The callback and authOperation fields
 * are overwritten by each generateOotp call.
 */
package com.qualevik.fido.client.sdk.otp;

import android.os.Bundle;
import android.util.Base64;

import com.qualevik.fido.client.sdk.auth.AuthenticationInvoker;
import com.qualevik.fido.client.sdk.authMan.AuthManager;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorContext;
import com.qualevik.fido.client.sdk.core.AuthenticationCallback;
import com.qualevik.fido.client.sdk.core.BackupAuthenticatorInfo;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IChooseAccountCallback;
import com.qualevik.fido.client.sdk.core.IChooseAuthenticatorCallback;
import com.qualevik.fido.client.sdk.core.IDisplayTransactionCallback;
import com.qualevik.fido.client.sdk.core.IFidoSdk.AuthenticatorFilter;
import com.qualevik.fido.client.sdk.core.IFidoSdk.OOTPGenerationMode;
import com.qualevik.fido.client.sdk.core.IServerDataAuthenticateCallback;
import com.qualevik.fido.client.sdk.core.IUafCancellableClientOperation;
import com.qualevik.fido.client.sdk.core.OOTPGenerationCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.AuthenticationResponse;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorSignAssertion;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.model.MatchCriteria;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.OperationHeader;
import com.qualevik.fido.client.sdk.model.Policy;
import com.qualevik.fido.client.sdk.model.Transaction;
import com.qualevik.fido.client.sdk.model.Version;
import com.qualevik.fido.client.sdk.tlv.TlvBuffer;
import com.qualevik.fido.client.sdk.tlv.TlvMessage;
import com.qualevik.fido.client.sdk.tlv.TlvParser;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.qualevik.fido.client.sdk.tlv.TlvValue;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.qualevik.sdk.authenticator.Authenticator.Factor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class OotpGeneratorImpl implements OotpGenerator, IUafCancellableClientOperation {

    /**
     * HTML escaping is turned off so characters such as '<', '>', '&' and '=' in policy values and
     * the app ID are written literally in the request JSON rather than as Unicode escapes.
     */
    private Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Created once in the constructor; it receives both the invoker's results and the
     * argument-validation failures, and forwards failures to callback.
     */
    protected AuthenticationCallback authCallback;

    /**
     * Application callback from the latest generateOotp call; outcomes of that call are reported
     * here.
     */
    private OOTPGenerationCallback callback;
    /**
     * The same object as the latest authProcessor, kept only so cancelAuthenticationUI can reach
     * it; null until a call passes argument validation.
     */
    private IUafCancellableClientOperation authOperation;

    public OotpGeneratorImpl() {
        this.authCallback = new OotpAuthCallback();
    }

    /**
     * Does nothing if no generation has passed validation yet; otherwise cancels the UI of the
     * latest call's invoker.
     */
    @Override
    public void cancelAuthenticationUI() {
        if (authOperation != null) {
            authOperation.cancelAuthenticationUI();
        }
    }

    /**
     * Gets the length of time, in seconds, until the OTP expires.
     *
     * @return length of time, in seconds, until the OTP expires.
     */
    @Override
    public int getOOTPTimeToLive() {
        int timeInterval;
        try {
            // The interval is in seconds and defaults to 60 when none was saved; storage or
            // number-format failures are rethrown unchecked below.
            timeInterval = OotpTimeIntervalStorage.loadTimeInterval();
        } catch (Exception e) {
            throw new RuntimeException("Failed to get OOTP time interval.", e);
        }

        // Milliseconds since the epoch, divided down to whole seconds with truncation.
        long unixTimeStamp = Calendar.getInstance().getTime().getTime() / 1000;
        // Example: interval 60 at second 1000 gives step 16 and 60 - (1000 - 960) = 20 seconds
        // left; at exactly second 960 it gives 60, not 0.
        TimeWindow timeWindow = calculateTimeWindow(unixTimeStamp, timeInterval);
        return timeWindow.timeRemaining;
    }

    /**
     * Authenticates the user and generates an OTP.  The authentication request is built
     * from the stored OOTP policy by the {@link GenerateTask} class.
     */
    @Override
    public void generateOotp(AuthenticationInvoker authProcessor,
                             String appId,
                             String username,
                             AuthenticatorFilter authenticatorFilter,
                             OOTPGenerationMode mode,
                             OOTPGenerationCallback ootpGenerationCallback) {

        SdkLogger.d("***************************");
        SdkLogger.d("SDK UAF GENERATE OOTP START");
        SdkLogger.d("***************************");

        // The callback is stored before validation because validateArguments reports failures
        // through authCallback, which reads this field; a null callback throws
        // NullPointerException here instead.
        Objects.requireNonNull(ootpGenerationCallback, "ootpGenerationCallback is null");
        this.callback = ootpGenerationCallback;

        if (!validateArguments(authProcessor, authenticatorFilter, mode)) {
            return;
        }

        // The invoker must also implement IUafCancellableClientOperation or this cast throws
        // ClassCastException; it is stored so cancelAuthenticationUI can forward to it.
        this.authOperation = (IUafCancellableClientOperation) authProcessor;

        // An SDK that is not ready is reported straight to the application callback, and no task
        // is started.
        if (!SdkContext.getInstance().isReady()) {
            this.callback.onUafAuthenticationFailed(Error.SDK_NOT_INITIALISED);
            return;
        }

        // The task builds the request in doInBackground; only then, in onPostExecute, does it
        // start authentication or report its error.
        GenerateTask genTask = new GenerateTask(authProcessor, appId, username, authenticatorFilter, mode);
        genTask.execute();
    }

    /**
     * Counts whole intervals since the epoch and the seconds left in the current one; timeInterval
     * must be non-zero, because a zero divisor throws ArithmeticException.
     */
    private TimeWindow calculateTimeWindow(long unixTimeStamp, int timeInterval) {
        TimeWindow timeWindow = new TimeWindow();
        timeWindow.timeStep = unixTimeStamp / timeInterval; // Time steps from the Unix epoch
        // Seconds left equal the interval minus the seconds already elapsed in this step, so for
        // positive inputs the range is 1 to timeInterval.
        timeWindow.timeRemaining = (int) (timeInterval - (unixTimeStamp - timeWindow.timeStep * timeInterval));
        return timeWindow;
    }

    /**
     * Checks authProcessor, then filter, then mode, and returns false after reporting
     * UNEXPECTED_ERROR through authCallback for the first null one; appId and username may be
     * null.
     */
    private boolean validateArguments(AuthenticationInvoker authProcessor, AuthenticatorFilter authenticatorFilter, OOTPGenerationMode mode) {
        if (authProcessor == null) {
            SdkLogger.e("authenticationProcessor is null");
            authCallback.onUafAuthenticationFailed(Error.UNEXPECTED_ERROR);
            return false;
        }

        if (authenticatorFilter == null) {
            SdkLogger.e("authenticatorFilter is null");
            authCallback.onUafAuthenticationFailed(Error.UNEXPECTED_ERROR);
            return false;
        }

        if (mode == null) {
            SdkLogger.e("mode is null");
            authCallback.onUafAuthenticationFailed(Error.UNEXPECTED_ERROR);
            return false;
        }

        return true;
    }

    /**
     * A two-phase TaskExecutor task that yields an Error; requestJson carries the serialised
     * request from doInBackground to onPostExecute and is set only on success.
     */
    private class GenerateTask extends TaskExecutor<Error> {
        private final AuthenticationInvoker authProcessor;
        private final String appId;
        private final String username;
        private final AuthenticatorFilter filter;
        private final OOTPGenerationMode mode;
        private String requestJson;

        GenerateTask(AuthenticationInvoker authenticationProcessor, String appId, String username, AuthenticatorFilter filter, OOTPGenerationMode mode) {
            this.authProcessor = authenticationProcessor;
            this.appId = appId;
            this.username = username;
            this.filter = filter;
            this.mode = mode;
        }

        /**
         * The stored JSON is a list of alternatives, each an array of MatchCriteria; with a
         * username the alternatives are narrowed and pinned to that user's keys, and without one
         * they are used as stored.
         */
        protected Policy parsePolicy(String policyJason) {
            Policy policy = new Policy();
            policy.accepted = gson.fromJson(policyJason, MatchCriteria[][].class);

            if (username != null) {
                filterPolicy(policy);
            }
            return policy;
        }

        @Override
        protected Error doInBackground() {
            try {
                // Loaded and decrypted by OotpPolicyStorage; a missing policy is reported as
                // NO_SUITABLE_AUTHENTICATOR, the same code filterPolicy uses when no alternative
                // survives.
                String policyJason = OotpPolicyStorage.loadPolicy();
                if (policyJason == null) {
                    final String errMsg = "No OOTP policy found.";
                    SdkLogger.e(errMsg);
                    throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
                }

                requestJson = buildRequest(policyJason);

            } catch (UafProcessingException e) {
                SdkLogger.e("OOTP Generation failed. Error: [" + e.getError() + "]");
                return e.getError();
            } catch (Throwable t) {
                SdkLogger.e("Exception thrown during OOTP generation");
                SdkLogger.e(SdkLogger.stackTraceToString(t));
                return Error.UNEXPECTED_ERROR;
            }

            return Error.NO_ERROR;
        }

        /**
         * Builds an Auth header for UAF version 1.0 that carries the caller's app ID, which may be
         * null.
         */
        protected OperationHeader buildOperationHeader() {
            OperationHeader header = new OperationHeader();
            header.op = Operation.Auth;
            header.upv = new Version(1, 0);
            header.appID = appId;

            // Only SignWithOTP mode adds the OTP transaction-UI extension; other modes leave exts
            // unset.
            if (mode == OOTPGenerationMode.SignWithOTP) {
                header.exts = new Extension[1];
                header.exts[0] = new Extension();
                header.exts[0].id = "com.qualevik.otp.otpTransactionUI";
                header.exts[0].data = "true";
            }

            return header;
        }

        protected String buildRequest(String policyJason) {
            // The request is a one-element array because the UAF message is serialised as an array
            // of requests.
            AuthenticationRequest[] req = new AuthenticationRequest[]{new AuthenticationRequest()};
            req[0].header = buildOperationHeader();
            req[0].policy = parsePolicy(policyJason);
            return gson.toJson(req);
        }

        /**
         * Keeps an alternative only if every criterion in it has a key record for the user, and
         * pins each kept criterion to the first record's key ID. Example: with keys only for AAIDs
         * A and B, [[A],[B,C]] becomes [[A]], with A's keyIDs set to A's first key.
         */
        protected void filterPolicy(Policy policy) {
            Map<String, KeyRecord[]> authenticatorCache = new HashMap<String, KeyRecord[]>();
            List<MatchCriteria[]> filteredAcceptedList = new ArrayList<MatchCriteria[]>();
            // An empty or null appId falls back to this app's own facet ID for the key lookup.
            String facetID = appId;
            if (facetID == null || facetID.length() == 0) {
                facetID = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
            }

            for (MatchCriteria[] acceptedMc : policy.accepted) {
                boolean found = true;
                for (MatchCriteria mc : acceptedMc) {
                    // Criteria are checked in order and the loop stops at the first one without a
                    // key; the criteria before it already have keyIDs set, but the whole
                    // alternative is dropped.
                    KeyRecord[] krs = findAuthenticators(authenticatorCache, mc, facetID);
                    if (krs == null || krs.length == 0) {
                        found = false;
                        break;
                    }
                    mc.keyIDs = new String[1];
                    mc.keyIDs[0] = krs[0].getKeyId();
                }
                // If we passed all the match criteria then the policy can be used.
                if (!found) {
                    continue;
                }

                filteredAcceptedList.add(acceptedMc);
            }

            // The exception passes through doInBackground's catch and becomes the task's error.
            if (filteredAcceptedList.size() == 0) {
                SdkLogger.e("No suitable authenticators found for generating OOTP.");
                throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
            }

            // The policy is replaced in place and keeps the surviving alternatives in their stored
            // order.
            policy.accepted = filteredAcceptedList.toArray(new MatchCriteria[filteredAcceptedList.size()][]);
        }

        /**
         * Looks up key records by the criterion's first AAID only, so the aaid array must be
         * non-empty. Results are cached per filterPolicy call, and null or empty results are
         * cached too, so each AAID is queried at most once.
         */
        protected KeyRecord[] findAuthenticators(Map<String, KeyRecord[]> keyRecordMap, MatchCriteria mc, String facetID) {

            // Check if the keyrecord exists in the keyRecordMap cache
            KeyRecord[] krArray = null;
            if (keyRecordMap.containsKey(mc.aaid[0])) {
                krArray = keyRecordMap.get(mc.aaid[0]);

            } else {
                // The query is scoped to the facet ID and to the task's username.
                krArray = SdkContext.getInstance().getStateStore().findKeyRecords(mc.aaid[0], facetID, username);
                keyRecordMap.put(mc.aaid[0], krArray);
            }

            return krArray;
        }

        @Override
        protected void onPostExecute(Error error) {
            SdkLogger.d("Generate OOTP post execute");
            // Code 0 means the request was built; the authentication's results arrive later
            // through authCallback, not here.
            if (error.getCode() == 0) {
                authProcessor.authenticate(requestJson, null, filter, authCallback);
            } else {
                SdkLogger.e("Generate OOTP error. Code: " + error.getCode() + ". Message: " + error.getMessage());
                // Build failures go straight to the application callback, and the invoker is never
                // called.
                callback.onUafAuthenticationFailed(error);
            }

        }
    }

    /**
     * Bridges the invoker's callbacks to the application callback; the completion handler turns
     * the signed UAF response into OTP results.
     */
    protected class OotpAuthCallback extends AuthenticationCallback {

        public OotpAuthCallback() {
            super();
        }

        @Override
        public void onUafAuthenticationFailed(Error error) {
            callback.onUafAuthenticationFailed(error);
        }

        @Override
        public void onUafAuthenticationComplete(String responseJson) {
            String confirmationOtp = null;
            String transactionData = null;
            Authenticator[] authenticators = null;

            try {
                // The JSON is checked as an Auth response message; only the first response in the
                // array is read below.
                AuthenticationResponse[] resp = (AuthenticationResponse[]) UafMessageUtils.validateUafMessage(
                        responseJson, UafMessageUtils.OpDirection.Response, Operation.Auth);

                // One Authenticator per assertion, in assertion order, identified by the AAID
                // inside each signed assertion.
                authenticators = new Authenticator[resp[0].assertions.length];
                for (int i = 0; i < resp[0].assertions.length; i++) {
                    String aaid = extractAaid(resp[0].assertions[i]);
                    AuthenticatorContext authenticatorContext = AuthenticatorRegistry.getInstance().getByAaid(aaid);
                    authenticators[i] = authenticatorContext.getAuthenticatorData().getAuthenticator();

                    // Only assertions from an Embedded or ADoS manager whose SDK authenticator has
                    // the OTP factor are searched for OTP extensions. If several match, the last
                    // one's values win; if none match, both values stay null and success is still
                    // reported.
                    if ((authenticatorContext.getAuthManager().getType() == AuthManager.AuthManagerType.Embedded ||
                            authenticatorContext.getAuthManager().getType() == AuthManager.AuthManagerType.ADoS) &&
                            authenticatorContext.getAuthenticatorData().getSdkAuthenticator().getFactor() ==
                                    Factor.OTP) {
                        for (Extension extension : resp[0].assertions[i].exts) {
                            // Unrecognised extension IDs are ignored.
                            switch (extension.id) {
                                case "com.qualevik.otpValue":
                                    confirmationOtp = extension.data;
                                    break;
                                case "com.qualevik.transactionData":
                                    transactionData = extension.data;
                                    break;
                            }
                        }
                    }
                }
            } catch (UafProcessingException e) {
                SdkLogger.e("OOTP Generation Completion failed. Error: [" + e.getError() + "]");
                // Failure is reported here and onOtpGenerated is not called.
                onUafAuthenticationFailed(e.getError());
                return;

            } catch (Throwable t) {
                // Any other failure, including an invalid assertion from extractAaid, is reported
                // as UNEXPECTED_ERROR.
                SdkLogger.e("Exception thrown during OOTP generation completion");
                SdkLogger.e(SdkLogger.stackTraceToString(t));
                onUafAuthenticationFailed(Error.UNEXPECTED_ERROR);
                return;
            }

            SdkLogger.d("******************************");
            SdkLogger.d("SDK UAF GENERATE OOTP COMPLETE");
            SdkLogger.d("******************************");

            // Reached only after every assertion was processed; the extras Bundle is always empty.
            callback.onOtpGenerated(confirmationOtp, transactionData, authenticators, new Bundle());
        }

        protected String extractAaid(AuthenticatorSignAssertion assertion) {
            // The assertion is URL-safe Base64 of a TLV structure whose elements include the AAID
            // tag.
            TlvBuffer assertionBuf = new TlvBuffer(Base64.decode(assertion.assertion, Base64.URL_SAFE));
            TlvParser parser = new TlvParser();
            TlvMessage message = null;
            try {
                message = parser.parse(assertionBuf,false /* Don't parse the tlv itself, only its elements */);
            } catch (Exception e) {
                SdkLogger.e("Invalid sign assertion.");
                // Parse failures are rethrown unchecked and mapped to UNEXPECTED_ERROR by
                // onUafAuthenticationComplete.
                throw new RuntimeException("Invalid sign assertion.", e);
            }
            TlvValue tlvAaid = message.getElements().get(TlvTag.TAG_AAID.id);
            // The AAID bytes become a String in the platform default charset.
            return new String(tlvAaid.value);
        }

        // Call backs from the authentication of the UAF Transaction
        // These are passed directly to the application.

        /** {@inheritDoc} */
        @Override
        public void onServerData(String SERVERDATA, IServerDataAuthenticateCallback authenticateCallback) {
            // The application's reply goes to authenticateCallback, which the invoker supplied, so
            // the authentication continues from there.
            callback.onServerData(SERVERDATA, authenticateCallback);
        }

        @Override
        public void chooseAuthenticator(Authenticator[][] authenticators,
                                        IChooseAuthenticatorCallback chooseAuthenticatorCallback) {
            callback.chooseAuthenticator(authenticators, chooseAuthenticatorCallback);
        }

        /** {@inheritDoc} */
        @Override
        public void chooseAccount(AccountInfo[] accounts, IChooseAccountCallback chooseAccountCallback) {
            callback.chooseAccount(accounts, chooseAccountCallback);
        }

        /** {@inheritDoc} */
        @Override
        public void displayTransaction(Transaction transaction, IDisplayTransactionCallback displayTransactionCallback) {
            callback.displayTransaction(transaction, displayTransactionCallback);
        }

        /** {@inheritDoc} */
        @Override
        public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle additionalInfo) {
            callback.onAuthenticationAttemptFailed(authenticator, additionalInfo);
        }

        /** {@inheritDoc} */
        @Override
        public void onChooseBackupAuthenticator(BackupAuthenticatorInfo backupAuthenticatorInfo) {
            callback.onChooseBackupAuthenticator(backupAuthenticatorInfo);
        }

        /** {@inheritDoc} */
        @Override
        public void onPagedUIAuthenticatorsReady(PagedUIAuthenticators pagedUIAuthenticators) {
            callback.onPagedUIAuthenticatorsReady(pagedUIAuthenticators);
        }

    }

    /**
     * Result of calculateTimeWindow; only timeRemaining is read by this class.
     */
    private class TimeWindow {
        long timeStep;
        int timeRemaining;

        private TimeWindow() {
        }
    }

}
