/*
 * Holds the string keys for configuration parameters and for returned information, in two groups.
 * Each constant is a compile-time String constant, so code compiled against it embeds the value
 * itself, and changing a value means recompiling every user of it.
 */
package com.qualevik.sdk.faceauthenticator;

/**
 * Has no instance members; it is used only through its static fields.
 */
public class FaceExtensions {
    // Initial parameters
    public static final String FACE_LICENSE = "license";
    public static final String FACE_LICENSE_ORGANIZATION = "license.organization";
    public static final String FACE_QUALITY_THRESHOLD = "quality.threshold";
    public static final String FACE_QUALITY_THRESHOLD_RANGE = "quality.threshold.range";
    public static final String FACE_MASK_DETECTION_THRESHOLD = "mask.threshold";
    public static final String FACE_LIVENESS_THRESHOLD = "liveness.threshold";
    public static final String FACE_LIVENESS_EYES_OPEN_THRESHOLD = "liveness.eyes.open.threshold";
    public static final String FACE_RECOGNITION_THRESHOLD = "recognition.threshold";
    public static final String FACE_LIVENESS_PASSIVE_TYPE = "liveness.passive.type";
    public static final String FACE_LIVENESS_ACTIVE_TYPE = "liveness.active.type";
    public static final String FACE_LIVENESS_AT_ENROLLMENT = "liveness.enroll";
    /**
     * This value begins with the whole value of the enrolment key above, "liveness.enroll", so a
     * prefix match on that key would also match this one.
     */
    public static final String FACE_LIVENESS_CONTINUITY = "liveness.enroll.continuity";
    public static final String FACE_LIVENESS_SECURITY_LEVEL = "liveness.security.level";
    public static final String FACE_LIVENESS_FRAMERATE_INITIAL = "liveness.framerate.initial";
    public static final String FACE_LIVENESS_FRAMERATE_TRACKING = "liveness.framerate.tracking";
    /**
     * Unlike the other liveness keys, this value starts with "passive." rather than "liveness.",
     * so grouping keys by the "liveness." prefix would miss it.
     */
    public static final String FACE_LIVENESS_TIMEOUT = "passive.liveness.timeout";
    public static final String FACE_RECOGNITION_SHOW_FACE = "recognition.show.face";
    public static final String FACE_RECOGNITION_SHOW_SCORE = "recognition.show.score";
    /**
     * These two values lack the "liveness." prefix despite the constant names, and the second
     * begins with the whole first value.
     */
    public static final String FACE_LIVENESS_REQUIRE_EYES_OPEN = "require.eyes.open";
    public static final String FACE_LIVENESS_REQUIRE_EYES_OPEN_FAVOR_PERFORMANCE = "require.eyes.open.favor.performance";
    /**
     * All 3D keys share the "liveness.3d." prefix, but the two spoof continuity constants below
     * map to values ending in "tracking", not "continuity".
     */
    public static final String FACE_3DLIVENESS_SPOOF_DETECTION = "liveness.3d.spoof.detection.enabled";
    public static final String FACE_3DLIVENESS_ENROLLMENT_SPOOF_DETECTION = "liveness.3d.enrollment.spoof.detection";
    public static final String FACE_3DLIVENESS_AUTHENTICATION_SPOOF_DETECTION = "liveness.3d.authentication.spoof.detection";
    public static final String FACE_3DLIVENESS_TEMPLATE_CONTINUITY = "liveness.3d.template.continuity";
    public static final String FACE_3DLIVENESS_ENROLLMENT_SPOOF_FACE_CONTINUITY = "liveness.3d.enrollment.spoof.tracking";
    public static final String FACE_3DLIVENESS_AUTHENTICATION_SPOOF_FACE_CONTINUITY = "liveness.3d.authentication.spoof.tracking";
    public static final String FACE_3DLIVENESS_TEMPLATE_QUALITY = "liveness.3d.template.quality";
    /**
     * The value says "data" though the constant names an image, so readers of the parameter must
     * use the value as written.
     */
    public static final String FACE_SAVE_ENROLLMENT_IMAGE = "save.enrollment.data";
    public static final String FACE_3DLIVENESS_TEMPLATE = "liveness.3d.template";
    public static final String FACE_3DLIVENESS_START_DELAY = "liveness.3d.start.delay";
    public static final String FACE_RECOGNITION_TIMEOUT = "recognition.timeout";

    // Returned information
    public static final String INFO_FACE_LIVENESS_DURATION = "info.liveness.time";
    /**
     * The returned keys all start with "info.", which no parameter key above does, so the two
     * groups cannot collide.
     */
    public static final String INFO_FACE_RECOGNITION_SCORE = "info.recognition.score";
    public static final String INFO_FACE_RECOGNITION_DURATION = "info.recognition.time";
}
