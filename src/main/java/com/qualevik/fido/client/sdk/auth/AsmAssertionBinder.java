/*
 * Turns the single ASM authentication response into a sign assertion for each session it is given,
 * and records which manager each authenticator is bound to. For every session it copies the
 * response's assertion, scheme and extensions onto the session. It then decodes the base64url
 * assertion as TLV, keys the result by the AAID tag's bytes and passes that map to the repository.
 * Finally it stores the session's AAID against its manager name in the MidStore.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.MidStore;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorBinding;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AuthenticateAsmResponse;
import com.qualevik.fido.client.sdk.model.AuthenticatorSignAssertion;
import com.qualevik.fido.client.sdk.tlv.TlvBuffer;
import com.qualevik.fido.client.sdk.tlv.TlvMessage;
import com.qualevik.fido.client.sdk.tlv.TlvParser;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * AsmAssertionBinder
 *
 * @exclude
 *
 */
public class AsmAssertionBinder implements SessionBinder<AuthenticatorBase> {

    private AuthenticateAsmResponse response;
    private AuthenticatorRepository resultReceiver;
    private AuthenticatorBinding authenticatorBinder = new MidStore();


    /**
     * Constructor
     */
    AsmAssertionBinder(AuthenticateAsmResponse response, AuthenticatorRepository resultReceiver) {
        this.response = response;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public void bindSessions(Collection<AuthenticatorSession<AuthenticatorBase>> sessions) throws Exception {
        for (AuthenticatorSession<AuthenticatorBase> session : sessions) {
            // Each session gets its own assertion object, but all of them share the same assertion
            // string, scheme and extensions from the one response.
            AuthenticatorSignAssertion assertion = new AuthenticatorSignAssertion();
            assertion.assertion = response.responseData.assertion;
            assertion.assertionScheme = response.responseData.assertionScheme;
            assertion.exts = response.exts;
            session.assertion = assertion;

            TlvParser parser = new TlvParser();
            // A new one-entry map is built for each session and passed to setAssertionMap, so
            // after the loop the repository holds the map from the last session iterated.
            Map<String, AuthenticationResult> assertions = new HashMap<String, AuthenticationResult>();
            SdkLogger.debug("Parse sign assertion: " + assertion.assertion);
            TlvMessage message = parser.parse(new TlvBuffer(UafMessageUtils.decodeBase64URL(assertion.assertion)), false);
            // The key is the AAID tag's raw bytes made into a String with the platform default
            // charset; the value pairs the assertion with all parsed tags.
            assertions.put(new String(message.getTags().get(TlvTag.TAG_AAID.value).data), new AuthenticationResult(assertion, message.getTags()));

            resultReceiver.setAssertionMap(assertions);
            SdkLogger.debug("Bind ASM authenticator on auth: " + session.context.getBinding().getAuthenticator().getAaid() + " to manager: " + session.context.getManager().getName());
            // The AAID stored here comes from the session's binding, not from the parsed TLV.
            authenticatorBinder.putMid(session.context.getBinding().getAuthenticator().getAaid(),
                    session.context.getManager().getName());
        }
    }
}
