/*
 * Generates OTP values and adds them to the response extensions before the ordinary completion of
 * SimpleCaptureController runs. During enrolment, OtpBundleBuilder.generateOtp is used and any
 * transaction data is ignored with a warning. In other modes, generateTransactionOtp receives the
 * transaction data, which may be null.
 */
package com.qualevik.sdk.authenticator.controller.impl;

import android.util.Log;

import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.controller.OOTPControllerProtocol;
import com.qualevik.sdk.authenticator.otp.OtpBundleBuilder;

public class OOTPController extends SimpleCaptureController implements OOTPControllerProtocol
{
    @Override
    public void completeCapture(CaptureCompleteListener listener)
    {
        // The listener-only overload passes null transaction data, so outside enrolment a
        // transaction OTP is generated without any.
        completeCapture(null, listener);
    }

    @Override
    public void completeCapture(String transactionData, CaptureCompleteListener listener)
    {
        try
        {
            if (getAuthenticationMode() == ControllerConfiguration.AuthenticationMode.ENROL)
            {
                if (transactionData != null)
                {
                    Log.w("OOTPController", "completeCapture called with transactionData during enrolment. Ignoring transactionData.");
                }
                getResponseExtensions().putAll(new OtpBundleBuilder().generateOtp(getContext(), getAuthenticatorId(), getExtensions()));
            }
            else
            {
                getResponseExtensions().putAll(new OtpBundleBuilder().generateTransactionOtp(getContext(), getAuthenticatorId(), getExtensions(), transactionData));
            }
        } catch (Exception e)
        {
            throwCaptureCompleteException(e, e.getLocalizedMessage(), listener);
        }

        super.completeCapture(listener);
    }
}
