/*
 * Pairs each supported YUV layout with its ImageFormat integer code, read back through
 * getFormatCode.
 */
package com.qualevik.sdk.renderscript;

import android.graphics.ImageFormat;

public enum YuvFormat {
    NV21(ImageFormat.NV21),
    YV12(ImageFormat.YV12);

    private final int formatCode;

    YuvFormat(final int formatCode) {
        this.formatCode = formatCode;
    }

    public final int getFormatCode() {
        return formatCode;
    }
}
