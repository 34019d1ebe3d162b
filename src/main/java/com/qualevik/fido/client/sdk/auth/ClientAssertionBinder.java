/*
 * Binds the assertions of a full client authentication response to the given sessions. It first
 * passes the response header's extensions to the extension handler. It then decodes each base64url
 * assertion as TLV and indexes it by the AAID tag's bytes. Each session takes the assertion whose
 * AAID matches its authenticator binding, and that AAID is stored against the session's manager
 * name in the MidStore. The complete AAID map goes to the repository once, after all sessions are
 * bound.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorBinding;
import com.qualevik.fido.client.sdk.authMan.MidStore;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AuthenticationResponse;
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
 * ClientAssertionBinder
 *
 * @exclude
 *
 */
public class ClientAssertionBinder implements SessionBinder<AuthenticatorBase> {

    private AuthenticationResponse response;
    private AuthenticatorRepository resultReceiver;
    private AuthenticatorBinding authenticatorBinder = new MidStore();


    /**
     * Constructor
     */
    ClientAssertionBinder(AuthenticationResponse response, AuthenticatorRepository resultReceiver) {
        this.response = response;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public void bindSessions(Collection<AuthenticatorSession<AuthenticatorBase>> sessions) throws Exception {
        ExtensionDispatcher.getHandler().processExtensions(response.header.exts);

        int count = 0;
        TlvParser parser = new TlvParser();
        Map<String, AuthenticationResult> assertions = new HashMap<String, AuthenticationResult>();
        // If two assertions carry the same AAID, only the later one is kept, because HashMap.put
        // replaces the earlier entry.
        for (AuthenticatorSignAssertion assertion : response.assertions) {
            SdkLogger.debug("Parse sign assertion index (" + count + "): " + assertion.assertion);
            TlvMessage message = parser.parse(new TlvBuffer(UafMessageUtils.decodeBase64URL(assertion.assertion)), false);
            assertions.put(new String(message.getTags().get(TlvTag.TAG_AAID.value).data), new AuthenticationResult(assertion, message.getTags()));
            count++;
        }

        for (AuthenticatorSession<AuthenticatorBase> session : sessions) {
            // A session whose AAID has no parsed assertion gets null from the map, and calling
            // getAssertion on it throws a NullPointerException out of bindSessions.
            session.assertion = assertions.get(session.context.getBinding().getAuthenticator().getAaid()).getAssertion();
            SdkLogger.debug("Bind client authenticator on auth: " + session.context.getBinding().getAuthenticator().getAaid() + " to manager: " + session.context.getManager().getName());
            authenticatorBinder.putMid(session.context.getBinding().getAuthenticator().getAaid(),
                    session.context.getManager().getName());
        }

        // The repository receives one map covering every parsed assertion, not one map per
        // session.
        resultReceiver.setAssertionMap(assertions);
    }
}
