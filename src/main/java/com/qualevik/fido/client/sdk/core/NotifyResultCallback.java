package com.qualevik.fido.client.sdk.core;

/**
 * A set of callbacks from the SDK to the application for {@link IFidoSdk#notifyUafResult(String, short, NotifyResultCallback)} operation.
 * The confirmation OTP and completion callbacks have empty default implementations.
 */
public abstract class NotifyResultCallback implements INotifyResultCallback {

    /**
     * Left empty so that subclasses only need to handle the result callback itself.
     */
    @Override
    public void onConfirmationOTP(String confirmationOTP) {

    }

    @Override
    public void onNotifyUafResultComplete(Error error) {

    }
}
