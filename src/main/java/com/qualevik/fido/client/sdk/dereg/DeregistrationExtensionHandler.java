/*
 * Turns deregistration extensions held in the SDK's extension store into a UAF deregistration
 * request and runs it through DeregistrationProcessor. process reads the extensions whose keys
 * match the deregister pattern and builds a JSON request from the AAID and keyID embedded in each
 * key. It reports the outcome through the ResultCallback. The inProgress flag is shared between
 * process and the processor callback, and it is reset on each completion and error path.
 */
package com.qualevik.fido.client.sdk.dereg;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.exts.ExtensionProcessor;
import com.qualevik.fido.client.sdk.exts.ExtensionStore;
import com.qualevik.fido.client.sdk.exts.ResultCallback;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.DeregisterAuthenticator;

import java.util.ArrayList;
import java.util.List;

public class DeregistrationExtensionHandler implements ExtensionProcessor {

    /**
     * True while a deregistration started here is outstanding; while it is set, further process
     * calls start nothing.
     */
    private boolean inProgress = false;
	/**
	 * Fetched once from ExtensionDispatcher when the handler is constructed.
	 */
	private ExtensionStore extensions;
	
	public DeregistrationExtensionHandler() {
		extensions = ExtensionDispatcher.getHandler();
	}
	
    @Override
    public void process(final AuthRequest authRequest, final ResultCallback callback) {

        try {
			// Matches keys of the form "com.qualevik.<a>.<b>.deregister". The dots in the prefix are
			// escaped so that they match only literal dots.
			final String keyDeregisteredRegEx = "^" + "com.qualevik".replace(".", "\\.") + "\\..*\\..*\\.deregister";
			Bundle data = extensions.getExtensionsBundle(keyDeregisteredRegEx);
        	// No matching extensions: report success with a null result and never touch the
        	// processor.
        	if (data.size() == 0) {
                callback.onSuccess(null);
                return;
            }
            if (!inProgress) {
                SdkLogger.debug("Process deregistration extensions");
                inProgress = true;
                DeregistrationProcessor processor = new DeregistrationProcessor();
                // Built before the processor is called; a malformed key throws here and lands in
                // the catch below, which clears inProgress.
                String deregMsg = buildRequestFromExtensions(authRequest, data);
                // Both processor callbacks clear inProgress before notifying, so the next process
                // call can start again; a failure is wrapped as a UafProcessingException carrying
                // the reported code and message.
                processor.deregister(deregMsg, new IUafDeregistrationCallback() {
                    @Override
                    public void onUafDeregistrationComplete() {
                        SdkLogger.debug("External client deregistration completed successfully");
                        inProgress = false;
                        callback.onSuccess(null);
                    }
                    @Override
                    public void onUafDeregistrationFailed(int code, String message) {
                        SdkLogger.debug("External client deregistration failed");
                        inProgress = false;
                        callback.onError(new UafProcessingException(new Error(code, message)));
                    }
                });
            }
        } catch (UafProcessingException e) {
            SdkLogger.error("Deregistration failed. Error: [" + e.getError() + "]");
            inProgress = false;
            callback.onError(e);
		} catch (Exception e) {
            SdkLogger.error("Exception thrown during deregistration");
            SdkLogger.error(SdkLogger.stackTraceToString(e));
            inProgress = false;
            callback.onError(e);
		}
    }

    /**
     * Converts each extension key into a DeregisterAuthenticator entry and throws
     * UafProcessingException with PROTOCOL_ERROR on the first key that does not split into exactly
     * five parts. The split happens at every dot, so a token containing a dot changes the count
     * and the key is rejected.
     */
    protected String buildRequestFromExtensions(AuthRequest authRequest, Bundle keys) {
        List<DeregisterAuthenticator> deregisterAuthenticatorList = new ArrayList<DeregisterAuthenticator>();
        for (String key : keys.keySet()) {
            // Example: "com.qualevik.X.Y.deregister" splits into 5 tokens, giving an AAID of "X" and a
            // keyID of "Y"; any other token count is a protocol error.
            String[] tokens = key.split("\\.");
            if (tokens.length == 5) {
                DeregistrationRequestBuilder.addAuthenticator(deregisterAuthenticatorList, tokens[2], tokens[3]);
            }
            else {
                SdkLogger.error("Invalid deregister extension ID: " + key);
                throw new UafProcessingException(Error.PROTOCOL_ERROR);
            }
        }
        // The request header takes the app ID from the incoming AuthRequest.
        return DeregistrationRequestBuilder.buildDeregistrationJson(deregisterAuthenticatorList, authRequest.getAppId());
    }
}
