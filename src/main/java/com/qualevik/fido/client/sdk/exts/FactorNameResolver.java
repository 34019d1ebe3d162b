/*
 * Maps an AAID to a lowercase factor name. It looks the record up in AuthenticatorRegistry and
 * rejects, with IllegalArgumentException, AAIDs that are unregistered or whose manager type is not
 * Embedded or ADoS. It then asks UIHelper for the record's factor and translates it. The
 * Authenticator imported here is the factor-bearing type from com.qualevik.sdk.authenticator, not
 * the model class.
 */
package com.qualevik.fido.client.sdk.exts;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.ui.UIHelper;
import com.qualevik.sdk.authenticator.Authenticator;

public class FactorNameResolver implements NamespaceResolver {

    @Override
    public String mapNamespace(String aaid) {
        AuthenticatorRegistry registry = AuthenticatorRegistry.getInstance();
        AuthenticatorBase record = registry.getRecord(aaid);
        // Checked first because isEmbeddedOrAdos is also false for an unknown AAID; this order
        // gives the "not found" message for that case.
        if (record == null) {
            throw new IllegalArgumentException("Trying to get factor name for authenticator with AAID: " + aaid + ". Authenticator was not found.");
        } else if (registry.isEmbeddedOrAdos(aaid) == false) {
            throw new IllegalArgumentException("Trying to get factor name for authenticator with AAID: " + aaid + ". Authenticator is not an SDK authenticator.");
        }
        Authenticator.Factor factor = UIHelper.getFactor(record.getAuthenticator());
        return toFactorName(factor);
    }

    protected String toFactorName (Authenticator.Factor factor) {
        String factorName;
        // FINGERPRINT maps to "finger" rather than the full word, and any factor without a case
        // maps to null.
        switch (factor) {
            case PASSCODE:
                factorName = "passcode";
                break;
            case FACE:
                factorName = "face";
                break;
            case EYE:
                factorName = "eye";
                break;
            case FINGERPRINT:
                factorName = "finger";
                break;
            case VOICE:
                factorName = "voice";
                break;
            case PATTERN:
                factorName = "pattern";
                break;
            case SILENT:
                factorName = "silent";
                break;
            case OTP:
                factorName = "otp";
                break;
            case HAND:
                factorName = "hand";
                break;
            default:
                factorName = null;
        }
        return factorName;
    }

}
