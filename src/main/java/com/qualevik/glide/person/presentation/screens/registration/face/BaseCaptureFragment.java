/*
 * Base for capture screens that end through a capture controller. The controller is stored through
 * getController and setController, and the fragment's stop hook runs from onStop. Controller
 * completions map onto CaptureFragment outcomes: a successful terminate shows the success message
 * and completes after the default delay, and a failed terminate reports an error code and message.
 * Any other result type shows a message and calls onRecapture. Subclasses supply the two message
 * resource ids and may override stop and onRecapture.
 */
package com.qualevik.glide.person.presentation.screens.registration.face;

import com.qualevik.sdk.authenticator.capture.CaptureFragment;
import com.qualevik.sdk.authenticator.capture.controller.ControllerAware;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteResult;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;

/**
 * Capture fragment driven by a capture controller: the hosting capture activity hands the active
 * controller in through {@link ControllerAware}, or a subclass sets its own. The capture starts
 * when the fragment starts and stops when it stops.
 */
public abstract class BaseCaptureFragment extends CaptureFragment implements ControllerAware {

    /**
     * Null until the host or a subclass sets it; SilentFragment checks it for null before use.
     */
    private CaptureControllerProtocol controller;

    @Override
    public CaptureControllerProtocol getController() {
        return controller;
    }

    @Override
    public void setController(CaptureControllerProtocol controller) {
        this.controller = controller;
    }

    /**
     * Message shown when the capture fails.
     */
    protected abstract int getCaptureFailedMessageId();

    /**
     * Message shown when the capture completes.
     */
    protected abstract int getCaptureSuccessMessageId();

    /**
     * Called when a completed capture was refused and the user may capture again.
     */
    protected void onRecapture() {
    }

    /**
     * Stops the capture mechanism; the counterpart of {@link #start()}.
     */
    protected void stop() {
    }

    @Override
    public void onStop() {
        // stop runs before super.onStop, so the capture mechanism is halted before the base class
        // handles the lifecycle change.
        stop();
        super.onStop();
    }

    /**
     * Ends this capture with the error: the message is shown and the host is told of the failure.
     */
    protected void completeCaptureWithError(AuthenticatorError error) {
        // The error's message is shown, and then captureFailed reports the same code and message
        // after the default delay. terminateParentActivityWithError, by contrast, uses no delay.
        showMessage(error.getMessage(), false);
        captureFailed(error.getCode(), error.getMessage(), Delay.DEFAULT);
    }

    /**
     * Ends the hosting activity's capture with the error at once.
     */
    protected void terminateParentActivityWithError(int code, String message) {
        // Shows no message, unlike completeCaptureWithError, and reports the failure with no
        // delay.
        captureFailed(code, message, Delay.NONE);
    }

    /**
     * Handles the controller's completion: a terminated capture completes or fails this fragment,
     * a refused one shows why and lets the user capture again.
     */
    protected class DefaultCaptureCompleteListener implements CaptureCompleteListener {

        @Override
        public void onCaptureComplete(CaptureCompleteResult result) {
            // equals is called on the constant, so a null type does not throw; it falls through to
            // the last branch and is handled as a refusal.
            String type = result.getType();
            if (CaptureCompleteResult.Type.TERMINATE_SUCCESS.equals(type)) {
                showMessage(getCaptureSuccessMessageId(), false);
                captureComplete(Delay.DEFAULT);
            } else if (CaptureCompleteResult.Type.TERMINATE_FAILURE.equals(type)) {
                AuthenticatorError error = result.getError();
                if (error != null) {
                    captureFailed(error.getCode(), error.getMessage(), Delay.DEFAULT);
                } else {
                    // When there is no error object, the failure is reported with code 0 and the
                    // subclass's failure text, so the host still receives a message.
                    captureFailed(0, getString(getCaptureFailedMessageId()), Delay.DEFAULT);
                }
            } else {
                showMessage(getAuthenticationErrorMessage(result), false);
                onRecapture();
            }
        }

        /**
         * Prefers the error's own message and falls back to the subclass's failure text when
         * either the error or its message is null. The method is protected, so a listener subclass
         * can word refusals differently.
         */
        protected String getAuthenticationErrorMessage(CaptureCompleteResult result) {
            AuthenticatorError error = result.getError();
            if (error != null && error.getMessage() != null) {
                return error.getMessage();
            }
            return getString(getCaptureFailedMessageId());
        }
    }
}
