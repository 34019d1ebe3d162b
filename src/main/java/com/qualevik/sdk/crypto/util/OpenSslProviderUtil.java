/*
 * On API 24 and later, reorders the JCA provider list so the provider named GmsCore_OpenSSL sits
 * ahead of AndroidOpenSSL. It returns true only when that provider was found and moved.
 */
package com.qualevik.sdk.crypto.util;

import android.os.Build;

import java.security.Provider;
import java.security.Security;

public class OpenSslProviderUtil {

    public static boolean prioritizeGmsOpenSsl() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // The snapshot is taken before any removal, and the name search below reads from it
            // rather than from the live list.
            Provider[] providers = Security.getProviders();
            Provider GMSProvider = null;
            Provider androidOpenSSLProvider = null;

            if (Security.getProvider("GmsCore_OpenSSL") == null) {
                return false;
            }

            for (Provider provider : providers) {
                if (provider.getName().equalsIgnoreCase("GmsCore_OpenSSL")) {
                    GMSProvider = provider;
                } else if (provider.getName().equalsIgnoreCase("AndroidOpenSSL")) {
                    androidOpenSSLProvider = provider;
                }
            }

            // Re-adding appends to the end of the provider list, so the GMS provider ends up ahead of AndroidOpenSSL
            if (GMSProvider != null) {
                // Example: the list [AndroidOpenSSL, other, GmsCore_OpenSSL] becomes [other,
                // GmsCore_OpenSSL, AndroidOpenSSL], so both move behind every other provider.
                Security.removeProvider("GmsCore_OpenSSL");
                Security.addProvider(GMSProvider);

                if (androidOpenSSLProvider != null) {
                    Security.removeProvider("AndroidOpenSSL");
                    Security.addProvider(androidOpenSSLProvider);
                }

                return true;
            }
        }

        return false;
    }

}
