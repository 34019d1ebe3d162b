/*
 * Supplies expiry warnings as an array and signals failure with UafProcessingException;
 * NotifyUafResultOperation reads its warnings through this interface.
 */
package com.qualevik.fido.client.sdk.notify;

import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;

public interface ExpiryWarningSource {

    INotifyUafResultCallback.ExpiryWarning[] getExpiryWarnings() throws UafProcessingException;
}
