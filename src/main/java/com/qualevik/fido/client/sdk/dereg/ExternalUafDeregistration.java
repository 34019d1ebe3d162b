/*
 * Hands deregistration to an external UAF client by starting an activity. deregister first narrows
 * the request to authenticators the session knows. When none remain it sends nothing and reports
 * success. Otherwise it serializes the request with the session's preferred protocol version and
 * launches UafClientDeregisterActivity with the message and the session's client ID. The object
 * registers itself with CallbackDispatcher before launching, and the onUafDeregistration methods
 * forward the result to the stored AuthCallback.
 */
package com.qualevik.fido.client.sdk.dereg;

import android.content.Intent;

import com.qualevik.fido.client.sdk.authMan.callback.AuthFailure;
import com.qualevik.fido.client.sdk.authMan.AuthContext;
import com.qualevik.fido.client.sdk.authMan.DeregistrationAuthRequest;
import com.qualevik.fido.client.sdk.authMan.SessionAware.AuthCallback;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.DeregisterAuthenticator;
import com.qualevik.fido.client.sdk.model.DeregistrationRequest;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.uaf.client.ClientIntentFactory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Called by the SDK to delegate deregistration requests to an external UAF client.
 */
public class ExternalUafDeregistration extends BaseDeregistration implements IUafDeregistrationCallback {

	/**
	 * Saved by deregister and read later by the asynchronous completion methods; each deregister
	 * call replaces it.
	 */
	private AuthCallback callback;

    /**
     * Called by the SDK to perform deregistrations which partially or fully referenced external UAF authenticators.
     * @param authRequest The {@link DeregistrationAuthRequest} that will be used for the deregistration request.
     * @param authCallback The {@link AuthCallback} that will be called once the deregistration operation has completed.
     */
    @Override
    public void deregister(DeregistrationAuthRequest authRequest, AuthCallback authCallback) {
        // Stored before anything can fail, so immediate errors below and later activity results
        // reach the same callback.
        callback = authCallback;
        try {
			if (filterSupportedAuthenticators(authRequest)) {
				sendDeregistrationRequest(authRequest);
			}
			else {
				// Nothing in the request is for this client, so it succeeds without contacting the
				// client.
				callback.onSuccess();
			}
		} catch (UafProcessingException e) {
            SdkLogger.error("Deregistration failed. Error: [" + e.getError() + "]");
            callback.onFailure(e.getError());
		} catch (Throwable e) {
			SdkLogger.error("Exception thrown while performing deregistration");
			SdkLogger.error(SdkLogger.stackTraceToString(e));
            callback.onFailure(Error.UNEXPECTED_ERROR);
		}
    }

    /**
     * Empty: no authentication status or UI is driven on this path.
     */
    @Override
    public void onAuthenticationStatus(int accessorySpecificCode, String accessorySpecificMessage, AuthFailure authFailure) {
    }

    @Override
    public void cancelAuthenticationUI() {
    }

	/**
	 * Serializes whatever authenticators remain in authRequest.request, so it must run after
	 * filterSupportedAuthenticators has narrowed them.
	 */
	protected void sendDeregistrationRequest(DeregistrationAuthRequest authRequest) {
    	String message = "Send deregistration request message to external UAF client with ID: " + getSession().getClientId();
    	SdkLogger.debug(message);

		UafProtocolMessageBase uafProtocolMessageBase = new DeregistrationRequest(authRequest.request);
		
		// The session is cast to AuthContext to read its preferred version; a session of another
		// type throws ClassCastException, which deregister reports as UNEXPECTED_ERROR.
		uafProtocolMessageBase.header.upv = ClientIntentFactory.toVersion(((AuthContext) getSession()).getPreferredVersion());
		
		// A preferred version that ClientIntentFactory cannot map yields null and aborts with
		// UNSUPPORTED_VERSION before any activity starts.
		if (uafProtocolMessageBase.header.upv == null) {
			throw new UafProcessingException(Error.UNSUPPORTED_VERSION);
		}
		
		// Wrapped in brackets by hand to form the one-element JSON array the request format uses.
		String uafMsg =  "[" + new Gson().toJson(uafProtocolMessageBase) + "]";

		SdkLogger.debug("Deregistration request message: " + uafMsg);

		// Registered before startActivity so that a result delivered by the activity finds this
		// instance.
		CallbackDispatcher.getInstance().setCallback(this);

		Intent intent = new Intent(SdkContext.getInstance().getContext(), UafClientDeregisterActivity.class);
		intent.putExtra(UafClientDeregisterActivity.EXTRA_DEREGISTRATION_REQUEST, uafMsg);
		String[] clientIds = new String[]{ getSession().getClientId() };
		intent.putExtra(UafClientDeregisterActivity.EXTRA_UAF_CLIENT_IDENTIFIERS, clientIds);
		// Starting an activity from a context that is not an activity requires this flag on
		// Android.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		SdkContext.getInstance().getContext().startActivity(intent);
	}
	
    @Override
    public void onUafDeregistrationComplete() {
        SdkLogger.debug("UAF deregistration on external UAF client succeeded.");
        callback.onSuccess();
    }

    @Override
    public void onUafDeregistrationFailed(int code, String message) {
        SdkLogger.error("UAF deregistration on external UAF client failed. Code: " + code + ", Message: " + message);
        callback.onFailure(new Error(code, message));
    }

    /**
     * Returns true and leaves the request untouched as soon as any entry has an empty AAID.
     * Otherwise it keeps only entries whose AAID the session knows and replaces the request's
     * array with them. If no entry is known it returns false and leaves the array as it was. For
     * example, with entries A and B where only B is known, the array becomes [B] and the method
     * returns true.
     */
    protected boolean filterSupportedAuthenticators(DeregistrationAuthRequest authRequest) {
        boolean result = true;
        List<DeregisterAuthenticator> authenticatorList = new ArrayList<DeregisterAuthenticator>();
        for (DeregisterAuthenticator deregisterRequest : authRequest.request.authenticators) {
            if (deregisterRequest.aaid.equals("")) {
                return true;
            }
            else {
                if (getSession().getAuthenticator(deregisterRequest.aaid) != null) {
                    authenticatorList.add(deregisterRequest);
                }
            }
        }
        if (result) {
            if (authenticatorList.size() == 0) {
                result = false;
            } else {
                authRequest.request.authenticators = authenticatorList.toArray(new DeregisterAuthenticator[authenticatorList.size()]);
            }
        }
        return result;
    }
}
