/*
 * Two entry points for delivering a server response and its status code, differing only in the
 * type of callback the caller supplies.
 */
package com.qualevik.fido.client.sdk.notify;

import com.qualevik.fido.client.sdk.core.INotifyResultCallback;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;

public interface UafNotifier {

    void notifyResult(String response, short responseCode, INotifyResultCallback callback);

    void notifyUafResult(String response, short responseCode, INotifyUafResultCallback callback);
}
