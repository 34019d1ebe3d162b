package com.qualevik.fido.client.sdk.otp;

import com.qualevik.fido.client.sdk.auth.AuthenticationInvoker;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.OOTPGenerationCallback;

/**
 * Contract for generating an OOTP by running a UAF authentication against the locally stored OOTP
 * policy.
 */
public interface OotpGenerator {

    /**
     * Authenticates the user and generates an OTP. The authentication request is
     * built from the stored OOTP policy.
     *
     * @param authProcessor         Authentication processor.
     * @param appId                 The application ID to include in the UAF operation header.
     * @param username              The username used to select registered keys. If null,
     *                              the policy is not filtered.
     * @param authenticatorFilter   Required - Used to filter authenticators to be used for authentication.
     * @param mode                  Required - The OOTP generation mode.
     * @param ootpGenerationCallback Required - Implementation of the {@link OOTPGenerationCallback} interface.
     */
    void generateOotp(AuthenticationInvoker authProcessor, String appId,
                      String username, IFidoSdk.AuthenticatorFilter authenticatorFilter,
                      IFidoSdk.OOTPGenerationMode mode,
                      OOTPGenerationCallback ootpGenerationCallback);

    /**
     * Gets the length of time, in seconds, until the OTP expires.
     *
     * @return length of time, in seconds, until the OTP expires.
     */
    int getOOTPTimeToLive();


}
