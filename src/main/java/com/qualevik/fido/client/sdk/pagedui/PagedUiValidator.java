/*
 * Checks that an applied policy can be shown by the paged multi-choice UI, and throws a
 * UafProcessingException with PROTOCOL_ERROR's code on the first rule that fails.
 * validateGroupSizes requires every authenticator set to have the same length, then runs
 * validateNativeCompatibility. That check requires each authenticator to be Embedded or ADoS
 * according to the registry. Both methods read the sets from the same AuthenticatorPolicy and log
 * the message before throwing.
 */
package com.qualevik.fido.client.sdk.pagedui;

import com.qualevik.fido.client.sdk.authMan.AuthManager;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.policy.AuthenticatorPolicy;

public class PagedUiValidator {

    public static void validateGroupSizes(AuthenticatorPolicy appliedPolicy) throws UafProcessingException {
        Authenticator[][] matchingSets = appliedPolicy.getAuthenticatorSets();
        // -1 marks that no set has been seen yet, so the first set's length becomes the reference.
        // Sets of sizes 2, 2, 3 fail on the third, and an empty policy goes straight to the native
        // check.
        int currentSize = -1;
        for (Authenticator[] set : matchingSets) {
            if (currentSize == -1) {
                currentSize = set.length;
            } else if (set.length != currentSize) {
                String errorMsg = "Paged Multi Choice UI requires all authenticator groups to be of the same size.";
                SdkLogger.error(errorMsg);
                throw new UafProcessingException(new Error(Error.PROTOCOL_ERROR.getCode(), errorMsg));
            }
        }
        validateNativeCompatibility(appliedPolicy);
    }

    public static void validateNativeCompatibility(AuthenticatorPolicy appliedPolicy) throws UafProcessingException {
        Authenticator[][] matchingSets = appliedPolicy.getAuthenticatorSets();
        for (Authenticator[] set : matchingSets) {
            for (Authenticator authenticator : set) {
                // Any other type, including a null one, rejects the whole policy, not just this
                // authenticator.
                if (AuthenticatorRegistry.getInstance().getTypeOf(authenticator)
                        != AuthManager.AuthManagerType.Embedded
                        &&
                        AuthenticatorRegistry.getInstance().getTypeOf(authenticator)
                                != AuthManager.AuthManagerType.ADoS
                ) {
                    String errorMsg = "Paged UI not compatible with native authenticators.";
                    SdkLogger.error(errorMsg);
                    throw new UafProcessingException(new Error(Error.PROTOCOL_ERROR.getCode(), errorMsg));
                }
            }
        }
    }
}
