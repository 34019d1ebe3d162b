/*
 * Runs as an extension provider that, when the request's extensions carry a data encryption
 * certificate chain, validates that chain against a root certificate from the SDK options and
 * caches the chain's public key. getBundle reads the chain from the extension store, compares it
 * with the chain saved in AdosKeyStore, and passes both to validateDecChain, which may skip
 * validation for a chain it has already seen. For a new chain, its key is saved as the DEK before
 * the chain itself is saved, and the DEK ID is saved whenever a chain is present. Any failure
 * surfaces as ExtensionException.
 */
package com.qualevik.fido.client.sdk.ados;

import android.os.Bundle;
import android.util.Base64;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.crypto.CryptoUtils;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.exts.ExtensionException;
import com.qualevik.fido.client.sdk.exts.ExtensionProvider;
import com.qualevik.fido.client.sdk.exts.ExtensionStore;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.sdk.crypto.cert.CertificateValidator;
import com.qualevik.sdk.crypto.cert.ICertificateValidator;
import com.qualevik.sdk.crypto.cert.IRevocationTimer;
import com.qualevik.sdk.crypto.cert.RevocationTimer;

public class AdosCertificateChecker implements ExtensionProvider {

    /**
     * Extension store captured once when the object is built; getBundle reads both the chain and
     * the DEK ID from it.
     */
    private ExtensionStore preferences = ExtensionDispatcher.getHandler();

    private ICertificateValidator certificateValidator = new CertificateValidator();
    /**
     * Created on first use by getRevocationTimer, since building it needs the SDK's Android
     * context.
     */
    private IRevocationTimer revocationTimer;

    /**
     * Works only through side effects and always returns null; with no "decChain" value, nothing
     * is validated or stored.
     */
    @Override
    public Bundle getBundle(AuthRequest request) {

        // The field is initialised non-null, so this branch runs on every call and replaces the
        // validator with one reading the certificate ID from "com.qualevik.sdk.ados.decId".
        if (certificateValidator != null) {
            CertificateValidator cv = new CertificateValidator();
            cv.setCertIdParamName("com.qualevik.sdk.ados.decId");
            certificateValidator = cv;
        }

        String decChain = preferences.getStringOrDefault("com.qualevik.sdk.ados.decChain", null);

        if (decChain != null) {

            boolean decCertChainMatch = false;

            // A chain equal to the one saved on an earlier call counts as cached, and a null saved
            // value makes the incoming chain new.
            String lastDecChain = AdosKeyStore.getDecChain();

            if (lastDecChain != null && lastDecChain.equals(decChain)) {
                decCertChainMatch = true;
            }

            // Validation runs before anything is saved, so a chain that fails throws
            // ExtensionException and leaves the cached chain and DEK as they were.
            validateDecChain(decChain, decCertChainMatch);

            if (!decCertChainMatch) {

                // The chain is saved only after its key, so a chain whose key cannot be extracted
                // is not cached and is checked again on the next request.
                try {
                    byte[] pkBytes = CryptoUtils.publicKeyFromCertificate(decChain).getEncoded();
                    AdosKeyStore.saveDek(pkBytes);
                } catch (Exception e) {
                    String errMsg = "Failed to get DEK from DEC chain. " + e.getMessage();
                    SdkLogger.error(errMsg);
                    throw new ExtensionException(errMsg, e);
                }
                AdosKeyStore.setDecChain(decChain);
            }

            // Saved on every call that has a chain, even when the chain was cached; a missing DEK
            // ID stores null.
            AdosKeyStore.setDekId(preferences.getStringOrDefault("com.qualevik.sdk.ados.dekId", null));
        }

        return null;
    }

    private IRevocationTimer getRevocationTimer() {
        if (revocationTimer == null) {
            revocationTimer = new RevocationTimer(SdkContext.getInstance().getContext());
        }
        return revocationTimer;
    }

    /**
     * Skips validation only when the chain matches the cache and the timer reports that no
     * revocation check is due, so a new chain is always validated. Every exception, including any
     * from the validator, is rethrown as ExtensionException.
     */
    private void validateDecChain(String decChain, boolean decCertChainMatch) {
        try {
            if (decCertChainMatch && !getRevocationTimer().isRevocationRequired(SdkContext.getInstance().getOptions())) {
                SdkLogger.debug("ADoS Root Certificate cached and no revocation check required. Don't validate.");
            } else {
                SdkLogger.debug("Validate ADoS Root Certificate");
                // The chain string is decoded as an array of Base64 certificates and checked
                // against a one-element root array.
                byte[][] decCertChain = CryptoUtils.decodeBase64Array(decChain);
                byte[][] adosRootCa = getRootCertificate();
                if (adosRootCa != null) {
                    certificateValidator.validateCertificateChain(decCertChain,
                            adosRootCa,
                            SdkContext.getInstance().getOptions());
                } else {
                    // With no root certificate configured, the chain is accepted without
                    // validation and getBundle goes on to save it.
                    SdkLogger.warn("No ADoS root certificate supplied.");
                }
            }
        } catch (Exception e) {
            String errMsg = "Failed to validate data encryption certificate. " + e.getMessage();
            SdkLogger.error(errMsg);
            throw new ExtensionException(errMsg, e);
        }
    }

    /**
     * Returns a one-element array holding the decoded "rootCert" option, or null when that option
     * is absent.
     */
    private byte[][] getRootCertificate() {
        byte[][] adosRootCert;
        Bundle options = SdkContext.getInstance().getOptions();
        String adosRootCertStr = options.getString("com.qualevik.sdk.ados.rootCert", null);
        if (adosRootCertStr != null) {
            adosRootCert = new byte[][]{Base64.decode(adosRootCertStr, Base64.DEFAULT)};
        } else {
            adosRootCert = null;
        }
        return adosRootCert;
    }
}
