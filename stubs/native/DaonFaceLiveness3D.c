/*
 * Stand-in for the native 3D face liveness library libDaonFaceLiveness3D.so behind
 * com.qualevik.face.liveness3d.DaonFaceLiveness3D (a face engine that is not rebuilt here).
 * Each queried RGBA preview frame is kept (as RGB) with its timestamp; the face is the bounding
 * box of pixels that differ clearly from the border brightness. Positioning feedback comes from
 * the box's size and centre; the liveness score grows with how much the face size changed over
 * the session (a real face brought towards the camera grows, a flat picture moved with it keeps
 * its proportions less). Only the entry points the app's analyzer calls are provided.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>

#define MAX_FRAMES 60

typedef struct {
    long width, height;
    int count;
    double threshold, score;
    double timestamps[MAX_FRAMES];
    double faceSize[MAX_FRAMES];
    unsigned char *frames[MAX_FRAMES];
} Session;

static void throw_l3d(JNIEnv *env, int code, const char *message) {
    jclass cls = (*env)->FindClass(env, "com/qualevik/face/liveness3d/DaonFaceLiveness3DException");
    if (!cls) return;
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(ILjava/lang/String;)V");
    (*env)->Throw(env, (jthrowable) (*env)->NewObject(env, cls, ctor, code, (*env)->NewStringUTF(env, message)));
}

#define SESSION ((Session *) (intptr_t) ptr)
#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_qualevik_face_liveness3d_DaonFaceLiveness3D_##name

FN(jstring, version)(JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, "stand-in 1.0"); }

FN(jlong, createJNI)(JNIEnv *env, jobject self, jobject mgr, jstring folder) {
    Session *s = calloc(1, sizeof(Session));
    s->threshold = 0.5;
    return (jlong) (intptr_t) s;
}

static void clear(Session *s) {
    for (int i = 0; i < s->count; i++) free(s->frames[i]);
    s->count = 0;
    s->score = 0;
}

FN(void, releaseJNI)(JNIEnv *env, jobject self, jlong ptr) { if (ptr) { clear(SESSION); free(SESSION); } }
FN(void, clearFrameDataJNI)(JNIEnv *env, jobject self, jlong ptr) { clear(SESSION); }
FN(void, setDevicePlatformJNI)(JNIEnv *env, jobject self, jlong ptr, jint id) {}
FN(void, setNativeRotationJNI)(JNIEnv *env, jobject self, jlong ptr, jint r) {}
FN(void, setNativeColorSpaceJNI)(JNIEnv *env, jobject self, jlong ptr, jint c) {}
FN(void, setContinuityJNI)(JNIEnv *env, jobject self, jlong ptr, jint c) {}
FN(void, setUprightFrameWidthJNI)(JNIEnv *env, jobject self, jlong ptr, jlong w) { SESSION->width = w; }
FN(void, setUprightFrameHeightJNI)(JNIEnv *env, jobject self, jlong ptr, jlong h) { SESSION->height = h; }
FN(void, setLivenessThresholdJNI)(JNIEnv *env, jobject self, jlong ptr, jdouble t) { SESSION->threshold = t; }
FN(jdouble, getLivenessThresholdJNI)(JNIEnv *env, jobject self, jlong ptr) { return SESSION->threshold; }
FN(void, queryPreviewSensorDataJNI)(JNIEnv *env, jobject self, jlong ptr, jdouble p, jdouble r, jdouble y, jdouble t) {}
FN(jlong, getNumFrameDataPointsJNI)(JNIEnv *env, jobject self, jlong ptr) { return SESSION->count; }
FN(jlong, getFullFrameWidthJNI)(JNIEnv *env, jobject self, jlong ptr) { return SESSION->width; }
FN(jlong, getFullFrameHeightJNI)(JNIEnv *env, jobject self, jlong ptr) { return SESSION->height; }
FN(jdouble, getScoreLivenessJNI)(JNIEnv *env, jobject self, jlong ptr) { return SESSION->score; }
FN(jboolean, getScoreLivenessPassJNI)(JNIEnv *env, jobject self, jlong ptr) { return SESSION->score > SESSION->threshold; }

FN(jint, queryPreviewFramePositionJNI)(JNIEnv *env, jobject self, jlong ptr, jbyteArray frame, jdouble timestamp) {
    Session *s = SESSION;
    long w = s->width, h = s->height;
    if (frame == NULL || w <= 0 || h <= 0 || (*env)->GetArrayLength(env, frame) < w * h * 4) {
        throw_l3d(env, -928158587, "Frame does not match the upright frame size");
        return 0;
    }
    jbyte *rgba = (*env)->GetByteArrayElements(env, frame, NULL);
#define LUM(x, y) (((unsigned char) rgba[((y) * w + (x)) * 4] + (unsigned char) rgba[((y) * w + (x)) * 4 + 1] + (unsigned char) rgba[((y) * w + (x)) * 4 + 2]) / 3)
    long border = 0; long n = 0;
    for (long x = 0; x < w; x++) { border += LUM(x, 0) + LUM(x, h - 1); n += 2; }
    for (long y = 0; y < h; y++) { border += LUM(0, y) + LUM(w - 1, y); n += 2; }
    int background = (int) (border / n);
    long minX = w, minY = h, maxX = -1, maxY = -1;
    for (long y = 0; y < h; y++)
        for (long x = 0; x < w; x++)
            if (abs(LUM(x, y) - background) > 40) {
                if (x < minX) minX = x; if (x > maxX) maxX = x;
                if (y < minY) minY = y; if (y > maxY) maxY = y;
            }
    int position = 0;
    double size = 0;
    if (maxX >= 0) {
        size = (double) (maxX - minX + 1) / w;
        double cx = (minX + maxX) / 2.0 / w - 0.5, cy = (minY + maxY) / 2.0 / h - 0.5;
        if (fabs(cx) > 0.2 || fabs(cy) > 0.2) position = 4;
        else if (size < 0.3) position = 1;
        else if (size > 0.8) position = 3;
        else position = 2;
    }
    if (position != 0 && s->count < MAX_FRAMES) {
        unsigned char *rgb = malloc(w * h * 3);
        for (long i = 0; i < w * h; i++) { rgb[i * 3] = rgba[i * 4]; rgb[i * 3 + 1] = rgba[i * 4 + 1]; rgb[i * 3 + 2] = rgba[i * 4 + 2]; }
        s->frames[s->count] = rgb;
        s->timestamps[s->count] = timestamp;
        s->faceSize[s->count] = size;
        s->count++;
    }
    (*env)->ReleaseByteArrayElements(env, frame, rgba, JNI_ABORT);
    return position;
}

FN(jint, doLivenessAssessmentJNI)(JNIEnv *env, jobject self, jlong ptr) {
    Session *s = SESSION;
    if (s->count == 0) return 2;
    if (s->count < 3) return 4;
    double minSize = 1, maxSize = 0;
    for (int i = 0; i < s->count; i++) {
        if (s->faceSize[i] < minSize) minSize = s->faceSize[i];
        if (s->faceSize[i] > maxSize) maxSize = s->faceSize[i];
    }
    if (maxSize - minSize < 0.01) { s->score = 0; return 3; }
    s->score = (maxSize - minSize) / minSize * 2.0;
    if (s->score > 1) s->score = 1;
    return 0;
}

FN(jint, doTemplateLivenessAssessmentJNI)(JNIEnv *env, jobject self, jlong ptr, jbyteArray template) {
    if (template == NULL || (*env)->GetArrayLength(env, template) < 8) { throw_l3d(env, 372033298, "Invalid template"); return 0; }
    return Java_com_qualevik_face_liveness3d_DaonFaceLiveness3D_doLivenessAssessmentJNI(env, self, ptr);
}

FN(jdoubleArray, getCachedSessionTimestampsJNI)(JNIEnv *env, jobject self, jlong ptr) {
    jdoubleArray out = (*env)->NewDoubleArray(env, SESSION->count);
    (*env)->SetDoubleArrayRegion(env, out, 0, SESSION->count, SESSION->timestamps);
    return out;
}

static jbyteArray frame_bytes(JNIEnv *env, Session *s, int index) {
    jbyteArray out = (*env)->NewByteArray(env, s->width * s->height * 3);
    (*env)->SetByteArrayRegion(env, out, 0, s->width * s->height * 3, (jbyte *) s->frames[index]);
    return out;
}

FN(jbyteArray, getCachedSingleFrameJNI)(JNIEnv *env, jobject self, jlong ptr, jint index) {
    if (index < 0 || index >= SESSION->count) { throw_l3d(env, -1815855025, "Frame index out of range"); return NULL; }
    return frame_bytes(env, SESSION, index);
}

FN(jbyteArray, getBestFrameRGBArrayJNI)(JNIEnv *env, jobject self, jlong ptr) {
    Session *s = SESSION;
    if (s->count == 0) { throw_l3d(env, 2, "No frames"); return NULL; }
    int best = 0;
    for (int i = 1; i < s->count; i++) if (s->faceSize[i] > s->faceSize[best]) best = i;
    return frame_bytes(env, s, best);
}

FN(jlong, getBestFrameWidthJNI)(JNIEnv *env, jobject self, jlong ptr) { return SESSION->width; }
FN(jlong, getBestFrameHeightJNI)(JNIEnv *env, jobject self, jlong ptr) { return SESSION->height; }
