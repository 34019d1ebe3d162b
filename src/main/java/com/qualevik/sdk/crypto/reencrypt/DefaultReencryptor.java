/*
 * Moves encrypted data from an old key to the current master key. isReencryptRequired asks
 * KeyManager for the old key and keeps it in a field. reencrypt decrypts with that key and
 * encrypts again under a master key loaded on first use. finalizeReencrypt deletes the old key.
 * Only the new cipher is set to SHA-256 digests, so data is read with the old cipher's default
 * digest setting.
 */
package com.qualevik.sdk.crypto.reencrypt;

import android.content.Context;

import com.qualevik.sdk.crypto.Reencryptor;
import com.qualevik.sdk.crypto.cryptograpy.AesCryptography;
import com.qualevik.sdk.crypto.cryptograpy.KeyManager;

import javax.crypto.SecretKey;

public class DefaultReencryptor implements Reencryptor {

    private Context context;

    private KeyManager keyManager;
    private AesCryptography newCipher;
    private AesCryptography oldCipher;
    private SecretKey oldKey;
    private SecretKey newKey;

    /**
     * Set by finalizeReencrypt; once true, isReencryptRequired returns false without asking
     * KeyManager.
     */
    private boolean finalized;

    public DefaultReencryptor(Context context) {
        this.context = context;
        keyManager = new KeyManager();
        oldCipher = new AesCryptography();
        newCipher = new AesCryptography();
        newCipher.setDigestAlgorithm("SHA-256");
    }

    @Override
    public void finalizeReencrypt() {
        keyManager.deleteOldKey(context);
        finalized = true;
    }

    @Override
    public boolean isReencryptRequired() {
        if (finalized) {
            return false;
        }
        oldKey = keyManager.loadOldKey(context);
        return (oldKey != null);
    }

    @Override
    public byte[] reencrypt(byte[] encryptedBytes) throws Exception {
        // An old key cached by an earlier isReencryptRequired call is reused, so this check alone
        // does not stop re-encryption after finalizeReencrypt.
        if (oldKey == null && !isReencryptRequired()) {
            //No old key found. Nothing to reencrypt.
            return null;
        }
        if (newKey == null) {
            newKey = keyManager.getMasterKey(context);
        }

        byte[] unencryptedBytes = oldCipher.decrypt(encryptedBytes, oldKey);
        return newCipher.encrypt(unencryptedBytes, newKey);
    }

}
