/*
 * Deletes one registered key and then removes its key record from the SDK state store, whatever
 * the authenticator type. For embedded and ADoS authenticators it first asks the internal
 * authenticator to deregister the decoded key. Whether enrolment data is also removed depends on
 * the deletion mode and a persisted extension setting.
 */
package com.qualevik.fido.client.sdk.dereg;

import com.qualevik.fido.client.sdk.authMan.AuthManager.AuthManagerType;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

public class KeyDeleter {

    /**
     * username is used as the AAID for the registry lookups and the record deletion; failures are
     * logged and rethrown unchanged.
     */
    public static void deleteKey(String username, String keyId, String keyStoreType, KeyDeletionMode deletionMode) throws Exception {
        SdkLogger.debug("Attempt to delete key with AAID: " + username + " and keyID: " + keyId);
        try {
            AuthManagerType type = AuthenticatorRegistry.getInstance().getTypeOfAaid(username);
            if (type == AuthManagerType.Embedded || type == AuthManagerType.ADoS) {
                AuthenticatorData authenticatorData = (AuthenticatorData) AuthenticatorRegistry.getInstance().getRecord(username);
                // The stored keyId is passed through uafDecodeKeyId, and the internal
                // authenticator receives the decoded value.
                String authenticatorKeyId = UafMessageUtils.uafDecodeKeyId(keyId);
                SdkLogger.debug("Deregister with internal authenticator. Authenticator keyId: " + authenticatorKeyId);

                // With KEEP, enrolment data is never deleted. With COULD_DELETE, it follows the
                // persisted extension, which defaults to "true" when unset. Boolean.parseBoolean
                // turns any value other than a case-insensitive "true" into false.
                boolean deleteEnrolmentData = false;
                if (deletionMode == KeyDeletionMode.COULD_DELETE) {
                	final String keyDeletionExt = "com.qualevik.sdk.deleteEnrollmentData";
                	String ext = ExtensionDispatcher.getHandler().getPersistedString(keyDeletionExt, "true");
                	SdkLogger.debug("Delete enrolment data extension value: " + ext);
                	deleteEnrolmentData = Boolean.parseBoolean(ext);
                }

                authenticatorData.getInternalAuthenticator().deregister(authenticatorKeyId, keyStoreType, deleteEnrolmentData);
            }
            // Runs only after the authenticator-side deletion succeeds; if that step throws, the
            // record stays in the state store.
            SdkContext.getInstance().getStateStore().deleteKeyRecord(username, keyId);
        } catch (Exception e) {
            SdkLogger.error("Failed to delete key with AAID: " + username + " and keyID: " + keyId);
            SdkLogger.error(SdkLogger.stackTraceToString(e));
            throw e;
        }
    }
}
