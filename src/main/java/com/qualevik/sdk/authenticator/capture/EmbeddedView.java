/*
 * Contract for capture fragments: the host can cancel one, mark that the host caused the cancel,
 * and receive its outcome through CaptureCallback.
 */
package com.qualevik.sdk.authenticator.capture;

import android.os.Bundle;

public interface EmbeddedView {

	public interface CaptureCallback {

		public void onCaptureComplete(Bundle result);
		public void onCaptureFailed(Bundle extras, int errorCode, String errorMessage);
	}

	public void cancel();

	public boolean isCancelledByParentActivity();

	public void setCancelledByParentActivity(boolean cancelledByParentActivity);
}
