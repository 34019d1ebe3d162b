/*
 * Processes the server's result for a UAF response on a background task and reports the outcome to
 * the caller. notifyResult and notifyUafResult wrap the callback in a CallbackForwarder, then
 * startNotifyTask launches a NotifyTask unless one is already running. The task validates the
 * single UAF message and runs its extensions. After a rejected registration it deletes local keys;
 * after an accepted authentication it resets state and gathers expiry warnings and a confirmation
 * OTP. onPostExecute then notifies external clients, asks ASMs to deregister a rejected
 * registration and fires the callbacks, while asyncTask guards against overlapping runs.
 */
package com.qualevik.fido.client.sdk.notify;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Base64;

import com.qualevik.fido.client.sdk.authMan.AuthContext;
import com.qualevik.fido.client.sdk.authMan.AuthManager;
import com.qualevik.fido.client.sdk.authMan.AuthManager.AuthManagerType;
import com.qualevik.fido.client.sdk.authMan.DeregistrationAuthRequest;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.authMan.ManagerRegistry;
import com.qualevik.fido.client.sdk.authMan.SessionAware;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IConfirmationOtpListener;
import com.qualevik.fido.client.sdk.core.INotifyResultCallback;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCompleteListener;
import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.exts.ExtensionStore;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AuthenticationResponse;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;
import com.qualevik.fido.client.sdk.model.DeregisterAuthenticator;
import com.qualevik.fido.client.sdk.model.DeregistrationRequest;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;
import com.qualevik.fido.client.sdk.model.UafClientIdentifier;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.state.StateManager;
import com.qualevik.fido.client.sdk.tlv.TlvBuffer;
import com.qualevik.fido.client.sdk.tlv.TlvMessage;
import com.qualevik.fido.client.sdk.tlv.TlvParser;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.uaf.asm.AsmFinaliser;
import com.qualevik.fido.client.sdk.uaf.client.ClientIntentFactory;
import com.qualevik.fido.client.sdk.uaf.client.ClientRegistrationManager;
import com.qualevik.fido.client.sdk.uaf.client.IntentPreparer;
import com.qualevik.fido.client.sdk.util.TaskExecutor;

import java.io.IOException;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;

public class NotifyUafResultOperation implements UafNotifier, IUafClientOperation {

    /**
     * Kept across calls; a call with a null callback, or one made while a task is running, leaves
     * the previous forwarder in place.
     */
    private CallbackForwarder callbackForwarder;
    /**
     * Set when a task starts and cleared by onPostExecute or onCancelled; while it is non-null,
     * new calls are ignored.
     */
    private NotifyTask asyncTask;
    /**
     * Results of the latest accepted authentication; cleared at the start of each run and
     * delivered in onPostExecute.
     */
    private String confirmationOtp;
    private INotifyUafResultCallback.ExpiryWarning[] expiryWarnings;
    private StateManager stateManager = new StateManager();
    private ExpiryWarningSource expiryWarningSource;

    public NotifyUafResultOperation() {

        expiryWarningSource = new ExpiryWarningFetcher();
    }

    @Override
    public void notifyUafResult(String response, short responseCode, INotifyUafResultCallback callback) {

        // The forwarder is replaced only when no run is in progress, so a concurrent call cannot
        // redirect the callbacks of the running task.
        if (callback != null && asyncTask == null) {
            callbackForwarder = new CallbackForwarder(callback);
        }
        startNotifyTask(response, responseCode);
    }

    @Override
    public void notifyResult(String response, short responseCode, INotifyResultCallback callback) {

        if (callback != null && asyncTask == null) {
            callbackForwarder = new CallbackForwarder(callback);
        }
        startNotifyTask(response, responseCode);
    }

    protected void startNotifyTask(String response, short responseCode) {

        SdkLogger.debug("***************************");
        SdkLogger.debug("SDK UAF NOTIFY RESULT START");
        SdkLogger.debug("***************************");

        // Calls made while a task runs are dropped without any callback.
        if (asyncTask == null) {

            SdkLogger.debug("Async task not running, go ahead...");

            // If the SDK is not ready, the call only logs an error and no callback fires.
            if (SdkContext.getInstance().isReady()) {

                // Cleared first so that a null-response completion or a new run never reports
                // values left from an earlier run.
                expiryWarnings = null;
                confirmationOtp = null;

                // A null response counts as nothing to process and completes at once with a null
                // error, without starting a task.
                if (response == null) {
                    SdkLogger.debug("UAF response is null, no processing performed.");
                    SdkLogger.debug("******************************");
                    SdkLogger.debug("SDK UAF NOTIFY RESULT COMPLETE");
                    SdkLogger.debug("******************************");
                    if (callbackForwarder != null) {
                        callbackForwarder.onNotifyUafResultComplete(null);
                    }
                    return;
                }

                asyncTask = new NotifyTask(response, responseCode);
                asyncTask.execute();

            } else {

                SdkLogger.error("SDK not initialized.");
            }

        } else {

            SdkLogger.debug("Async task running, do nothing.");
        }
    }

    protected class NotifyTask extends TaskExecutor<Error> {

        private final String responseMessage;
        private final short responseCode;
        /**
         * Set only for a registration response with a non-success code; used after the task to
         * send deregistration requests to ASMs.
         */
        private RegistrationResponse registrationResponse;

        NotifyTask(String response, short responseCode) {

            this.responseMessage = response;
            this.responseCode = responseCode;
        }

        protected Error doInBackground() {

            SdkLogger.debug("Notify UAF result. responseCode: " + responseCode + ".");

            try {

                UafProtocolMessageBase[] ops = UafMessageUtils.validateUafMessage(responseMessage,
                        UafMessageUtils.OpDirection.Response, null);

                // Exactly one message must come back; zero or several fail with PROTOCOL_ERROR
                // before any extension or key is touched.
                if (ops.length != 1) {
                    SdkLogger.error("Invalid number of UAF messages in the request.");
                    throw new UafProcessingException(Error.PROTOCOL_ERROR);
                }

                UafProtocolMessageBase uafMsgBase = ops[UafMessageUtils.getMostPreferredMessageIndex(ops)];

                // Runs the header's extensions before the branches below, which read extension
                // values through the same ExtensionDispatcher handler.
                ExtensionDispatcher.processExtensions(uafMsgBase.header.exts);

                // 1200 is the UAF success status code
                if (uafMsgBase instanceof RegistrationResponse) {

                    // A rejected registration: the keys named in its assertions are deleted
                    // locally, and the response is kept for ASM deregistration.
                    if (responseCode != 1200) {

                        RegistrationResponse registrationResponseMsg = (RegistrationResponse) uafMsgBase;

                        registrationResponse = registrationResponseMsg;

                        deleteKeysForAssertions(registrationResponseMsg);
                    }

                } else if (uafMsgBase instanceof AuthenticationResponse) {

                    // An accepted authentication resets state. Expiry warnings and the OTP are
                    // gathered only when a forwarder exists, and a failure in either turns the
                    // whole result into an error.
                    if (responseCode == 1200) {

                        stateManager.reset(null);

                        if (callbackForwarder != null) {

                            expiryWarnings = expiryWarningSource.getExpiryWarnings();
                            confirmationOtp = fetchConfirmationOtp();
                        }
                    }

                }

            } catch (UafProcessingException e) {

                // A UafProcessingException keeps its own error. Any other throwable, including
                // failures from key deletion or OTP decryption, becomes UNEXPECTED_ERROR.
                SdkLogger.error("Notify UAF result failed. Error: [" + e.getError() + "]");
                return e.getError();

            } catch (Throwable e) {

                SdkLogger.error("Exception thrown during notify UAF result");
                SdkLogger.error(SdkLogger.stackTraceToString(e));
                return Error.UNEXPECTED_ERROR;
            }

            return Error.NO_ERROR;
        }

        /**
         * Reads the encrypted OTP extension, decodes it as URL-safe Base64 and decrypts it with
         * the client key pair's private key using RSA with PKCS#1 padding. Returns null when the
         * extension is absent or there is no key pair; decryption failures propagate to
         * doInBackground.
         */
        protected String fetchConfirmationOtp() throws Exception {

            ExtensionStore extensionStore = ExtensionDispatcher.getHandler();
            String encryptedCOTP = extensionStore.getStringOrDefault("com.qualevik.sdk.confirmationOTP", null);

            KeyPair keyPair = ClientRegistrationManager.getInstance().getKeyPair();

            String cotp = null;

            if (encryptedCOTP != null && keyPair != null) {

                Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                c.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
                byte[] decryptedCOTP = c.doFinal(Base64.decode(encryptedCOTP, Base64.URL_SAFE));

                // Bytes are turned into text with the platform default charset.
                cotp = new String(decryptedCOTP);
            }

            return cotp;
        }

        /**
         * Receives doInBackground's result; an error code of 0 is treated as success.
         */
        protected void onPostExecute(Error error) {

            // Cleared first so that callbacks fired below can start a new notification without it
            // being ignored.
            asyncTask = null;

            SdkLogger.debug("Notify UAF result post execute");

            if (error.getCode() == 0) {

                // Failures in this block are only logged; the caller still receives a successful
                // completion.
                try {

                    // Each client entry's value is sent as the response message and its key as the
                    // client identifier.
                    Set<Map.Entry<String, String>> clients = ClientRegistrationManager.getInstance().getClientEntries();
                    if (clients.size() > 0) {
                        for (Map.Entry<String, String> entry : clients) {
                            notifyExternalClient(entry.getValue(), responseCode, new UafClientIdentifier(entry.getKey()));
                        }

                    }

                    // ASM deregistration happens only when ASM entries exist and the task kept a
                    // rejected registration response.
                    if (AsmFinaliser.getInstance().getAsmEntries().size() > 0) {
                        if (registrationResponse != null) {
                            deregisterWithAsms(registrationResponse);
                        }
                    }

                } catch (Exception e) {

                    SdkLogger.error("Exception thrown during notify UAF result");
                    SdkLogger.error(SdkLogger.stackTraceToString(e));
                }

                SdkLogger.debug("******************************");
                SdkLogger.debug("SDK UAF NOTIFY RESULT COMPLETE");
                SdkLogger.debug("******************************");
                // Expiry and OTP callbacks fire before the completion callback, so a listener sees
                // them before it is told the run finished.
                if (expiryWarnings != null && expiryWarnings.length > 0) {
                    callbackForwarder.onExpiryWarning(expiryWarnings);
                }
                if (confirmationOtp != null) {
                    callbackForwarder.onConfirmationOTP(confirmationOtp);
                }
                if (callbackForwarder != null) {
                    callbackForwarder.onNotifyUafResultComplete(null);
                }

            } else {

                // On error, no external clients are notified and no expiry warnings or OTP are
                // delivered; only the completion callback receives the error.
                SdkLogger.error("Notify UAF result error. Code: " + error.getCode() + ". Message: " + error.getMessage());
                if (callbackForwarder != null) {
                    callbackForwarder.onNotifyUafResultComplete(error);
                }
            }
        }

        protected void onCancelled() {

            asyncTask = null;
        }

        /**
         * For each assertion, decodes its Base64URL TLV data and reads the AAID and key ID. It
         * then deletes the key under the message's appID, or under the app's own facet ID when
         * appID is null or empty. The first failure stops the loop and propagates, leaving later
         * keys untouched.
         */
        protected void deleteKeysForAssertions(RegistrationResponse registrationResponseMsg) throws Exception {

            TlvParser tlvParser = new TlvParser();

            for (AuthenticatorRegistrationAssertion assertion : registrationResponseMsg.assertions) {

                SdkLogger.debug("Parse assertion: " + assertion.assertion);

                byte[] aaidKeyDataBytes = UafMessageUtils.decodeBase64URL(assertion.assertion);

                TlvMessage aaidKeyDataMessage = tlvParser.parse(new TlvBuffer(aaidKeyDataBytes), true);
                String aaid = new String(aaidKeyDataMessage.getValues().get(TlvTag.TAG_AAID.value).data);
                byte[] keyId = aaidKeyDataMessage.getValues().get(TlvTag.TAG_KEYID.value).data;
                String facetId = registrationResponseMsg.header.appID;
                if (facetId == null || facetId.length() == 0) {
                    facetId = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
                } else {
                    facetId = registrationResponseMsg.header.appID;
                }
                deleteKey(facetId, aaid, keyId);
            }
        }

        /**
         * Only Embedded and ADoS authenticators are asked to deregister the key; for every type
         * the key record is then removed from the state store. Any exception is logged and
         * rethrown.
         */
        protected void deleteKey(String appId, String aaid, byte[] keyIdBytes) throws Exception {

            String keyId = UafMessageUtils.uafEncodeKeyId(keyIdBytes);

            SdkLogger.debug("Attempt to delete key with AAID: " + aaid + " and keyID: " + keyId);

            try {

                AuthManagerType authManagerType = AuthenticatorRegistry.getInstance().getTypeOfAaid(aaid);

                if (authManagerType == AuthManagerType.Embedded || authManagerType == AuthManagerType.ADoS) {

                    boolean deleteEnrolmentData = false;

                    // When this is the last record (count 0 or 1) for the AAID and app ID, the
                    // persisted deleteEnrollmentData setting decides whether enrolment data goes
                    // too. That setting defaults to "true", and any value other than a
                    // case-insensitive "true" gives false. With two or more records the enrolment
                    // data is kept.
                    int keyRecordCount = SdkContext.getInstance().getStateStore().getKeyRecords(aaid, appId).length;

                    if (keyRecordCount <= 1) {

                        ExtensionStore extensionStore = ExtensionDispatcher.getHandler();
                        String deleteEnrolmentDataExtension = extensionStore.getPersistedString("com.qualevik.sdk.deleteEnrollmentData", "true");
                        SdkLogger.debug("Delete enrolment data extension value: " + deleteEnrolmentDataExtension);
                        deleteEnrolmentData = Boolean.parseBoolean(deleteEnrolmentDataExtension);
                    }

                    KeyRecord keyR = SdkContext.getInstance().getStateStore().getKeyRecord(aaid, keyId);
                    AuthenticatorData authenticatorData = (AuthenticatorData) AuthenticatorRegistry.getInstance().getRecord(aaid);
                    // The authenticator gets the raw key ID bytes as a String, while the state
                    // store uses the UAF-encoded form.
                    authenticatorData.getInternalAuthenticator().deregister(new String(keyIdBytes), keyR.getKeyStoreType(), deleteEnrolmentData);
                }

                SdkContext.getInstance().getStateStore().removeKey(aaid, keyId);

            } catch (Exception e) {

                SdkLogger.error("Failed to delete key with AAID: " + aaid + " and keyID: " + keyId);
                SdkLogger.error(SdkLogger.stackTraceToString(e));
                throw e;
            }
        }
    }

    /**
     * Sends the result to one external UAF client by starting its activity with a notify intent.
     * Any throwable is logged and swallowed, so one failing client does not stop the loop over the
     * others.
     */
    protected void notifyExternalClient(String responseMessage, short responseCode, UafClientIdentifier id) {

        SdkLogger.debug("Attempt to call notify UAF result on external UAF client with ID: " + id.toString());

        try {
            Intent intent = ClientIntentFactory.createNotifyIntent(responseMessage, responseCode, null);

            IntentPreparer.prepare(intent);

            AuthManager authMan = ManagerRegistry.getInstance().getAuthManager(id.toString());
            // Only AuthContext managers carry the resolve info needed to address the client's
            // activity explicitly; for any other manager nothing is sent.
            if (authMan != null && authMan instanceof AuthContext) {
                AuthContext authContext = (AuthContext) authMan;

                intent.setComponent(new ComponentName(authContext.getResolveInfo().activityInfo.packageName, authContext.getResolveInfo().activityInfo.name));
                // Lets the activity start even when the SDK context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                SdkLogger.debug("Send notify UAF result intent to client: " + id.toString());
                SdkContext.getInstance().getContext().startActivity(intent);

            } else {

                SdkLogger.debug("No UAF client found for notify UAF result intent. Client identifier: " + id.toString());
            }

        } catch (Throwable t) {

            SdkLogger.error("Exception thrown preparing for notify UAF result on external UAF client");
            SdkLogger.error(SdkLogger.stackTraceToString(t));
        }
    }

    /**
     * Wraps a deregistration request for the given registration response. The app ID is the
     * response's appID, or the local facet ID when appID is null or empty.
     */
    protected DeregistrationAuthRequest buildAuthenticationRequest(RegistrationResponse registrationResponseMsg) throws IOException {

        DeregistrationAuthRequest authRequest = new DeregistrationAuthRequest();
        String facetId = registrationResponseMsg.header.appID;

        if (facetId != null && facetId.length() != 0) {
            authRequest.appId = registrationResponseMsg.header.appID;
        } else {
            authRequest.appId = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
        }
        authRequest.request = buildDeregistrationRequest(registrationResponseMsg);

        return authRequest;
    }

    protected DeregistrationRequest buildDeregistrationRequest(RegistrationResponse registrationResponseMsg) throws IOException {

        DeregistrationRequest deregistrationRequest = new DeregistrationRequest();
        // The header object is shared with the registration response, so setting op to Dereg also
        // changes the response's own header.
        deregistrationRequest.header = registrationResponseMsg.header;
        deregistrationRequest.header.op = Operation.Dereg;

        List<DeregisterAuthenticator> deregisterAuthenticators = new ArrayList<DeregisterAuthenticator>();

        TlvParser tlvParser = new TlvParser();

        // Each assertion yields one DeregisterAuthenticator, carrying its AAID and UAF-encoded key
        // ID, in assertion order.
        for (AuthenticatorRegistrationAssertion authenticatorAssertion : registrationResponseMsg.assertions) {

            byte[] aaidKeyDataBytes = UafMessageUtils.decodeBase64URL(authenticatorAssertion.assertion);
            TlvMessage aaidKeyDataMessage = tlvParser.parse(new TlvBuffer(aaidKeyDataBytes), true);

            String aaid = new String(aaidKeyDataMessage.getValues().get(TlvTag.TAG_AAID.value).data);
            byte[] keyId = aaidKeyDataMessage.getValues().get(TlvTag.TAG_KEYID.value).data;

            DeregisterAuthenticator deregisterAuthenticator = new DeregisterAuthenticator();
            deregisterAuthenticator.aaid = aaid;
            deregisterAuthenticator.keyID = UafMessageUtils.uafEncodeKeyId(keyId);

            deregisterAuthenticators.add(deregisterAuthenticator);
        }

        deregistrationRequest.authenticators = deregisterAuthenticators.toArray(new DeregisterAuthenticator[deregisterAuthenticators.size()]);

        return deregistrationRequest;
    }

    /**
     * Sends a freshly built deregistration request to every ASM entry. Results arrive through the
     * callback and are only logged, so a failure does not affect the notification outcome.
     */
    protected void deregisterWithAsms(RegistrationResponse registrationResponseMsg) throws IOException {

        for (final Map.Entry<String, String> entry : AsmFinaliser.getInstance().getAsmEntries()) {

            ManagerRegistry.getInstance().getAuthManager(entry.getKey()).deregister(buildAuthenticationRequest(registrationResponseMsg), new SessionAware.AuthCallback() {
                @Override
                public void onSuccess() {
                    SdkLogger.debug("Deregister complete with ASM: " + entry.getKey());
                }

                @Override
                public void onFailure(Error error) {
                    SdkLogger.debug("Deregister failed with ASM: " + entry.getKey() + ", Error: [" + error + "]");
                }
            });
        }
    }

    /**
     * Passes each of the three callback kinds only to a listener the wrapped callback supports; a
     * missing listener makes that callback do nothing.
     */
    private class CallbackForwarder implements INotifyResultCallback {

        private IConfirmationOtpListener otpListener;
        private INotifyUafResultCallback expiryCallback;
        private INotifyUafResultCompleteListener completeListener;

        /**
         * An INotifyUafResultCallback receives only expiry warnings; OTP and completion events are
         * dropped for it.
         */
        public CallbackForwarder(INotifyUafResultCallback callback) {

            if (callback != null) {
                this.expiryCallback = callback;
            }
        }

        /**
         * An INotifyResultCallback serves as all three listeners.
         */
        public CallbackForwarder(INotifyResultCallback callback) {

            if (callback != null) {
                this.expiryCallback = callback;
                this.otpListener = callback;
                this.completeListener = callback;
            }
        }

        @Override
        public void onConfirmationOTP(String cotp) {

            if (otpListener != null) {
                otpListener.onConfirmationOTP(cotp);
            }
        }

        @Override
        public void onExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] expiryWarnings) {

            if (expiryCallback != null) {
                expiryCallback.onExpiryWarning(expiryWarnings);
            }
        }

        @Override
        public void onNotifyUafResultComplete(Error error) {

            if (completeListener != null) {
                completeListener.onNotifyUafResultComplete(error);
            }
        }
    }
}
