/*
 * Signs with one key across all candidate sessions. Each session's device extensions are
 * registered under its aaid and the encoded key ID, then the data to sign is built and sent to the
 * device authenticator with keyId and appId. Success stores a sign assertion on the session;
 * failure clears the assertion and records the error code. After every session has been tried, any
 * session still lacking an assertion makes the whole call throw UafProcessingException.
 */
package com.qualevik.fido.client.sdk.auth;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.model.Transaction;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.sdk.device.IXASignCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SignProcessor implements CandidateKeysProcessor<AuthenticatorData> {

    private String username;
    private String keyId;
    private String appId;
    /**
     * Null when built with the three-argument constructor.
     */
    private Transaction transaction;

    SignProcessor(String username, String keyId, String appId) {
        this(username, keyId, appId, null);
    }

    SignProcessor(String username, String keyId, String appId, Transaction transaction) {
        this.username = username;
        this.keyId = keyId;
        this.appId = appId;
        this.transaction = transaction;
    }

    @Override
    public void processCandidateKeys(Collection<AuthenticatorSession<AuthenticatorData>> authenticators) throws Exception {

        // Shared with every sign callback; holds failure codes in the order they are reported.
        final List<Integer> verificationErrorCodes = new ArrayList<>();

        for (final AuthenticatorSession<AuthenticatorData> authenticatorSession : authenticators) {
            AuthenticatorData authenticatorData = authenticatorSession.context.getAuthenticatorData();
            final String aaid = authenticatorData.getAuthenticator().getAaid();
            // Every session uses the same keyId, so the encoding gives the same value on each
            // pass.
            final String uafEncodedKeyId = UafMessageUtils.uafEncodeKeyId(keyId);
            Bundle authenticatorExtensions = authenticatorData.getDeviceAuthenticator().getExtensions();
            ExtensionDispatcher.getHandler().registerExtensions(aaid, uafEncodedKeyId, authenticatorExtensions);

            // Built once per session and reused both for signing and for building the assertion,
            // so the assertion covers exactly the signed bytes.
            final byte[] dataToSign = AuthenticationAssertionBuilder.buildAuthenticationData(authenticatorData, username, keyId, transaction);

            authenticatorData.getDeviceAuthenticator().sign(keyId, appId, dataToSign, new IXASignCallback() {
                @Override
                public void onAuthenticationComplete(byte[] aaidAndAssertion) {
                    // Extensions are looked up by the aaid they were registered under above.
                    Extension[] authenticationExtensions = ExtensionDispatcher.getHandler().getExtensions(authenticatorData.getAuthenticator().getAaid());
                    authenticatorSession.assertion = AuthenticationAssertionBuilder.buildSignAssertion(dataToSign, aaidAndAssertion, authenticationExtensions);
                }

                @Override
                public void onAuthenticationFailed(int errCode, CharSequence errorMessage) {
                    // Clearing the assertion makes the check below treat this session as failed.
                    authenticatorSession.assertion = null;
                    verificationErrorCodes.add(errCode);
                }
            });
        }

        // The first session without an assertion ends the call; later sessions are not examined.
        for (AuthenticatorSession<AuthenticatorData> authenticatorSession : authenticators) {
            if (authenticatorSession.assertion == null) {
                // Only the first recorded code decides the error. For example, codes [7, 5] give
                // AUTHENTICATOR_ACCESS_DENIED, and any code not listed gives
                // USER_NOT_AUTHENTICATED.
                if (verificationErrorCodes.size() > 0) {
                    // Map the first reported authenticator error code to a UAF error
                    switch (verificationErrorCodes.get(0)) {
                        case 5: {
                            throw new UafProcessingException(Error.USER_CANCELLED);
                        }
                        case 7: {
                            throw new UafProcessingException(Error.AUTHENTICATOR_ACCESS_DENIED);
                        }
                        case 1007: {
                            throw new UafProcessingException(Error.KEY_DISAPPEARED_PERMANENTLY);
                        }
                        case 9: {
                            throw new UafProcessingException(Error.AUTHENTICATOR_ACCESS_DENIED);
                        }
                        case 10: {
                            throw new UafProcessingException(Error.USER_CANCELLED);
                        }
                        default: {
                            throw new UafProcessingException(Error.USER_NOT_AUTHENTICATED);
                        }
                    }
                } else {
                    // A missing assertion with no recorded code becomes a new Error carrying
                    // VERIFICATION_FAILED's code and message.
                    throw new UafProcessingException(new Error(Error.VERIFICATION_FAILED.getCode(),
                            Error.VERIFICATION_FAILED.getMessage()));
                }
            }
        }
    }
}
