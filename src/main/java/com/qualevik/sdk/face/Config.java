/*
 * String keys of the face engine's configuration Bundle, plus one float default.
 * DaonFace.setConfiguration passes that Bundle to every analyzer's onConfigurationChanged, and
 * each analyzer decides which of these keys it reads.
 */
package com.qualevik.sdk.face;

/**
 * Configuration keys of the face engine.
 */
public class Config {
    /**
     * A float default rather than a key, so it is read as a value and never looked up in the
     * Bundle.
     */
    public static final float DEFAULT_BLINK_THRESHOLD = 0.5f;

    public static final String BLINK_THRESHOLD = "liveness.blink.threshold";
    public static final String QUALITY_THRESHOLD_FACE_MASK = "quality.threshold.face.mask";
    public static final String QUALITY_THRESHOLD_RANGE = "quality.threshold.range";
    public static final String LIVENESS_SECURITY = "liveness.security.level";
    public static final String L3D_START_DELAY = "liveness.3d.start.delay";
    public static final String L3D_TIMEOUT = "liveness.3d.timeout";
    public static final String L3D_TEMPLATE = "liveness.3d.template";
    public static final String L3D_TEMPLATE_QUALITY = "liveness.3d.template.quality";
    public static final String L3D_TEMPLATE_CONTINUITY = "liveness.3d.template.continuity";
    public static final String L3D_ANALYSIS_FRAME_COUNT = "liveness.3d.analysis.frame.count";
}
