/*
 * Receives either a result Bundle on success or the Exception that stopped the work.
 */
package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;

public interface ResultCallback {

    void onSuccess(Bundle bundle);

    void onError(Exception throwable);
}
