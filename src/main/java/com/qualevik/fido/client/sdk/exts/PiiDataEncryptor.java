/*
 * Encrypts the data of selected extensions under a session key wrapped with an RSA public key
 * taken from the init parameters. init must run first: it keeps the parameters, builds the public
 * key and prepares the encryptor. encryptExtensions then rewrites the matching extensions in place
 * and returns the IV and wrapped key that the receiver needs.
 */
package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;
import android.util.Base64;

import com.qualevik.fido.client.sdk.exception.NoDekException;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.sdk.crypto.ados.Encryptor;
import com.qualevik.sdk.crypto.ados.EncryptorFactory;
import com.qualevik.sdk.crypto.ados.PkEncryptionParams;
import com.qualevik.sdk.crypto.ados.SessionKeyEncryptionResult;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.Objects;

public class PiiDataEncryptor
{
    private Bundle bundle;
    private Encryptor encryptor;

    public Bundle encryptExtensions(List<Extension> extensions, String[] ids) throws Exception {
        // Calling this before init fails here instead of later on a null encryptor.
        if (bundle == null) throw new IllegalStateException("PIIDataEncryptor not initalised");
        Bundle ret = new Bundle();
        SessionKeyEncryptionResult result = null;
        // With no extensions or no ids, the returned bundle is empty and has no iv or edek
        // entries.
        if (extensions == null || ids == null  || ids.length == 0) return ret;
        for (Extension extension : extensions) {
            if (matchesAnyId(extension, ids) == true) {
                if (extension.data != null) {
                    result = (SessionKeyEncryptionResult) encryptor.encrypt(extension.data.getBytes());
                    // The ciphertext replaces the plain text inside the caller's own Extension
                    // object. It is written as unwrapped URL-safe Base64, which uses - and _ in
                    // place of + and /.
                    extension.data = Base64.encodeToString(result.getEncryptedData(), Base64.NO_WRAP | Base64.URL_SAFE);
                }
            }
        }
        // iv and edek come from the last encryption done. When nothing matched, or every match had
        // null data, result stays null and the bundle is returned empty.
        if (result != null) {
            ret.putByteArray("iv", result.getIv());
            ret.putByteArray("edek", result.getWrappedSessionKey());
        }
        return ret;
    }

    public void init(Bundle params) throws Exception {

        Objects.requireNonNull(params, "Null params send to PIIDataEncryptor");
        bundle = params;
        PublicKey key = getPublicKey(params);

        encryptor = EncryptorFactory.getEncryptor("CDEM1");
        PkEncryptionParams encryptionParams = new PkEncryptionParams(key);
        encryptionParams.setIv(bundle.getByteArray("iv"));
        encryptor.init(encryptionParams);
    }

    private boolean matchesAnyId(Extension ext, String[] ids) {

        if ((ext == null) || (ids == null)) {
            return false;
        }
        for (String id : ids) {
            if (ext.id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    private PublicKey getPublicKey(Bundle params) throws Exception {
        byte[] dek =
                params.getByteArray("dek");
        // Without dek no public key can be built, so init stops before the encryptor is created.
        if (dek == null) {
            throw new NoDekException("No DEK provided in input parameters to PIIDataEncryptor");
        }
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(dek);
        return keyFactory.generatePublic(x509KeySpec);
    }
}
