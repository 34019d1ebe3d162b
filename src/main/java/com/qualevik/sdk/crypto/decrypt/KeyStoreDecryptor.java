/*
 * Decrypts data with an AES key that is looked up once and then cached. The KeyManager key-store
 * key is preferred, and the fallback key is used only when none is returned. The cipher is picked
 * to match where the key came from, and the fallback cipher is set to SHA-256.
 */
package com.qualevik.sdk.crypto.decrypt;

import android.content.Context;

import com.qualevik.sdk.crypto.Decryptor;
import com.qualevik.sdk.crypto.cryptograpy.AesCryptography;
import com.qualevik.sdk.crypto.cryptograpy.KeyManager;

import javax.crypto.SecretKey;

public class KeyStoreDecryptor implements Decryptor {

	private Context context;
	private KeyManager keyProvider;
	
	private AesCryptography keyStoreCipher;
	private AesCryptography fallbackCipher;
	
	private SecretKey key;
	/**
	 * Records which source supplied key, so that decrypt uses the matching cipher. It only means
	 * something once key is non-null.
	 */
	private boolean keyFromKeyStore;
	
	public KeyStoreDecryptor(Context context) {
		
		this.context = context;
		keyProvider = new KeyManager();
		keyStoreCipher = new AesCryptography();
		fallbackCipher = new AesCryptography();
		fallbackCipher.setHashAlgorithm("SHA-256");
	}

	private void loadKey() {
		// If both lookups return null, key stays null and the whole lookup runs again on the next
		// decrypt call.
		if (key == null) {
			key = keyProvider.loadKeyStoreKey(context);
			if (key != null) {
				keyFromKeyStore = true;
			} else {
				key = keyProvider.loadFallbackKey(context);
				keyFromKeyStore = false;
			}
		}
	}

	@Override
	public byte[] decrypt(byte[] cipherData) throws Exception {
		loadKey();
		if (keyFromKeyStore) {
			return keyStoreCipher.decrypt(cipherData, key);
		} else {
			return fallbackCipher.decrypt(cipherData, key);
		}
	}
}
