/*
 * Stand-in for the native face recognition library libDaonFaceV3.so behind
 * com.qualevik.face.authentication.DaonFaceV3 / DaonFaceV3Template (a face engine that is not
 * rebuilt here). A template is the face region (pixels differing from the border brightness)
 * resampled to a 16x16 grid of luminance, normalised to zero mean and unit length; the match
 * score of two templates is their correlation mapped to 0..1.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>

#define GRID 16
#define LEN (GRID * GRID)

typedef struct { int version; float values[LEN]; } Template;

static void throw_v3(JNIEnv *env, int code, const char *message) {
    jclass cls = (*env)->FindClass(env, "com/qualevik/face/authentication/DaonFaceV3Exception");
    if (!cls) return;
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(ILjava/lang/String;)V");
    (*env)->Throw(env, (jthrowable) (*env)->NewObject(env, cls, ctor, code, (*env)->NewStringUTF(env, message)));
}

JNIEXPORT jstring JNICALL Java_com_qualevik_face_authentication_DaonFaceV3_version(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "stand-in 1.0");
}

JNIEXPORT jlong JNICALL Java_com_qualevik_face_authentication_DaonFaceV3_createJNI(JNIEnv *env, jobject self, jobject mgr, jstring path) {
    return (jlong) (intptr_t) calloc(1, sizeof(int));
}

JNIEXPORT void JNICALL Java_com_qualevik_face_authentication_DaonFaceV3_releaseJNI(JNIEnv *env, jobject self, jlong ptr) {
    free((void *) (intptr_t) ptr);
}

JNIEXPORT void JNICALL Java_com_qualevik_face_authentication_DaonFaceV3_skipRowsAfterFailJNI(JNIEnv *env, jobject self, jlong ptr, jboolean v) {
}

JNIEXPORT jlong JNICALL Java_com_qualevik_face_authentication_DaonFaceV3_createTemplateJNI(JNIEnv *env, jobject self, jlong ptr,
        jbyteArray image, jint width, jint height, jint pixStride, jint rowStride, jobject params) {
    if (image == NULL || width < GRID || height < GRID || pixStride < 1
            || (*env)->GetArrayLength(env, image) < (height - 1) * rowStride + (width - 1) * pixStride + 1) {
        throw_v3(env, -928158587, "Invalid image size");
        return 0;
    }
    jbyte *pixels = (*env)->GetByteArrayElements(env, image, NULL);
#define PX(x, y) ((unsigned char) pixels[(y) * rowStride + (x) * pixStride])
    long border = 0; int n = 0;
    for (int x = 0; x < width; x++) { border += PX(x, 0) + PX(x, height - 1); n += 2; }
    for (int y = 0; y < height; y++) { border += PX(0, y) + PX(width - 1, y); n += 2; }
    int background = (int) (border / n);
    int minX = width, minY = height, maxX = -1, maxY = -1;
    for (int y = 0; y < height; y++)
        for (int x = 0; x < width; x++)
            if (abs(PX(x, y) - background) > 40) {
                if (x < minX) minX = x; if (x > maxX) maxX = x;
                if (y < minY) minY = y; if (y > maxY) maxY = y;
            }
    if (maxX - minX + 1 < GRID || maxY - minY + 1 < GRID) {
        (*env)->ReleaseByteArrayElements(env, image, pixels, JNI_ABORT);
        throw_v3(env, 516863180, "No face found for the template");
        return 0;
    }
    Template *t = calloc(1, sizeof(Template));
    t->version = 3;
    int bw = maxX - minX + 1, bh = maxY - minY + 1;
    double mean = 0;
    for (int gy = 0; gy < GRID; gy++)
        for (int gx = 0; gx < GRID; gx++) {
            long sum = 0; int count = 0;
            for (int y = minY + gy * bh / GRID; y < minY + (gy + 1) * bh / GRID; y++)
                for (int x = minX + gx * bw / GRID; x < minX + (gx + 1) * bw / GRID; x++) { sum += PX(x, y); count++; }
            t->values[gy * GRID + gx] = count ? (float) sum / count : 0;
            mean += t->values[gy * GRID + gx];
        }
    mean /= LEN;
    double norm = 0;
    for (int i = 0; i < LEN; i++) { t->values[i] -= (float) mean; norm += t->values[i] * t->values[i]; }
    norm = sqrt(norm);
    for (int i = 0; i < LEN; i++) t->values[i] = norm > 0 ? (float) (t->values[i] / norm) : 0;
    (*env)->ReleaseByteArrayElements(env, image, pixels, JNI_ABORT);
    return (jlong) (intptr_t) t;
}

JNIEXPORT void JNICALL Java_com_qualevik_face_authentication_DaonFaceV3Template_closeJNI(JNIEnv *env, jobject self, jlong ptr) {
    free((void *) (intptr_t) ptr);
}

JNIEXPORT jboolean JNICALL Java_com_qualevik_face_authentication_DaonFaceV3Template_isEmptyJNI(JNIEnv *env, jobject self, jlong ptr) {
    return ptr == 0;
}

JNIEXPORT jint JNICALL Java_com_qualevik_face_authentication_DaonFaceV3Template_versionJNI(JNIEnv *env, jobject self, jlong ptr) {
    if (!ptr) { throw_v3(env, 1730734376, "Template is empty"); return 0; }
    return ((Template *) (intptr_t) ptr)->version;
}

JNIEXPORT jbyteArray JNICALL Java_com_qualevik_face_authentication_DaonFaceV3Template_serialiseJNI(JNIEnv *env, jobject self, jlong ptr) {
    if (!ptr) { throw_v3(env, 1730734376, "Template is empty"); return NULL; }
    jbyteArray out = (*env)->NewByteArray(env, sizeof(Template));
    (*env)->SetByteArrayRegion(env, out, 0, sizeof(Template), (jbyte *) (intptr_t) ptr);
    return out;
}

JNIEXPORT jlong JNICALL Java_com_qualevik_face_authentication_DaonFaceV3Template_deserialiseJNI(JNIEnv *env, jobject self, jbyteArray data) {
    if (data == NULL || (*env)->GetArrayLength(env, data) != sizeof(Template)) {
        throw_v3(env, 1116948594, "Invalid template data");
        return 0;
    }
    Template *t = malloc(sizeof(Template));
    (*env)->GetByteArrayRegion(env, data, 0, sizeof(Template), (jbyte *) t);
    return (jlong) (intptr_t) t;
}

JNIEXPORT jfloat JNICALL Java_com_qualevik_face_authentication_DaonFaceV3Template_matchJNI(JNIEnv *env, jclass cls, jlong a, jlong b) {
    if (!a || !b) { throw_v3(env, 1730734376, "Template is empty"); return 0; }
    Template *first = (Template *) (intptr_t) a, *second = (Template *) (intptr_t) b;
    double dot = 0;
    for (int i = 0; i < LEN; i++) dot += first->values[i] * second->values[i];
    double score = (dot + 1.0) / 2.0;
    return (jfloat) (score < 0 ? 0 : (score > 1 ? 1 : score));
}
