/*
 * Completes registration for entries served by an ASM. Every entry receives the key handle and
 * assertion taken from the single response given at construction. Each entry's authenticator AAID
 * is then recorded against its manager name in a MidStore. The response's base64url assertion is
 * decoded and parsed as TLV to reach the key ID tag. The assertion string, its scheme and the
 * response extensions are copied unchanged into a fresh AuthenticatorRegistrationAssertion.
 */
package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorBinding;
import com.qualevik.fido.client.sdk.authMan.MidStore;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;
import com.qualevik.fido.client.sdk.model.RegisterAsmResponse;
import com.qualevik.fido.client.sdk.tlv.TlvBuffer;
import com.qualevik.fido.client.sdk.tlv.TlvMessage;
import com.qualevik.fido.client.sdk.tlv.TlvParser;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.qualevik.fido.client.sdk.tlv.TlvValue;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

import java.util.Collection;

public class AsmRegistrationBinder implements RegistrationStep<AuthenticatorBase> {

    private RegisterAsmResponse response;
    private AuthenticatorBinding bindingManager;


    AsmRegistrationBinder(RegisterAsmResponse response) {
        this.bindingManager = new MidStore();
        this.response = response;
    }

    @Override
    public void bind(Collection<RegistrationEntry<AuthenticatorBase>> entryCollection) throws Exception {
        for (RegistrationEntry<AuthenticatorBase> entry: entryCollection) {
            TlvParser parser = new TlvParser();
            TlvMessage msg = parser.parse(new TlvBuffer(UafMessageUtils.decodeBase64URL(response.responseData.assertion)), true);
            TlvValue keyHandle = msg.getTags().get(TlvTag.TAG_KEYID.value);
            // The raw bytes of the key ID tag become the entry's key handle, which
            // RegistrationFlow later encodes and stores as the key record's key ID.
            entry.keyHandle = keyHandle.data;
            AuthenticatorRegistrationAssertion assertion = new AuthenticatorRegistrationAssertion();
            assertion.assertion = response.responseData.assertion;
            assertion.assertionScheme = response.responseData.assertionScheme;
            assertion.exts = response.exts;
            entry.assertion = assertion;
            SdkLogger.debug("Bind ASM authenticator on reg: " + entry.context.getAuthenticatorBase().getAuthenticator().getAaid() + " to manager: " + entry.context.getManager().getName());
            // Binding happens only after keyHandle and assertion are set. A parse exception ends
            // the loop, so later entries are left unbound.
            bindingManager.bind(entry.context.getAuthenticatorBase().getAuthenticator().getAaid(), entry.context.getManager().getName());
        }
    }
}
