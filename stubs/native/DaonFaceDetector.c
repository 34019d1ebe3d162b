/*
 * Stand-in for the native face detector library libDaonFaceDetector.so behind
 * com.qualevik.face.detector.DaonFaceDetector (a face engine that is not rebuilt here).
 * It finds the "face" as the bounding box of the pixels that differ clearly from the frame's
 * border brightness in the luminance plane; no such region (or one that is too small) means no
 * face. Landmarks are placed in the box's proportions, the confidence grows with the region's
 * contrast, and the face image is the box resampled to 64x64 luminance. The box's corners are
 * written into the DetectorBox handed in.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>

#define FACE_SIZE 64

static void throw_detector(JNIEnv *env, int code, const char *message) {
    jclass cls = (*env)->FindClass(env, "com/qualevik/face/detector/DaonFaceDetectorException");
    if (!cls) return;
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(ILjava/lang/String;)V");
    jobject ex = (*env)->NewObject(env, cls, ctor, code, (*env)->NewStringUTF(env, message));
    (*env)->Throw(env, (jthrowable) ex);
}

JNIEXPORT jstring JNICALL Java_com_qualevik_face_detector_DaonFaceDetector_version(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "stand-in 1.0");
}

JNIEXPORT jlong JNICALL Java_com_qualevik_face_detector_DaonFaceDetector_createJNI(JNIEnv *env, jobject self, jobject mgr, jstring dir) {
    int *state = calloc(1, sizeof(int));
    return (jlong) (intptr_t) state;
}

JNIEXPORT void JNICALL Java_com_qualevik_face_detector_DaonFaceDetector_releaseJNI(JNIEnv *env, jobject self, jlong ptr) {
    free((void *) (intptr_t) ptr);
}

JNIEXPORT void JNICALL Java_com_qualevik_face_detector_DaonFaceDetector_skipRowsAfterFailJNI(JNIEnv *env, jobject self, jlong ptr, jboolean skip) {
    if (ptr) *(int *) (intptr_t) ptr = skip ? 1 : 0;
}

static void set_float(JNIEnv *env, jclass cls, jobject obj, const char *name, float value) {
    (*env)->SetFloatField(env, obj, (*env)->GetFieldID(env, cls, name, "F"), value);
}

JNIEXPORT jobject JNICALL Java_com_qualevik_face_detector_DaonFaceDetector_detectFacesJNI(JNIEnv *env, jobject self, jlong ptr,
        jbyteArray image, jint width, jint height, jint stride, jint format, jboolean onlyFirst, jintArray count, jobject params, jobject box) {
    jclass listClass = (*env)->FindClass(env, "java/util/ArrayList");
    jobject list = (*env)->NewObject(env, listClass, (*env)->GetMethodID(env, listClass, "<init>", "()V"), NULL);
    jint found = 0;
    if (image == NULL || width <= 0 || height <= 0 || stride < width || (*env)->GetArrayLength(env, image) < stride * height) {
        throw_detector(env, -928158587, "Invalid image size");
        return NULL;
    }
    jbyte *pixels = (*env)->GetByteArrayElements(env, image, NULL);
    long border = 0; int borderCount = 0;
    for (int x = 0; x < width; x++) { border += (unsigned char) pixels[x]; border += (unsigned char) pixels[(height - 1) * stride + x]; borderCount += 2; }
    for (int y = 0; y < height; y++) { border += (unsigned char) pixels[y * stride]; border += (unsigned char) pixels[y * stride + width - 1]; borderCount += 2; }
    int background = (int) (border / borderCount);
    int minX = width, minY = height, maxX = -1, maxY = -1; long contrast = 0; long inside = 0;
    for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
            int d = abs((unsigned char) pixels[y * stride + x] - background);
            if (d > 40) {
                if (x < minX) minX = x; if (x > maxX) maxX = x;
                if (y < minY) minY = y; if (y > maxY) maxY = y;
                contrast += d; inside++;
            }
        }
    }
    float minSize = 0.1f;
    if (params) {
        jclass pc = (*env)->GetObjectClass(env, params);
        minSize = (*env)->GetFloatField(env, params, (*env)->GetFieldID(env, pc, "MIN_FACE_SIZE", "F"));
    }
    int shorter = width < height ? width : height;
    if (maxX >= 0 && (maxX - minX + 1) >= minSize * shorter && (maxY - minY + 1) >= minSize * shorter) {
        found = 1;
        int bw = maxX - minX + 1, bh = maxY - minY + 1;
        jclass dc = (*env)->FindClass(env, "com/qualevik/face/detector/DaonFaceDetectorData");
        jobject data = (*env)->NewObject(env, dc, (*env)->GetMethodID(env, dc, "<init>", "()V"));
        jbyteArray face = (*env)->NewByteArray(env, FACE_SIZE * FACE_SIZE);
        jbyte sample[FACE_SIZE * FACE_SIZE];
        for (int y = 0; y < FACE_SIZE; y++)
            for (int x = 0; x < FACE_SIZE; x++)
                sample[y * FACE_SIZE + x] = pixels[(minY + y * bh / FACE_SIZE) * stride + minX + x * bw / FACE_SIZE];
        (*env)->SetByteArrayRegion(env, face, 0, FACE_SIZE * FACE_SIZE, sample);
        (*env)->SetObjectField(env, data, (*env)->GetFieldID(env, dc, "image", "[B"), face);
        (*env)->SetIntField(env, data, (*env)->GetFieldID(env, dc, "width", "I"), FACE_SIZE);
        (*env)->SetIntField(env, data, (*env)->GetFieldID(env, dc, "height", "I"), FACE_SIZE);
        double confidence = (double) contrast / (double) (inside * 128.0);
        (*env)->SetDoubleField(env, data, (*env)->GetFieldID(env, dc, "faceConfidence", "D"), confidence > 1.0 ? 1.0 : confidence);
        set_float(env, dc, data, "leftEyeX", minX + bw * 0.3f); set_float(env, dc, data, "leftEyeY", minY + bh * 0.35f);
        set_float(env, dc, data, "rightEyeX", minX + bw * 0.7f); set_float(env, dc, data, "rightEyeY", minY + bh * 0.35f);
        set_float(env, dc, data, "noseX", minX + bw * 0.5f); set_float(env, dc, data, "noseY", minY + bh * 0.55f);
        set_float(env, dc, data, "leftMouthX", minX + bw * 0.35f); set_float(env, dc, data, "leftMouthY", minY + bh * 0.75f);
        set_float(env, dc, data, "rightMouthX", minX + bw * 0.65f); set_float(env, dc, data, "rightMouthY", minY + bh * 0.75f);
        (*env)->CallBooleanMethod(env, list, (*env)->GetMethodID(env, listClass, "add", "(Ljava/lang/Object;)Z"), data);
        if (box) {
            jclass bc = (*env)->GetObjectClass(env, box);
            (*env)->SetIntField(env, box, (*env)->GetFieldID(env, bc, "x1", "I"), minX);
            (*env)->SetIntField(env, box, (*env)->GetFieldID(env, bc, "y1", "I"), minY);
            (*env)->SetIntField(env, box, (*env)->GetFieldID(env, bc, "x2", "I"), maxX + 1);
            (*env)->SetIntField(env, box, (*env)->GetFieldID(env, bc, "y2", "I"), maxY + 1);
        }
    }
    (*env)->ReleaseByteArrayElements(env, image, pixels, JNI_ABORT);
    (*env)->SetIntArrayRegion(env, count, 0, 1, &found);
    return list;
}
