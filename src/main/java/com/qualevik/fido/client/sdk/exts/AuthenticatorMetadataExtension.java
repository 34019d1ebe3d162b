/*
 * Puts a JSON array of AuthenticatorExt entries into a Bundle for registration requests when
 * "com.qualevik.sdk.authenticatorMetadata" is enabled; otherwise returns null. Entries come only
 * from requests whose manager type is ClientWithIntentInterface or AsmWithIntentInterface. Each
 * entry pairs the request with the result at the same index and adds a 16-bit value taken from the
 * assertion-info TLV of its registration assertion. The config store is fetched from
 * ExtensionDispatcher once, at construction.
 */
package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;
import android.util.Base64;

import com.qualevik.fido.client.sdk.authMan.AuthManager.AuthManagerType;
import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.authMan.RegistrationRequestHolder;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AuthenticatorExt;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;
import com.qualevik.fido.client.sdk.reg.RegistrationEntry;
import com.qualevik.fido.client.sdk.tlv.TlvBuffer;
import com.qualevik.fido.client.sdk.tlv.TlvMessage;
import com.qualevik.fido.client.sdk.tlv.TlvParser;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AuthenticatorMetadataExtension implements ExtensionProvider {

    private ExtensionStore configStore;

    public AuthenticatorMetadataExtension() {
        configStore = ExtensionDispatcher.getHandler();
    }

    @Override
    public Bundle getBundle(AuthRequest authRequest) {
        Bundle bundle = null;
        if (authRequest != null && authRequest instanceof RegistrationRequestHolder) {
            RegistrationRequestHolder registrationRequestHolder = (RegistrationRequestHolder) authRequest;
            if (registrationRequestHolder.requests != null) {
                // Boolean.parseBoolean enables the feature only for a case-insensitive "true"; a
                // missing key falls back to "false".
                if (Boolean.parseBoolean(configStore.getValue("com.qualevik.sdk.authenticatorMetadata", "false"))) {
                    bundle = new Bundle();
                    bundle.putString("com.qualevik.sdk.response.authenticatorMetadata", buildAuthenticatorMetadataJson(registrationRequestHolder));
                }
            }
        }
        return bundle;
    }

    private String buildAuthenticatorMetadataJson(RegistrationRequestHolder registrationRequestHolder) {
        List<AuthenticatorExt> authenticatorExtList =  new ArrayList<>();
        // requests and results are read at the same index, so results must have an entry for each
        // request, in the same order.
        for (int i=0; i < registrationRequestHolder.requests.size(); i++) {
            AuthManagerType authManagerType = registrationRequestHolder.requests.get(i).getManager().getType();
            if (authManagerType == AuthManagerType.ClientWithIntentInterface || authManagerType == AuthManagerType.AsmWithIntentInterface) {
                for (RegistrationEntry registrationEntry : registrationRequestHolder.results.get(i).getEntries()) {
                    AuthenticatorExt authenticatorExt = new AuthenticatorExt(registrationEntry.context.getAuthenticatorBase().getAuthenticator());
                    authenticatorExt.setPublicKeyAlgAndEncoding(extractVersion(registrationEntry.assertion));
                    authenticatorExtList.add(authenticatorExt);
                }
            }
        }
        AuthenticatorExt[] array = authenticatorExtList.toArray(new AuthenticatorExt[authenticatorExtList.size()]);
        return new Gson().toJson(array);
    }

    // Reads the little-endian 16-bit value at offset 5 of the assertion info
    private short extractVersion(AuthenticatorRegistrationAssertion authenticatorRegistrationAssertion) {
        // The assertion is decoded as URL-safe Base64 before TLV parsing.
        byte[] bytes = Base64.decode(authenticatorRegistrationAssertion.assertion, Base64.URL_SAFE);
        TlvBuffer buffer = new TlvBuffer(bytes);
        TlvParser parser = new TlvParser();
        TlvMessage tlvMessage;
        try {
            tlvMessage = parser.parse(buffer, true);
        } catch (Exception e) {
            SdkLogger.error("Invalid registration assertion.");
            // A parse failure becomes an unchecked exception, so getBundle fails instead of
            // returning partial metadata.
            throw new RuntimeException("Invalid registration assertion.", e);
        }
        byte[] assInfo = tlvMessage.getTags().get(TlvTag.TAG_ASSERTION_INFO.value).data;
        // Needs at least seven bytes of assertion info; for example, bytes 2 and 1 at offsets 5
        // and 6 give 2 + 1*256 = 258.
        return (short) (assInfo[5] + assInfo[6]*256);
    }
}
