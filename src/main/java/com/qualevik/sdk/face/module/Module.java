package com.qualevik.sdk.face.module;

import android.os.Bundle;

public interface Module {

    String getName();

    /**
     * Notification that the configuration has changed.
     *
     * @param configuration the configuration properties.
     */
    void onConfigurationChanged(Bundle configuration);

    /**
     * Width and height of the incoming frames, in pixels.
     */
    void onImageSizeChanged(int width, int height);

    void stop();
}
