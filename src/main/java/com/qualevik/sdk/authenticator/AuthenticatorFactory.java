package com.qualevik.sdk.authenticator;

import android.content.Context;
import android.util.Log;

import com.qualevik.sdk.authenticator.Authenticator.Factor;
import com.qualevik.sdk.authenticator.util.AuthenticatorManager;
import com.qualevik.sdk.authenticator.util.SharedPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides access to implementations of the {@link Authenticator} interface.
 *
 * <p>
 * An authenticator is used to capture biometric or non-biometric data
 * used by the application. Each authenticator is provided by an authenticator that implements the
 * {@link Authenticator} interface.
 * <p>
 * An authenticator is identified by a unique value which is one of
 * the fields of {@link Factor}.
 *
 * @see CaptureFragmentFactory
 * @see Authenticator
 *
 */
public class AuthenticatorFactory {

    /**
     * Add authenticator factor if the authenticator for the given factor is not null and supported.
     * @param supportedFactors
     * @param factor
     */
    private static void addIfAuthenticatorSupported(List<Factor> supportedFactors, Factor factor) {
        // getAuthenticator already returns null for factors that are missing or unsupported, so a
        // null check is enough here.
        Authenticator authenticator = AuthenticatorFactory.getAuthenticator(factor);
        if (authenticator != null) {
            supportedFactors.add(factor);
        }
    }

    private static void addIfAdosAuthenticatorSupported(List<Factor> supportedFactors, Factor factor) {
        // Same rule as above, but for ADoS authenticators; null means missing or unsupported.
        AdosAuthenticator authenticator = AuthenticatorFactory.getAdosAuthenticator(factor);
        if (authenticator != null) {
            supportedFactors.add(factor);
        }
    }

    /**
     * Return an instance of the specified ADOS authenticator, if it is available and is supported.
     *
     * @param factor The authenticator factor
     * @return An instance of the specified ADOS authenticator
     */
    public static AdosAuthenticator getAdosAuthenticator(Factor factor) {
        // An authenticator that is present but reports isSupported() false is treated the same as
        // a missing one.
        AdosAuthenticator authenticator = AuthenticatorManager.getInstance().getAdosAuthenticator(factor);
        return (authenticator == null || !authenticator.isSupported()) ? null : authenticator;
    }

    /**
     * Return an instance of the specified authenticator, if it is available and is supported.
     *
     * @param factor The authenticator factor
     * @return An instance of the specified authenticator
     */
    public static Authenticator getAuthenticator(Factor factor) {
        Authenticator authenticator = AuthenticatorManager.getInstance().getAuthenticator(factor);
        return (authenticator == null || !authenticator.isSupported()) ? null : authenticator;
    }

    /**
     * Returns the supported ADoS authenticators
     * @return List of supported ADoS authenticators; never returns null
     */
    public static List<Factor> getSupportedAdosAuthenticators() {
        // The result is in Factor declaration order and is empty, never null, when nothing is
        // supported.
        List<Factor> supportedFactors = new ArrayList<>();

        Factor[] factors = Factor.values();
        for (Factor factor : factors) {
            addIfAdosAuthenticatorSupported(supportedFactors, factor);
        }

        return supportedFactors;
    }

    /**
     * Returns the supported authenticators
     * @return supported authenticators as a list of the factors
     */
    public static List<Factor> getSupportedAuthenticators() {

        // As with the ADoS list, the result is in declaration order and may be empty.
        List<Factor> supportedFactors = new ArrayList<>();

        Factor[] factors = Factor.values();
        for (Factor factor : factors) {
            addIfAuthenticatorSupported(supportedFactors, factor);
        }

        return supportedFactors;
    }

    /**
     * Resets all supported authenticators
     * @param context the application context
     * @throws Exception should an exception occur when resetting the authenticators
     */
    public static void resetSupportedAuthenticators (Context context) throws Exception {

        // clean-up 'global' preferences
        SharedPreference.resetExtensions(context);

        // clean up preferences for each authenticator
        List<Factor> supportedFactors = getSupportedAdosAuthenticators();
        // ADoS authenticators are reset before the standard ones. A failure in one is logged and
        // the loop goes on to the rest.
        if (supportedFactors.size() > 0) {
            for (Factor factor : supportedFactors) {
                try {
                    // The factor is looked up again, so this gives null and a NullPointerException
                    // if the authenticator became unsupported after the list was built. That
                    // exception is caught and logged like any other.
                    AuthenticatorFactory.getAdosAuthenticator(factor).reset();
                } catch (Exception e) {
                    Log.w("DAON", "Failed to reset " + factor + " ADoS authenticator. Message: " + e.getMessage());
                }
            }
        }

        // This reuses the variable for the standard authenticators; a factor can appear in both
        // lists and is then reset once in each.
        supportedFactors = getSupportedAuthenticators();
        if (supportedFactors.size() > 0) {
            for (Factor factor : supportedFactors) {
                try {
                    AuthenticatorFactory.getAuthenticator(factor).reset();
                } catch (Exception e) {
                    Log.w("DAON", "Failed to reset " + factor + " authenticator. Message: " + e.getMessage());
                }
            }
        }
    }
}
