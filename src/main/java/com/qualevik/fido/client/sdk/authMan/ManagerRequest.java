/*
 * Splits a chosen authenticator set into per-manager requests and drives each one through its
 * manager. create groups the AAIDs by the manager the authenticator registry assigns to them. Each
 * request owns a private Operation that, once started, asks the manager for a new registration or
 * authentication operation and keeps it as the active one. Later cancels and aborts go to that
 * active operation. While verification runs, the request also records which authenticator instance
 * serves each AAID.
 */
package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.authMan.callback.AuthFailure;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.model.Authenticator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The part of a chosen authenticator set that one manager handles: its AAIDs, in the order of the
 * set, and the operation that runs them.
 */
public class ManagerRequest {

    public enum OperationType { NonTransactionOperation, TransactionOperation }

    /** Where an authenticator's result comes from. */
    public enum AssertionSource { FRAGMENT }

    /** How an authenticator's user verification is shown. */
    public enum PresentationType { FRAGMENT }

    private final AuthManager manager;
    private final String[] aaids;
    private final OperationType operationType;
    /**
     * Maps AAID to instance id; startAuthentication and setAssertion fill it, and each call for an
     * AAID replaces the earlier id.
     */
    private final Map<String, String> instanceIds = new HashMap<>();
    private final Operation operation = new Operation();

    public ManagerRequest(AuthManager manager, String[] aaids, OperationType operationType) {
        this.manager = manager;
        this.aaids = aaids;
        this.operationType = operationType;
        // The wrapper is bound here, before getOperation can hand it out.
        operation.bind(manager, this);
    }

    /**
     * Splits a chosen set into one request per manager, in the order the managers first appear in
     * the set. An AAID no manager offers fails with NO_SUITABLE_AUTHENTICATOR.
     */
    public static List<ManagerRequest> create(Authenticator[] authenticators, OperationType operationType) {
        // LinkedHashMap keeps managers in first-seen order: for a set A, B, C where A and C belong
        // to manager M and B to N, the result is M with [A, C] then N with [B].
        Map<AuthManager, List<String>> byManager = new LinkedHashMap<>();
        for (Authenticator authenticator : authenticators) {
            AuthenticatorContext context = AuthenticatorRegistry.getInstance().getByAaid(authenticator.getAaid());
            if (context == null) {
                // The split fails at the first unknown AAID and returns no partial list; an empty
                // set gives an empty list.
                throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
            }
            List<String> aaids = byManager.get(context.getManager());
            if (aaids == null) {
                aaids = new ArrayList<>();
                byManager.put(context.getManager(), aaids);
            }
            aaids.add(authenticator.getAaid());
        }
        List<ManagerRequest> requests = new ArrayList<>(byManager.size());
        for (Map.Entry<AuthManager, List<String>> entry : byManager.entrySet()) {
            requests.add(new ManagerRequest(entry.getKey(), entry.getValue().toArray(new String[0]), operationType));
        }
        return requests;
    }

    public static List<ManagerRequest> fromAuthenticators(Authenticator[] authenticators, OperationType operationType) {
        return create(authenticators, operationType);
    }

    public AuthManager getManager() {
        return manager;
    }

    public String[] getAaids() {
        return aaids;
    }

    public AuthOperationBase getOperation() {
        return operation;
    }

    /** The AAID that shows the transaction text: the first of a transaction request, else null. */
    public String getTransactionAaid() {
        // Example: a transaction request with AAIDs X and Y returns X; a non-transaction request,
        // or one with no AAIDs, returns null.
        return operationType == OperationType.TransactionOperation && aaids.length > 0 ? aaids[0] : null;
    }

    /** Records the id of the authenticator instance now verifying the user for an AAID. */
    public void startAuthentication(String aaid, String instanceId, PresentationType presentationType) {
        instanceIds.put(aaid, instanceId);
    }

    public void setAssertion(String aaid, String instanceId, AssertionSource source) {
        // Writes the same map as startAuthentication, so it overwrites any id recorded earlier for
        // that AAID.
        instanceIds.put(aaid, instanceId);
    }

    public String getAuthenticatorRequest(String aaid) {
        return instanceIds.get(aaid);
    }

    public Map<String, String> getInstanceIds() {
        // Returns the live map, not a copy.
        return instanceIds;
    }

    @Override
    public String toString() {
        return "ManagerRequest{manager=" + manager.getName() + ", aaids=" + Arrays.toString(aaids) + ", type=" + operationType + "}";
    }

    /**
     * Creates the manager's registration or authentication operation when the request is started,
     * and forwards cancels and aborts to it.
     */
    private class Operation extends AuthOperationBase {

        /**
         * Null until a start method runs; each start replaces it, so only the latest operation
         * gets cancels and aborts.
         */
        private AuthOperationBase active;

        @Override
        public void authenticate(ManagerRequest request, AuthStatus status, AuthenticationProcessor.AuthenticationListener listener) {
            // A new operation is made for every start, so nothing carries over between attempts.
            AuthOperationBase authentication = manager.createAuthentication();
            authentication.bind(manager, request);
            // Set before the start call, so a cancel made while it starts already reaches it. The
            // cast below throws ClassCastException if the manager's authentication object does not
            // implement AuthenticationProcessor.
            active = authentication;
            ((AuthenticationProcessor) authentication).startAuthentication(request, status, listener);
        }

        @Override
        public void startAuthentication(ManagerRequest request, RegistrationRequestHolder session, AuthTaskParams.AuthTaskParamsItem callback) {
            AuthOperationBase registration = manager.createRegistration();
            registration.bind(manager, request);
            active = registration;
            // Registration follows the same steps as authentication but uses the manager's
            // registration operation.
            registration.startAuthentication(request, session, callback);
        }

        @Override
        public void abortRegistration(int code, String message, AuthFailure callback) {
            if (active != null) {
                active.abortRegistration(code, message, callback);
            } else {
                // With nothing started there is nothing to abort, so the callback is told at once;
                // a null error means the abort went well.
                callback.onFailure(null);
            }
        }

        @Override
        public void cancelAuthenticationUI() {
            // A cancel before any start is ignored.
            if (active != null) {
                active.cancelAuthenticationUI();
            }
        }
    }
}
