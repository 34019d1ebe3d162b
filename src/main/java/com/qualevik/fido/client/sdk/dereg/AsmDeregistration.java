/*
 * Drives a UAF deregistration through an external ASM by walking every pair of app session and
 * authenticator entry in the request. start stores the request and callback and calls processNext.
 * processNext either builds an ASM request for the current pair or skips the pair when none is
 * built. A built request is sent as JSON through UafAsmDeregisterActivity, with this object
 * registered on CallbackDispatcher, and the completion callback moves on to the next pair.
 * appIndex and authenticatorIndex hold the position, and handleResult must set the session before
 * start is called. The walk ends with onComplete after the last pair, or with onFailure on the
 * first error.
 */
package com.qualevik.fido.client.sdk.dereg;

import android.content.Intent;

import com.qualevik.fido.client.sdk.authMan.AsmAuthSession;
import com.qualevik.fido.client.sdk.authMan.callback.AuthFailure;
import com.qualevik.fido.client.sdk.authMan.DeregistrationAuthRequest;
import com.qualevik.fido.client.sdk.authMan.SessionAware;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AsmAuthenticatorInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.DeregisterAsmRequest;
import com.qualevik.fido.client.sdk.model.DeregisterAuthenticator;
import com.qualevik.fido.client.sdk.model.DeregisterIn;
import com.qualevik.fido.client.sdk.model.Version;
import com.qualevik.fido.client.sdk.uaf.asm.AsmAuthenticateRequestFactory;
import com.qualevik.fido.client.sdk.uaf.asm.AsmUtils;
import com.qualevik.fido.client.sdk.uaf.client.ClientIntentFactory;
import com.google.gson.Gson;

public class AsmDeregistration extends BaseDeregistration implements IUafDeregistrationCallback {

    private DeregistrationAuthRequest authRequest;
    private SessionAware.AuthCallback callback;

    /**
     * Position of the walk: appIndex picks the app session whose authenticator is matched, and
     * authenticatorIndex picks the entry in the request's authenticators array. With 2 app
     * sessions and 3 entries, the pairs run (0,0), (0,1), (0,2), (1,0) and so on up to (1,2).
     */
    private int appIndex = 0;
    private int authenticatorIndex = 0;

    private Gson gson = new Gson();

    /**
     * The indexes are not reset here, so a second start on the same instance continues from where
     * the first walk stopped.
     */
    @Override
    public void start(DeregistrationAuthRequest authRequest, SessionAware.AuthCallback callback) {
        this.authRequest = authRequest;
        this.callback = callback;

        processNext();
    }

    /**
     * Builds a request, with an empty key ID, only when the entry's AAID equals the current
     * authenticator's AAID. A null result makes processNext skip to the next entry.
     */
    protected DeregisterAsmRequest buildAaidRequest(
            final DeregisterAuthenticator authenticatorIndexToDeregister) {
        DeregisterAsmRequest retval = null;
        if (getAaid().equals(authenticatorIndexToDeregister.aaid)) {
            retval = buildAsmRequest("");
        }
        return retval;
    }

    /**
     * Applies the same AAID test as buildAaidRequest, but passes the entry's key ID through.
     */
    protected DeregisterAsmRequest buildKeyRequest(
            final DeregisterAuthenticator authenticatorIndexToDeregister) {
        DeregisterAsmRequest retval = null;
        if (getAaid().equals(authenticatorIndexToDeregister.aaid)) {
            retval = buildAsmRequest(authenticatorIndexToDeregister.keyID);
        }
        return retval;
    }

    protected String getAaid() {
        return getCurrentAuthenticator().getAaid();
    }

    protected AsmAuthenticatorInfo getAuthenticatorInfo() {
        return ((AsmAuthSession) getSession()).getAsmAuthenticatorInfo(getAaid());
    }

    protected Authenticator getCurrentAuthenticator() {
        return getSession().getAppSessions()[appIndex].getAuthenticatorSession().getAuthenticator();
    }

    protected DeregisterAuthenticator getCurrentDeregisterAuthenticator() {
        return authRequest.request.authenticators[authenticatorIndex];
    }

    /**
     * A new app session restarts the entry index at 0. Once past the last session, the walk
     * reports completion.
     */
    protected void nextApp() {
        appIndex++;
        authenticatorIndex = 0;

        if (appIndex < getAppCount()) {
            processNext();
        }
        else {
            SdkLogger.debug("ASM Deregistration Completed.");
            callback.onComplete();
        }
    }

    /**
     * After the last entry in the request, the walk moves on to the next app session.
     */
    protected void nextAuthenticator() {
        authenticatorIndex++;

        if (authenticatorIndex < authRequest.request.authenticators.length)
        {
            processNext();
        }
        else
        {
            nextApp();
        }
    }

    protected int getAppCount() {
        return getSession().getAppSessions().length;
    }

    /**
     * Chooses by which fields of the entry are empty. An empty aaid builds a request for any
     * authenticator. An empty keyID builds one only for a matching AAID. Otherwise a key-specific
     * request is built, again only for a matching AAID. The version check runs only when a request
     * was built, so a skipped entry never fails on version.
     */
    protected DeregisterAsmRequest buildNextRequest() {
        DeregisterAsmRequest asmRequest = null;
        DeregisterAuthenticator deregisterAuthenticator = getCurrentDeregisterAuthenticator();

        if (deregisterAuthenticator.aaid.equals("")) {
            asmRequest = buildDeregisterAllRequest(deregisterAuthenticator);
        }
        else if (deregisterAuthenticator.keyID.equals("")) {
            asmRequest = buildAaidRequest(deregisterAuthenticator);
        }
        else {
            asmRequest = buildKeyRequest(deregisterAuthenticator);
        }

        boolean versionSupported = (asmRequest != null) ? isVersionSupported() : true;

        if (!versionSupported) {
            SdkLogger.error(
                    "ASM for AAID " + getAaid() + " is not compatible with dereg version " + authRequest.request.header.upv);
            throw new UafProcessingException(Error.PROTOCOL_ERROR);
        }

        return asmRequest;
    }

    /**
     * True when the request header's upv equals, by Version.equals, one of the versions the
     * current ASM lists.
     */
    protected boolean isVersionSupported() {
        Version authRequestUpv = authRequest.request.header.upv;

        for (Version asmVersion : getAuthenticatorInfo().asmVersions) {
            if (authRequestUpv.equals(asmVersion)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Any exception stops the walk: UafProcessingException reports its own error, and anything
     * else reports UNEXPECTED_ERROR. When no request is built, the call moves on directly, so a
     * run of skipped entries nests processNext calls on the same stack.
     */
    protected void processNext() {
        try {
            DeregisterAsmRequest asmRequest = buildNextRequest();
            if (asmRequest != null) {
                sendRequest(asmRequest);
            }
            else {
                nextAuthenticator();
            }
        } catch (UafProcessingException e) {
            SdkLogger.error("Deregistration failed. Error: [" + e.getError() + "]");
            callback.onFailure(e.getError());
        } catch (Throwable t) {
            SdkLogger.error("Exception thrown while performing deregistration");
            SdkLogger.error(SdkLogger.stackTraceToString(t));
            callback.onFailure(Error.UNEXPECTED_ERROR);
        }
    }

    /**
     * Reached through CallbackDispatcher when the ASM activity succeeds. It resumes the walk at
     * the entry after the one just sent.
     */
    @Override
    public void onUafDeregistrationComplete() {
        SdkLogger.debug("ASM Deregistration succeeded. AAID: " + getCurrentAuthenticator().getAaid());
        nextAuthenticator();
    }

    /**
     * A failed ASM call ends the walk: the indexes are not advanced and no later pair is tried.
     */
    @Override
    public void onUafDeregistrationFailed(int errorCode, String errorMessage) {
        SdkLogger.error("ASM Deregistration failed. AAID: " + getCurrentAuthenticator().getAaid() +
                ", error code: " + errorCode + ", error message: " + errorMessage);
        callback.onFailure(new Error(errorCode, errorMessage));
    }

    @Override
    public void cancelAuthenticationUI() {
    }

    /**
     * When a UAF client is available, the request header's upv is used as is. Otherwise AsmUtils
     * picks a version from the ASM's info, and a null result fails with UNSUPPORTED_VERSION. The
     * app ID comes from the auth request and the authenticator index from the ASM info.
     */
    protected DeregisterAsmRequest buildAsmRequest(String keyId) {
        DeregisterIn deregisterIn = new DeregisterIn();
        Version authrenticatorVersion;

        if (ClientIntentFactory.isClientAvailable()) {
            authrenticatorVersion = authRequest.request.header.upv;
        } else {
            authrenticatorVersion = AsmUtils.findSupportedVersion(getAuthenticatorInfo());
        }

        if (authrenticatorVersion == null) {
            throw new UafProcessingException(Error.UNSUPPORTED_VERSION);
        }

        deregisterIn.appID = this.authRequest.appId;
        deregisterIn.keyID = keyId;

        DeregisterAsmRequest asmRequest = (DeregisterAsmRequest) AsmAuthenticateRequestFactory.create(
            getAuthenticatorInfo().authenticatorIndex, authrenticatorVersion, deregisterIn).build();

        return asmRequest;
    }

    protected DeregisterAsmRequest buildDeregisterAllRequest(
            final DeregisterAuthenticator authenticatorIndexToDeregister) {
        return buildAsmRequest("");
    }

    /**
     * The callback is registered on CallbackDispatcher before the activity starts, so the
     * activity's notifyComplete or notifyFailed reaches this object. The request travels as Gson
     * JSON in an extra that UafAsmDeregisterActivity parses back.
     */
    protected void sendRequest(DeregisterAsmRequest asmRequest) {
        SdkLogger.debug("Send deregistration request message to external UAF ASM: " + getSession().getIdentifier());
        String asmRequestJson = gson.toJson(asmRequest);
        SdkLogger.debug("Deregistration request message: " + asmRequestJson);

        CallbackDispatcher.getInstance().setCallback(this);
        Intent intent = new Intent(SdkContext.getInstance().getContext(), UafAsmDeregisterActivity.class);
        intent.putExtra(UafAsmDeregisterActivity.EXTRA_DEREGISTER_ASM_REQUEST, asmRequestJson);
        intent.putExtra(UafAsmDeregisterActivity.EXTRA_UAF_ASM_IDENTIFIER, getSession().getIdentifier());
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SdkContext.getInstance().getContext().startActivity(intent);
    }

    @Override
    public void onAuthFailure(int errorCode, String errorMessage, AuthFailure failureType) {

    }
}
