package com.qualevik.fido.client.sdk.core;

/**
 * A set of callbacks from the SDK to the application for {@link IFidoSdk#notifyUafResult(String, short, NotifyResultCallback)} operation.
 * This callback is a combination of the following callbacks:
 * <ol>
 *     <li>{@link INotifyUafResultCallback}</li>
 *     <li>{@link IConfirmationOtpListener}</li>
 *     <li>{@link INotifyUafResultCompleteListener}</li>
 * </ol>
 */
public interface INotifyResultCallback extends INotifyUafResultCallback,
        IConfirmationOtpListener, INotifyUafResultCompleteListener {

}
