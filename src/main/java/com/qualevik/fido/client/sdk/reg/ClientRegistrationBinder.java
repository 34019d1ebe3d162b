/*
 * Matches the assertions in a client registration response to the pending registration entries,
 * then records which manager owns each authenticator. Header extensions are processed first. Each
 * assertion is then base64url-decoded, parsed as TLV and indexed by the AAID found inside it,
 * keeping the assertion and its parsed tags together. In a second pass, each entry looks up its
 * holder by its own authenticator's AAID. It takes that assertion and the key ID tag bytes as its
 * key handle, and its AAID is bound to its manager name in a MidStore.
 */
package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorBinding;
import com.qualevik.fido.client.sdk.authMan.MidStore;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;
import com.qualevik.fido.client.sdk.tlv.TlvBuffer;
import com.qualevik.fido.client.sdk.tlv.TlvMessage;
import com.qualevik.fido.client.sdk.tlv.TlvParser;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.qualevik.fido.client.sdk.tlv.TlvValue;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ClientRegistrationBinder implements RegistrationStep<AuthenticatorBase> {

    private RegistrationResponse registrationResponse;
    private AuthenticatorBinding bindingManager;

    ClientRegistrationBinder(RegistrationResponse regResponse) {
        this.registrationResponse = regResponse;
        this.bindingManager = new MidStore();
    }

    @Override
    public void bind(Collection<RegistrationEntry<AuthenticatorBase>> entryCollection) throws Exception {
        ExtensionDispatcher.getHandler().processExtensions(registrationResponse.header.exts);

        TlvParser parser = new TlvParser();

        //Parse each assertion and index it by its AAID.
        Map<String, AssertionHolder> store = new HashMap<String, AssertionHolder>();
        // idx is only used to number assertions in the debug log.
        int idx = 0;
        for (AuthenticatorRegistrationAssertion assertion: registrationResponse.assertions) {
            SdkLogger.debug("Parse registration assertion index (" + idx + "): " + assertion.assertion);
            TlvMessage msg = parser.parse(new TlvBuffer(UafMessageUtils.decodeBase64URL(assertion.assertion)), true);
            TlvValue aaidTag = msg.getTags().get(TlvTag.TAG_AAID.value);
            AssertionHolder holder = new AssertionHolder(assertion, msg.getTags());
            // The AAID tag bytes become a String using the platform default charset. If two
            // assertions carry the same AAID, the later one replaces the earlier in the map.
            store.put(new String(aaidTag.data), holder);
            idx++;
        }
        //Now process each request
        for (RegistrationEntry<AuthenticatorBase> entry: entryCollection) {
            // The lookup uses the AAID reported by the entry's authenticator, so it has to equal
            // the AAID embedded in one of the response's assertions for a holder to be found.
            AssertionHolder holder = store.get(entry.context.getAuthenticatorBase().getAuthenticator().getAaid());
            entry.assertion = holder.getAssertion();
            TlvValue keyTag = holder.getTlvMap().get(TlvTag.TAG_KEYID.value);
            entry.keyHandle = keyTag.data;
            SdkLogger.debug("Bind client authenticator on reg: " + entry.context.getAuthenticatorBase().getAuthenticator().getAaid() + " to manager: " + entry.context.getManager().getName());
            bindingManager.bind(entry.context.getAuthenticatorBase().getAuthenticator().getAaid(), entry.context.getManager().getName());
        }
    }

    /**
     * Keeps the parsed tag map beside the assertion, so the key ID can be read in the second loop
     * without parsing the assertion again.
     */
    private class AssertionHolder {
        private AuthenticatorRegistrationAssertion assertion;
        private Map<Integer, TlvValue> tlvMap;

        AssertionHolder(AuthenticatorRegistrationAssertion assertion, Map<Integer, TlvValue> tlv) {
            this.assertion = assertion;
            this.tlvMap = tlv;
        }

        public AuthenticatorRegistrationAssertion getAssertion() {
            return assertion;
        }

        public Map<Integer, TlvValue> getTlvMap() {
            return tlvMap;
        }
    }
}
