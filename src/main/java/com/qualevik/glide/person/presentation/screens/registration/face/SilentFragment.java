/*
 * Capture screen that shows nothing and finishes by itself. On start it asks the controller to
 * complete the capture and routes the result through the base class's default listener. When no
 * controller is set, it completes at once.
 */
package com.qualevik.glide.person.presentation.screens.registration.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qualevik.glide.person.R;

/**
 * Capture screen for the factors that ask nothing of the user: as soon as it starts, the
 * controller completes the capture.
 */
public class SilentFragment extends BaseCaptureFragment {

    /**
     * An empty view, so the fragment counts as visible when a pager shows it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    protected void start() {
        super.start();
        if (getController() != null) {
            getController().completeCapture(new DefaultCaptureCompleteListener());
        } else {
            // With no controller there is nothing to confirm, so the capture completes with no
            // delay.
            captureComplete(Delay.NONE);
        }
    }

    @Override
    protected int getCaptureFailedMessageId() {
        return R.string.face_enroll_failed;
    }

    @Override
    protected int getCaptureSuccessMessageId() {
        // 0 means no success text of its own; the base listener still passes this 0 to showMessage
        // on success.
        return 0;
    }
}
