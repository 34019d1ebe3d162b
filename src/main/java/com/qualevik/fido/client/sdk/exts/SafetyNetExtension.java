/*
 * Answers the SafetyNet extension asynchronously. It acts when the shared store holds a SafetyNet
 * setting and no authenticator has already supplied that extension. It then hashes the request's
 * final challenge into a JSON nonce, requests Play services attestation and reports the JWS, or a
 * one-letter marker when attestation cannot run. Every path reports through callback.onSuccess,
 * with a null bundle when the extension is not requested.
 */
package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.crypto.CryptoUtils;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SafetyNetExtension implements ExtensionProcessor {
    private Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    ExtensionStore config = ExtensionDispatcher.getHandler();

    private void requestSafetyNetAttestation(AuthRequest request, final ResultCallback callback) {
        // One bundle is shared by both listeners and the catch block, so whichever path finishes
        // fills it and passes it on.
        final Bundle result = new Bundle();
        try {
            byte[] nonce = buildNonceJson(request.finalChallenge);
            SdkContext sdkContext = SdkContext.getInstance();
            // getSdkName() is passed as the key argument of attest; process only reaches this call
            // when it is not null.
            SafetyNet.getClient(sdkContext.getContext()).attest(nonce, SdkContext.getInstance().getSdkName())
                    .addOnSuccessListener(new OnSuccessListener<SafetyNetApi.AttestationResponse>() {
                        @Override
                        public void onSuccess(SafetyNetApi.AttestationResponse response) {
                            result.putString("fido.uaf.safetynet", response.getJwsResult());
                            callback.onSuccess(result);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // Attestation failures still go to onSuccess, with marker "a" in place
                            // of a JWS, so the caller gets an answer either way.
                            result.putString("fido.uaf.safetynet", "a");
                            callback.onSuccess(result);
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown before the task starts, such as a failed challenge hash, yield
            // marker "e".
            result.putString("fido.uaf.safetynet", "e");
            callback.onSuccess(result);
        }
    }

    @Override
    public void process(AuthRequest request, ResultCallback callback) {
        // Any non-null configured value enables this branch; its content is not read. If an
        // authenticator already supplies the extension, this processor adds nothing.
        if (config.getStringOrDefault("fido.uaf.safetynet", null) != null && !config.hasAuthenticatorExtension("fido.uaf.safetynet")) {
            if (SdkContext.getInstance().getSdkName() == null) {
                // We do not have any Google Play API Key available. Return P for not present.
                SdkLogger.debug("Google API key not available.");
                Bundle bundle = new Bundle();
                bundle.putString("fido.uaf.safetynet", "p");
                callback.onSuccess(bundle);
            } else {
                // Is Google Play Services available
                int result = GoogleApiAvailability.getInstance().
                        isGooglePlayServicesAvailable(SdkContext.getInstance().getContext());
                // Any status other than SUCCESS, for example a missing or outdated Play services
                // install, is reported as "p", the same as a missing key.
                if (result == ConnectionResult.SUCCESS) {
                    // Is available and we have an api key. Use SafetyNet to determine if Play Server available.
                    requestSafetyNetAttestation(request, callback);
                } else {
                    // Google API is not available. Assume it is not present
                    SdkLogger.debug("Google API not available. Result of isGooglePlayServicesAvailable: " + result);
                    Bundle bundle = new Bundle();
                    bundle.putString("fido.uaf.safetynet", "p");
                    callback.onSuccess(bundle);
                }
            }
        } else {
            callback.onSuccess((Bundle) null);
        }
    }

    /**
     * Produces the bytes of {"finalChallengeHash":"<padded URL-safe Base64 digest of the
     * challenge>"}.
     */
    private byte[] buildNonceJson(String challenge) {
        SafetyNetNonce safetyNetNonce = new SafetyNetNonce(challenge);
        return gson.toJson(safetyNetNonce).getBytes();
    }

    private class SafetyNetNonce {

        private String finalChallengeHash;

        public SafetyNetNonce (String challenge) {
            byte[] digest;
            try {
                digest = CryptoUtils.sha256((short) 1, challenge.getBytes());
            } catch (Exception e) {
                SdkLogger.error("Failed to generate final challenge hash for SafetyNet nonce.");
                // This RuntimeException reaches the catch in requestSafetyNetAttestation, which
                // reports "e".
                throw new RuntimeException("Failed to generated final challenge hash for SafetyNet nonce.", e);
            }
            // The encoded digest is stored, so this object serialises with it as its only field.
            finalChallengeHash = UafMessageUtils.encodeBase64URLSafeStringWithPadding(digest);
        }
    }
}
