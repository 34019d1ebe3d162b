/*
 * Minimal controller: completion always proceeds, the listener is always told of client capture
 * completion, capture data is cleared on completion, and attempts are not reset on success.
 */
package com.qualevik.sdk.authenticator.controller.impl;

import com.qualevik.sdk.authenticator.controller.BaseCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;

public class SimpleCaptureController extends BaseCaptureController
{
    @Override
    protected boolean preCompleteCapture(CaptureCompleteListener listener)
    {
        return true;
    }

    @Override
    protected boolean isNotifyListenerOfClientCaptureComplete()
    {
        return true;
    }

    @Override
    protected void onCaptureComplete() throws Exception {
        clearCaptureData();
    }

    @Override
    protected void resetAttemptsOnSuccess()
    {
    }
}
