/*
 * Persists the OOTP policy JSON, encrypted by SecureStorage and Base64-encoded, under the
 * shared-preference key ootpPolicy; loadPolicy reverses both steps and clearPolicy deletes the
 * entry.
 */
package com.qualevik.fido.client.sdk.otp;

import android.util.Base64;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.util.SharedPreference;
import com.qualevik.sdk.crypto.SecureStorage;
import com.qualevik.sdk.crypto.SecureStorageFactory;

public class OotpPolicyStorage {

    public static void storePolicy(String policy) throws Exception {
        // A null policy is ignored, so any previously stored one stays.
        if (policy != null) {
            SecureStorage secureStorage = SecureStorageFactory.getStorageInstance(
                    SdkContext.getInstance().getContext());
            // The bytes use the platform default charset, matching the new String in loadPolicy.
            byte[] encryptedPolicy = secureStorage.encrypt(policy.getBytes());
            SharedPreference.putString(
                    SdkContext.getInstance().getContext(),
                    "ootpPolicy",
                    Base64.encodeToString(encryptedPolicy, Base64.DEFAULT));
        }
    }

    public static String loadPolicy() throws Exception {
        String ootpPolicy = SharedPreference.getString(SdkContext.getInstance().getContext(),
                "ootpPolicy");
        if (ootpPolicy != null) {
            SecureStorage secureStorage = SecureStorageFactory.getStorageInstance(
                    SdkContext.getInstance().getContext());
            byte[] encryptedPolicy = Base64.decode(ootpPolicy, Base64.DEFAULT);
            return new String(secureStorage.decrypt(encryptedPolicy));

        }

        // Null means no policy was stored or it was cleared; GenerateTask reports that as
        // NO_SUITABLE_AUTHENTICATOR.
        return null;
    }

    public static void clearPolicy() {
        SharedPreference.remove(SdkContext.getInstance().getContext(), "ootpPolicy");
    }

}
