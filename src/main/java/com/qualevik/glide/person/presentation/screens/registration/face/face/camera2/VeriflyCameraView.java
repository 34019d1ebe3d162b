/*
 * Plain SurfaceView subclass with the three standard view constructors, so layouts can inflate it.
 * CameraLegacyWrapper registers for its surface callbacks and draws the preview into its holder.
 */
package com.qualevik.glide.person.presentation.screens.registration.face.face.camera2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The surface the legacy camera draws its preview on.
 */
public class VeriflyCameraView extends SurfaceView {

    public VeriflyCameraView(Context context) {
        super(context);
    }

    public VeriflyCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VeriflyCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
