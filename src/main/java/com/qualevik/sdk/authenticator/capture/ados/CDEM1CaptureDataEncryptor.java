/*
 * Encrypts capture data for the ADoS server. It builds an RSA public key from the "dek" bytes,
 * sets the optional "ados.iv" on the parameters and runs the CDEM1 encryptor, then stores each
 * resulting byte array as a Base64 string in the response bundle.
 */
package com.qualevik.sdk.authenticator.capture.ados;

import android.os.Bundle;
import android.util.Base64;

import com.qualevik.sdk.crypto.ados.Encryptor;
import com.qualevik.sdk.crypto.ados.EncryptorFactory;
import com.qualevik.sdk.crypto.ados.PkEncryptionParams;
import com.qualevik.sdk.crypto.ados.SessionKeyEncryptionResult;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * Scheme CDEM1: the capture data is encrypted under a session key that is wrapped with the
 * server's data encryption key ("dek", an X.509 RSA public key in the extensions). The response
 * gets capture.schemeId, capture.iv, capture.data, capture.cdek and, with auxiliary data,
 * capture.data.verify (all Base64).
 */
public class CDEM1CaptureDataEncryptor implements CaptureDataEncryptor {

    @Override
    public void encryptCaptureData(byte[] captureData, Bundle extensions, Bundle responseExtensions) throws Exception {
        // Equivalent to passing null auxiliary data, so capture.data.verify is never written from
        // this form.
        encryptCaptureData(captureData, null, extensions, responseExtensions);
    }

    @Override
    public void encryptCaptureData(byte[] captureData, byte[] auxiliaryData, Bundle extensions, Bundle responseExtensions) throws Exception {
        // Null capture data leaves the response bundle untouched and raises nothing, even when
        // "dek" is missing.
        if (captureData == null) {
            return;
        }
        // Missing extensions and a missing "dek" both end in the same exception, raised before any
        // key work.
        byte[] dek = extensions != null ? extensions.getByteArray("dek") : null;
        if (dek == null) {
            throw new Exception("ADoS DEK not provided");
        }
        // X509EncodedKeySpec expects DER SubjectPublicKeyInfo bytes. Any other encoding makes
        // generatePublic throw InvalidKeySpecException.
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(dek));
        PkEncryptionParams params = new PkEncryptionParams(key);
        params.setIv(extensions.getByteArray("ados.iv"));
        Encryptor encryptor = EncryptorFactory.getEncryptor("CDEM1");
        encryptor.init(params);

        SessionKeyEncryptionResult result = (SessionKeyEncryptionResult) encryptor.encrypt(captureData);
        responseExtensions.putString("capture.schemeId", "CDEM1");
        // NO_WRAP keeps each Base64 value on a single line with no line breaks.
        responseExtensions.putString("capture.iv", Base64.encodeToString(result.getIv(), Base64.NO_WRAP));
        responseExtensions.putString("capture.data", Base64.encodeToString(result.getEncryptedData(), Base64.NO_WRAP));
        responseExtensions.putString("capture.cdek", Base64.encodeToString(result.getWrappedSessionKey(), Base64.NO_WRAP));
        if (auxiliaryData != null) {
            // Auxiliary data goes through the same initialized encryptor. Only its encrypted bytes
            // are stored; its iv and wrapped key are not written.
            SessionKeyEncryptionResult auxiliary = (SessionKeyEncryptionResult) encryptor.encrypt(auxiliaryData);
            responseExtensions.putString("capture.data.verify", Base64.encodeToString(auxiliary.getEncryptedData(), Base64.NO_WRAP));
        }
    }
}
