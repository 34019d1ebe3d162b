/*
 * Creates and registers the ADoS manager, then adds each ADoS authenticator of com.qualevik.sdk
 * under an AAID built from the vendor prefix, the factor's position and the suffix 11.
 */
package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.sdk.authenticator.AuthenticatorFactory;

/**
 * Loads the ADoS authenticators of com.qualevik.sdk (those whose capture the server checks) into
 * the ADoS manager; their AAIDs carry the model suffix 11 in place of the embedded 02 or 05.
 */
public class AdosAuthenticatorLoader {

    public static void load() {
        AuthManager manager = new AuthManager(AuthManager.AuthManagerType.ADoS, "ADoS");
        // Registered before any authenticator is added, so the manager is known even if no factor
        // yields an authenticator.
        ManagerRegistry.getInstance().register(manager);
        for (com.qualevik.sdk.authenticator.Authenticator.Factor factor : AuthenticatorFactory.getSupportedAdosAuthenticators()) {
            com.qualevik.sdk.authenticator.Authenticator authenticator = AuthenticatorFactory.getAdosAuthenticator(factor);
            // Factors with no authenticator are skipped, but codes still follow the ordinal, so
            // the AAIDs can have gaps.
            if (authenticator != null) {
                // Ordinal 0 gives "01", so the AAID is VENDOR + "01" + "11"; ordinal 9 gives "10".
                String code = String.format("%02d", factor.ordinal() + 1);
                SdkAuthenticatorLoader.add(manager, authenticator, SdkAuthenticatorLoader.VENDOR + code + "11");
            }
        }
    }
}
