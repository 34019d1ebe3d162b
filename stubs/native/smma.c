/*
 * Stand-in for the native library libsmma.so behind com.veldenia.smma.smmaJNI (the SWIG bindings
 * of a face and voice recogniser that is not rebuilt here). One engine object stands behind
 * MultiEnroller, MultiRecognizer and Recognizer (the upcasts return the same address); its face and
 * voice states are members of it.
 * - Modes are flags: audio 1, image 2. Loading models records their names; a name with "voice" or
 *   "audio" adds the audio mode, any other the image mode; a name with "liveness" turns face
 *   liveness on. Metadata "key=value" pairs (addMetadata) set modes, securityLevel and
 *   livenessType too.
 * - An image frame (mode 2) gives light status from its mean luminance, face status from its
 *   contrast, liveness from the change against the previous frame, and a template: the luminance
 *   on an 8x8 grid, normalised to zero mean and unit length.
 * - With no enrollment loaded, an enroller averages frames into the enrollment of the current
 *   user, done after ENROLL_FRAMES frames with a face (MultiAuthenticator only matches). With one loaded, each template is compared with it
 *   (correlation mapped to 0..100) against a threshold that rises with the security level.
 * - An audio frame (mode 1) counts endpoints: speech (16-bit samples above an energy level)
 *   followed by silence.
 * - Enrollments are bytes: "SMMA", mode, version, then the template as 64 floats.
 * Errors are thrown as java.lang.RuntimeException, as SWIG does for native exceptions.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>
#include <unistd.h>

#define GRID 8
#define LEN (GRID * GRID)
#define ENROLL_FRAMES 3
#define MAX_USERS 16
#define MAX_PROPS 16
#define MAX_MODELS 16
#define MAX_MODES 8
#define HEADER 6
#define ENROLLMENT_SIZE (HEADER + LEN * 4)

typedef struct Engine Engine;

typedef struct {
    Engine *engine;          /* first member: the base RecognizerState address is the state's */
    int mode;
    int faceStatus, lightStatus, livenessResult, sessionLivenessResult;
    long numEndpoints;
    int inSpeech;
} State;

typedef struct { char key[64]; char value[256]; } Property;

typedef struct {
    char name[128];
    Property props[MAX_PROPS];
    int propCount;
    int hasTemplate[MAX_MODES];
    float template[MAX_MODES][LEN];
} User;

struct Engine {
    int authenticator;
    int started;
    int modes;
    int livenessType;
    char models[MAX_MODELS][128];
    int modelCount;
    long modelSizes[MAX_MODELS];
    int securityLevel;
    long maxTemplates[MAX_MODES];
    int useHardwareAcceleration;
    char accelerationPlugin[128];
    char logPath[512], authStatePath[512], sessionLogPath[600];
    int sessionCount;
    char metadata[2048];
    char currUser[128];
    User users[MAX_USERS];
    int userCount;
    /* enrollment being built or loaded */
    float enrollment[LEN];
    int enrollmentMode;
    int enrollmentFrames;
    int enrollmentLoaded;
    int lastScore;
    /* last frame */
    float features[LEN];
    int hasFeatures;
    float previous[LEN];
    int hasPrevious;
    unsigned char *media;
    int mediaLength;
    State face, voice;
};

typedef struct {
    int mode;
    long long timestamp;
    int width, height;
    unsigned char *bytes;
    int length;
} Data;

typedef struct { int height, width, format, mirrored, orientation; } Descriptor;
typedef struct { char tag[256]; } Metadata;
typedef struct { float template[LEN]; } Adaptation;

static void throw_runtime(JNIEnv *env, const char *message) {
    jclass c = (*env)->FindClass(env, "java/lang/RuntimeException");
    if (c) (*env)->ThrowNew(env, c, message);
}

static const char *chars(JNIEnv *env, jstring s) {
    return s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
}

static void release(JNIEnv *env, jstring s, const char *c) {
    if (s && c) (*env)->ReleaseStringUTFChars(env, s, c);
}

static void copy_string(JNIEnv *env, char *dst, size_t size, jstring s) {
    const char *c = chars(env, s);
    snprintf(dst, size, "%s", c ? c : "");
    release(env, s, c);
}

static jobjectArray string_array(JNIEnv *env, char **values, int count) {
    jobjectArray a = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int i = 0; i < count; i++) (*env)->SetObjectArrayElement(env, a, i, (*env)->NewStringUTF(env, values[i]));
    return a;
}

static jbyteArray byte_array(JNIEnv *env, const unsigned char *bytes, int length) {
    jbyteArray a = (*env)->NewByteArray(env, length);
    (*env)->SetByteArrayRegion(env, a, 0, length, (const jbyte *) bytes);
    return a;
}

static unsigned char *read_bytes(JNIEnv *env, jbyteArray array, int *length) {
    if (!array) { *length = 0; return NULL; }
    *length = (*env)->GetArrayLength(env, array);
    unsigned char *b = malloc(*length ? *length : 1);
    (*env)->GetByteArrayRegion(env, array, 0, *length, (jbyte *) b);
    return b;
}

static unsigned char *read_file(const char *path, int *length) {
    *length = 0;
    FILE *f = path ? fopen(path, "rb") : NULL;
    if (!f) return NULL;
    fseek(f, 0, SEEK_END);
    long size = ftell(f);
    fseek(f, 0, SEEK_SET);
    unsigned char *b = malloc(size ? size : 1);
    *length = (int) fread(b, 1, size, f);
    fclose(f);
    return b;
}

static int write_file(const char *path, const unsigned char *bytes, int length) {
    FILE *f = path ? fopen(path, "wb") : NULL;
    if (!f) return 0;
    fwrite(bytes, 1, length, f);
    fclose(f);
    return 1;
}

static void normalise(float *t) {
    float mean = 0, norm = 0;
    for (int i = 0; i < LEN; i++) mean += t[i];
    mean /= LEN;
    for (int i = 0; i < LEN; i++) { t[i] -= mean; norm += t[i] * t[i]; }
    norm = sqrtf(norm);
    for (int i = 0; i < LEN; i++) t[i] = norm > 0 ? t[i] / norm : 0;
}

static int score(const float *a, const float *b) {
    float c = 0;
    for (int i = 0; i < LEN; i++) c += a[i] * b[i];
    int s = (int) lroundf((c + 1) * 50);
    return s < 0 ? 0 : (s > 100 ? 100 : s);
}

static void encode(const float *t, int mode, unsigned char *out) {
    memcpy(out, "SMMA", 4);
    out[4] = (unsigned char) mode;
    out[5] = 1;
    memcpy(out + HEADER, t, LEN * 4);
}

static int decode(const unsigned char *in, int length, float *t, int *mode) {
    if (!in || length != ENROLLMENT_SIZE || memcmp(in, "SMMA", 4) != 0) return 0;
    *mode = in[4];
    memcpy(t, in + HEADER, LEN * 4);
    return 1;
}

static User *find_user(Engine *e, const char *name, int create) {
    for (int i = 0; i < e->userCount; i++) if (strcmp(e->users[i].name, name) == 0) return &e->users[i];
    if (!create || e->userCount == MAX_USERS) return NULL;
    User *u = &e->users[e->userCount++];
    memset(u, 0, sizeof(User));
    snprintf(u->name, sizeof(u->name), "%s", name);
    return u;
}

static int mode_index(int mode) {
    return mode < 0 || mode >= MAX_MODES ? 0 : mode;
}

static int threshold(Engine *e) {
    return 50 + 7 * e->securityLevel;
}

static void image_template(const Data *d, float *t, float *mean, float *deviation) {
    int w = d->width, h = d->height;
    if (w <= 0 || h <= 0 || w * h > d->length) { w = d->length; h = 1; }
    double sum = 0, squares = 0;
    float cells[LEN] = {0};
    int counts[LEN] = {0};
    for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
            int v = d->bytes[y * w + x];
            int cell = (y * GRID / h) * GRID + (x * GRID / w);
            cells[cell] += v;
            counts[cell]++;
            sum += v;
            squares += (double) v * v;
        }
    }
    int n = w * h > 0 ? w * h : 1;
    *mean = (float) (sum / n);
    *deviation = (float) sqrt(fmax(0, squares / n - (sum / n) * (sum / n)));
    for (int i = 0; i < LEN; i++) t[i] = counts[i] ? cells[i] / counts[i] : 0;
    normalise(t);
}

static void process_image(Engine *e, Data *d) {
    float t[LEN], mean, deviation;
    image_template(d, t, &mean, &deviation);
    State *s = &e->face;
    s->lightStatus = mean < 40 ? 0 : (mean > 215 ? 2 : 1);
    s->faceStatus = deviation >= 12 ? 1 : 0;
    if (e->hasPrevious && s->faceStatus) {
        float change = 0;
        for (int i = 0; i < LEN; i++) change += fabsf(t[i] - e->previous[i]);
        s->livenessResult = change > 0.001f ? 1 : 0;
        if (s->livenessResult) s->sessionLivenessResult = 1;
    } else {
        s->livenessResult = 2;
    }
    memcpy(e->previous, t, sizeof(t));
    e->hasPrevious = 1;
    memcpy(e->features, t, sizeof(t));
    e->hasFeatures = 1;
    free(e->media);
    e->media = malloc(d->length ? d->length : 1);
    memcpy(e->media, d->bytes, d->length);
    e->mediaLength = d->length;
    if (!s->faceStatus) return;
    if (e->enrollmentLoaded) {
        e->lastScore = score(e->enrollment, t);
        return;
    }
    if (e->authenticator) return;
    for (int i = 0; i < LEN; i++) e->enrollment[i] = (e->enrollment[i] * e->enrollmentFrames + t[i]) / (e->enrollmentFrames + 1);
    e->enrollmentFrames++;
    e->enrollmentMode = 2;
    if (e->enrollmentFrames == ENROLL_FRAMES && e->currUser[0]) {
        User *u = find_user(e, e->currUser, 1);
        if (u) {
            memcpy(u->template[2], e->enrollment, sizeof(e->enrollment));
            normalise(u->template[2]);
            u->hasTemplate[2] = 1;
        }
    }
}

static void process_audio(Engine *e, Data *d) {
    State *s = &e->voice;
    int samples = d->length / 2, chunk = 160;
    for (int start = 0; start + chunk <= samples; start += chunk) {
        double energy = 0;
        for (int i = start; i < start + chunk; i++) {
            int16_t v = (int16_t) (d->bytes[2 * i] | (d->bytes[2 * i + 1] << 8));
            energy += (double) v * v;
        }
        int speech = sqrt(energy / chunk) > 500;
        if (s->inSpeech && !speech) s->numEndpoints++;
        s->inSpeech = speech;
    }
}

static void load_models(JNIEnv *env, Engine *e, jobjectArray files) {
    e->modelCount = 0;
    int n = files ? (*env)->GetArrayLength(env, files) : 0;
    for (int i = 0; i < n && e->modelCount < MAX_MODELS; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, files, i);
        const char *path = chars(env, s);
        if (!path) continue;
        if (access(path, R_OK) != 0) {
            char message[700];
            snprintf(message, sizeof(message), "Cannot read model file %s", path);
            release(env, s, path);
            throw_runtime(env, message);
            return;
        }
        const char *base = strrchr(path, '/');
        base = base ? base + 1 : path;
        snprintf(e->models[e->modelCount], 128, "%s", base);
        int length;
        unsigned char *b = read_file(path, &length);
        free(b);
        e->modelSizes[e->modelCount++] = length;
        e->modes |= (strstr(base, "voice") || strstr(base, "audio")) ? 1 : 2;
        if (strstr(base, "liveness")) e->livenessType = 1;
        release(env, s, path);
    }
}

static int load_enrollment(JNIEnv *env, Engine *e, const unsigned char *bytes, int length) {
    int mode;
    if (!decode(bytes, length, e->enrollment, &mode)) {
        throw_runtime(env, "Invalid enrollment");
        return 0;
    }
    e->enrollmentMode = mode;
    e->enrollmentLoaded = 1;
    e->enrollmentFrames = ENROLL_FRAMES;
    return 1;
}

static jbyteArray regenerate(JNIEnv *env, Engine *e, jobjectArray files, const unsigned char *enrollment, int enrollmentLength,
                             const unsigned char *media, int mediaLength) {
    load_models(env, e, files);
    if ((*env)->ExceptionCheck(env)) return NULL;
    float old[LEN];
    int mode;
    if (!decode(enrollment, enrollmentLength, old, &mode) || !media || mediaLength == 0) {
        throw_runtime(env, "Cannot regenerate: invalid enrollment or media");
        return NULL;
    }
    Data d = { mode, 0, 0, 0, (unsigned char *) media, mediaLength };
    float t[LEN], mean, deviation;
    image_template(&d, t, &mean, &deviation);
    unsigned char out[ENROLLMENT_SIZE];
    encode(t, mode, out);
    return byte_array(env, out, ENROLLMENT_SIZE);
}

static int metadata_int(const char *metadata, const char *key, int fallback) {
    char pattern[80];
    snprintf(pattern, sizeof(pattern), "%s=", key);
    for (const char *p = strstr(metadata, pattern); p; p = strstr(p + 1, pattern)) {
        if (p == metadata || p[-1] == ';' || p[-1] == '=') {
            if (strncmp(p + strlen(pattern), "true", 4) == 0) return 1;
            if (strncmp(p + strlen(pattern), "false", 5) == 0) return 0;
            return atoi(p + strlen(pattern));
        }
    }
    return fallback;
}

static Engine *new_engine(int authenticator) {
    Engine *e = calloc(1, sizeof(Engine));
    e->authenticator = authenticator;
    e->face.engine = e;
    e->face.mode = 2;
    e->face.livenessResult = 2;
    e->voice.engine = e;
    e->voice.mode = 1;
    e->securityLevel = 3;
    for (int i = 0; i < MAX_MODES; i++) e->maxTemplates[i] = ENROLL_FRAMES;
    return e;
}

#define ENGINE(p) ((Engine *) (intptr_t) (p))
#define STATE(p) ((State *) (intptr_t) (p))
#define DATA(p) ((Data *) (intptr_t) (p))

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_FaceRecognizerState_1SWIGUpcast(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_FaceRecognizerState_1getFaceStatus(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_FaceRecognizerState_1getLightStatus(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_FaceRecognizerState_1getLivenessResult(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_FaceRecognizerState_1getLivenessType(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_FaceRecognizerState_1getSessionLivenessResult(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_ImageContainer_1SWIGUpcast(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiAuthenticator_1SWIGUpcast(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1SWIGUpcast(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1adapt(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jstring jarg3, jlong jarg4, jobject jarg4_);
JNIEXPORT jboolean JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1canAdapt(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jstring jarg3, jlong jarg4, jobject jarg4_);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1deleteEnrollmentFile(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jstring jarg3, jstring jarg4);
JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1getCurrUser(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jbyteArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1getEnrollment(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jbyteArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1getEnrollmentFile(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jstring jarg3, jstring jarg4);
JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1getEnrollmentFilenames(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jstring jarg3);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1getMaxTemplates(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2);
JNIEXPORT jbyteArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1getMedia(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jboolean JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1isEnrollmentDone(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1loadMedia_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1loadMedia_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1load_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jlong jarg3);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1load_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jbyteArray jarg3);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1load_1_1SWIG_12(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jstring jarg3);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1regenerate_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jstring jarg3, jstring jarg4, jstring jarg5);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1regenerate_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jstring jarg3, jstring jarg4);
JNIEXPORT jbyteArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1regenerate_1_1SWIG_12(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jbyteArray jarg3, jbyteArray jarg4, jstring jarg5);
JNIEXPORT jbyteArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1regenerate_1_1SWIG_13(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jbyteArray jarg3, jbyteArray jarg4);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1save(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1saveMedia(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1setCurrUser(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1setMaxTemplates(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jlong jarg3);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1setSecurityLevel(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1setUserProperty(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jstring jarg3, jstring jarg4);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1start(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1stop(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1unEnrollUser(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1SWIGUpcast(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1addMetadata(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jstring jarg3);
JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1canLoad_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jstring jarg3);
JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1canLoad_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jbyteArray jarg3);
JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getAuthStatePath(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getEnrollmentModelTypes_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2);
JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getEnrollmentModelTypes_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2);
JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getEnrollmentModelVersions_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2);
JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getEnrollmentModelVersions_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getFaceRecognizerState(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getFeatures(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2);
JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getHardwareAccelerationScheme(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getLoadedModelTypes(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getLoadedModelVersions(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getLogPath(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getModes(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getPlugins(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getSessionLogPath(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getSessionMetadata(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jboolean JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getUseHardwareAcceleration(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getUserProperty(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jstring jarg3);
JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getUsers(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getVoiceRecognizerState(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jboolean JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1isStarted(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1loadEnrollment_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jboolean jarg3);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1loadEnrollment_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1loadEnrollment_1_1SWIG_12(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2, jboolean jarg3);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1loadEnrollment_1_1SWIG_13(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1load_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jstring jarg3);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1load_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jbyteArray jarg3);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1processData(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jlong jarg3, jobject jarg3_);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1setAuthStatePath(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1setLogPath(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1setUseHardwareAcceleration_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jboolean jarg2, jstring jarg3);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1setUseHardwareAcceleration_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jboolean jarg2);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1start(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1stop(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jboolean JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1usesMode(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2);
JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_RecognizerState_1getMaxEnrollments(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jboolean JNICALL Java_com_veldenia_smma_smmaJNI_Recognizer_1isStarted(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_Recognizer_1start(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_Recognizer_1stop(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_SourceMetadata_1getTag(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_SourceMetadata_1toString(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_VoiceRecognizerState_1SWIGUpcast(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_VoiceRecognizerState_1getNumEndpoints(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT jboolean JNICALL Java_com_veldenia_smma_smmaJNI_VoiceRecognizerState_1isDone(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1AdaptationData(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1DataContainer(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1FaceRecognizerState(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1ImageContainer(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1ImageDescriptor(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1MultiAuthenticator(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1MultiEnroller(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1MultiRecognizer(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1Recognizer(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1RecognizerState(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1SourceMetadata(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1VoiceRecognizerState(JNIEnv *env, jclass cls, jlong jarg1);
JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_getVersion(JNIEnv *env, jclass cls);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_makeImageContainer(JNIEnv *env, jclass cls, jlong jarg1, jbyteArray jarg2, jlong jarg3, jobject jarg3_);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_new_1ImageDescriptor(JNIEnv *env, jclass cls, jint jarg1, jint jarg2, jint jarg3, jboolean jarg4, jint jarg5);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_new_1MultiAuthenticator(JNIEnv *env, jclass cls);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_new_1MultiEnroller(JNIEnv *env, jclass cls);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_new_1SourceMetadata_1_1SWIG_10(JNIEnv *env, jclass cls, jstring jarg1);
JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_new_1SourceMetadata_1_1SWIG_11(JNIEnv *env, jclass cls);

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_FaceRecognizerState_1SWIGUpcast(JNIEnv *env, jclass cls, jlong jarg1) {
    return jarg1;
}

JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_FaceRecognizerState_1getFaceStatus(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return STATE(jarg1)->faceStatus;
}

JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_FaceRecognizerState_1getLightStatus(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return STATE(jarg1)->lightStatus;
}

JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_FaceRecognizerState_1getLivenessResult(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return STATE(jarg1)->livenessResult;
}

JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_FaceRecognizerState_1getLivenessType(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return STATE(jarg1)->engine->livenessType;
}

JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_FaceRecognizerState_1getSessionLivenessResult(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return STATE(jarg1)->sessionLivenessResult;
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_ImageContainer_1SWIGUpcast(JNIEnv *env, jclass cls, jlong jarg1) {
    return jarg1;
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiAuthenticator_1SWIGUpcast(JNIEnv *env, jclass cls, jlong jarg1) {
    return jarg1;
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1SWIGUpcast(JNIEnv *env, jclass cls, jlong jarg1) {
    return jarg1;
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1adapt(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jstring jarg3, jlong jarg4, jobject jarg4_) {
    Engine *e = ENGINE(jarg1);
    const char *name = chars(env, jarg3);
    User *u = name ? find_user(e, name, 0) : NULL;
    int m = mode_index(jarg2);
    release(env, jarg3, name);
    if (!u || !u->hasTemplate[m] || !jarg4) { throw_runtime(env, "Nothing to adapt"); return; }
    Adaptation *a = (Adaptation *) (intptr_t) jarg4;
    for (int i = 0; i < LEN; i++) u->template[m][i] = (u->template[m][i] * 3 + a->template[i]) / 4;
    normalise(u->template[m]);
}

JNIEXPORT jboolean JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1canAdapt(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jstring jarg3, jlong jarg4, jobject jarg4_) {
    Engine *e = ENGINE(jarg1);
    const char *name = chars(env, jarg3);
    User *u = name ? find_user(e, name, 0) : NULL;
    release(env, jarg3, name);
    if (!u || !u->hasTemplate[mode_index(jarg2)] || !jarg4) return JNI_FALSE;
    return score(u->template[mode_index(jarg2)], ((Adaptation *) (intptr_t) jarg4)->template) >= threshold(e);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1deleteEnrollmentFile(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jstring jarg3, jstring jarg4) {
    Engine *e = ENGINE(jarg1);
    const char *name = chars(env, jarg3);
    User *u = name ? find_user(e, name, 0) : NULL;
    release(env, jarg3, name);
    if (u) u->hasTemplate[mode_index(jarg2)] = 0;
}

JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1getCurrUser(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return (*env)->NewStringUTF(env, ENGINE(jarg1)->currUser);
}

JNIEXPORT jbyteArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1getEnrollment(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    Engine *e = ENGINE(jarg1);
    if (e->enrollmentFrames < ENROLL_FRAMES) { throw_runtime(env, "Enrollment is not done"); return NULL; }
    float t[LEN];
    memcpy(t, e->enrollment, sizeof(t));
    normalise(t);
    unsigned char out[ENROLLMENT_SIZE];
    encode(t, e->enrollmentMode, out);
    return byte_array(env, out, ENROLLMENT_SIZE);
}

JNIEXPORT jbyteArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1getEnrollmentFile(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jstring jarg3, jstring jarg4) {
    Engine *e = ENGINE(jarg1);
    const char *name = chars(env, jarg3);
    User *u = name ? find_user(e, name, 0) : NULL;
    release(env, jarg3, name);
    int m = mode_index(jarg2);
    if (!u || !u->hasTemplate[m]) { throw_runtime(env, "No enrollment file"); return NULL; }
    unsigned char out[ENROLLMENT_SIZE];
    encode(u->template[m], m, out);
    return byte_array(env, out, ENROLLMENT_SIZE);
}

JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1getEnrollmentFilenames(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jstring jarg3) {
    Engine *e = ENGINE(jarg1);
    const char *name = chars(env, jarg3);
    User *u = name ? find_user(e, name, 0) : NULL;
    int m = mode_index(jarg2);
    char filename[160];
    char *values[1] = { filename };
    int count = 0;
    if (u && u->hasTemplate[m]) { snprintf(filename, sizeof(filename), "%s_%d.enr", u->name, m); count = 1; }
    release(env, jarg3, name);
    return string_array(env, values, count);
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1getMaxTemplates(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
    return ENGINE(jarg1)->maxTemplates[mode_index(jarg2)];
}

JNIEXPORT jbyteArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1getMedia(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    Engine *e = ENGINE(jarg1);
    return byte_array(env, e->media, e->mediaLength);
}

JNIEXPORT jboolean JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1isEnrollmentDone(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return ENGINE(jarg1)->enrollmentFrames >= ENROLL_FRAMES;
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1loadMedia_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
    Engine *e = ENGINE(jarg1);
    const char *path = chars(env, jarg2);
    int length;
    unsigned char *b = read_file(path, &length);
    release(env, jarg2, path);
    if (!b) { throw_runtime(env, "Cannot read media"); return; }
    free(e->media);
    e->media = b;
    e->mediaLength = length;
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1loadMedia_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2) {
    Engine *e = ENGINE(jarg1);
    free(e->media);
    e->media = read_bytes(env, jarg2, &e->mediaLength);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1load_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jlong jarg3) {
    load_models(env, ENGINE(jarg1), jarg2);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1load_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jbyteArray jarg3) {
    Engine *e = ENGINE(jarg1);
    load_models(env, e, jarg2);
    if ((*env)->ExceptionCheck(env) || !jarg3) return;
    int length;
    unsigned char *b = read_bytes(env, jarg3, &length);
    load_enrollment(env, e, b, length);
    free(b);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1load_1_1SWIG_12(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jstring jarg3) {
    Engine *e = ENGINE(jarg1);
    load_models(env, e, jarg2);
    if ((*env)->ExceptionCheck(env) || !jarg3) return;
    const char *path = chars(env, jarg3);
    int length;
    unsigned char *b = read_file(path, &length);
    release(env, jarg3, path);
    if (b) load_enrollment(env, e, b, length);
    free(b);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1regenerate_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jstring jarg3, jstring jarg4, jstring jarg5) {
    Engine *e = ENGINE(jarg1);
    const char *out = chars(env, jarg3), *mediaPath = chars(env, jarg4);
    int enrollmentLength, mediaLength;
    unsigned char *enrollment = read_file(out, &enrollmentLength), *media = read_file(mediaPath, &mediaLength);
    jbyteArray result = regenerate(env, e, jarg2, enrollment, enrollmentLength, media, mediaLength);
    if (result) {
        int length;
        unsigned char *b = read_bytes(env, result, &length);
        write_file(out, b, length);
        free(b);
    }
    if (jarg5) { const char *m = chars(env, jarg5); snprintf(e->metadata, sizeof(e->metadata), "%s", m); release(env, jarg5, m); }
    free(enrollment);
    free(media);
    release(env, jarg3, out);
    release(env, jarg4, mediaPath);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1regenerate_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jstring jarg3, jstring jarg4) {
    Java_com_veldenia_smma_smmaJNI_MultiEnroller_1regenerate_1_1SWIG_10(env, cls, jarg1, jarg1_, jarg2, jarg3, jarg4, NULL);
}

JNIEXPORT jbyteArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1regenerate_1_1SWIG_12(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jbyteArray jarg3, jbyteArray jarg4, jstring jarg5) {
    Engine *e = ENGINE(jarg1);
    int enrollmentLength, mediaLength;
    unsigned char *enrollment = read_bytes(env, jarg3, &enrollmentLength), *media = read_bytes(env, jarg4, &mediaLength);
    jbyteArray result = regenerate(env, e, jarg2, enrollment, enrollmentLength, media, mediaLength);
    if (jarg5) { const char *m = chars(env, jarg5); snprintf(e->metadata, sizeof(e->metadata), "%s", m); release(env, jarg5, m); }
    free(enrollment);
    free(media);
    return result;
}

JNIEXPORT jbyteArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1regenerate_1_1SWIG_13(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jbyteArray jarg3, jbyteArray jarg4) {
    return Java_com_veldenia_smma_smmaJNI_MultiEnroller_1regenerate_1_1SWIG_12(env, cls, jarg1, jarg1_, jarg2, jarg3, jarg4, NULL);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1save(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
    jbyteArray enrollment = Java_com_veldenia_smma_smmaJNI_MultiEnroller_1getEnrollment(env, cls, jarg1, jarg1_);
    if (!enrollment) return;
    const char *path = chars(env, jarg2);
    int length;
    unsigned char *b = read_bytes(env, enrollment, &length);
    if (!write_file(path, b, length)) throw_runtime(env, "Cannot write enrollment");
    free(b);
    release(env, jarg2, path);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1saveMedia(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
    Engine *e = ENGINE(jarg1);
    const char *path = chars(env, jarg2);
    if (!write_file(path, e->media, e->mediaLength)) throw_runtime(env, "Cannot write media");
    release(env, jarg2, path);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1setCurrUser(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
    copy_string(env, ENGINE(jarg1)->currUser, sizeof(ENGINE(jarg1)->currUser), jarg2);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1setMaxTemplates(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jlong jarg3) {
    ENGINE(jarg1)->maxTemplates[mode_index(jarg2)] = jarg3;
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1setSecurityLevel(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
    ENGINE(jarg1)->securityLevel = jarg2;
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1setUserProperty(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jstring jarg3, jstring jarg4) {
    Engine *e = ENGINE(jarg1);
    const char *name = chars(env, jarg2), *key = chars(env, jarg3);
    User *u = name ? find_user(e, name, 1) : NULL;
    Property *p = NULL;
    for (int i = 0; u && key && i < u->propCount; i++) if (strcmp(u->props[i].key, key) == 0) p = &u->props[i];
    if (!p && u && key && u->propCount < MAX_PROPS) { p = &u->props[u->propCount++]; snprintf(p->key, sizeof(p->key), "%s", key); }
    if (p) copy_string(env, p->value, sizeof(p->value), jarg4);
    release(env, jarg2, name);
    release(env, jarg3, key);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1start(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1start(env, cls, jarg1, jarg1_);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1stop(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    ENGINE(jarg1)->started = 0;
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiEnroller_1unEnrollUser(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
    Engine *e = ENGINE(jarg1);
    const char *name = chars(env, jarg2);
    User *u = name ? find_user(e, name, 0) : NULL;
    release(env, jarg2, name);
    if (!u) return;
    int index = (int) (u - e->users);
    memmove(&e->users[index], &e->users[index + 1], (e->userCount - index - 1) * sizeof(User));
    e->userCount--;
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1SWIGUpcast(JNIEnv *env, jclass cls, jlong jarg1) {
    return jarg1;
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1addMetadata(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jstring jarg3) {
    Engine *e = ENGINE(jarg1);
    const char *plugin = chars(env, jarg2), *metadata = chars(env, jarg3);
    size_t used = strlen(e->metadata);
    snprintf(e->metadata + used, sizeof(e->metadata) - used, "%s%s=%s", used ? ";" : "", plugin ? plugin : "", metadata ? metadata : "");
    e->modes |= metadata_int(e->metadata, "modes", 0);
    e->securityLevel = metadata_int(e->metadata, "securityLevel", e->securityLevel);
    e->livenessType = metadata_int(e->metadata, "livenessType", e->livenessType);
    release(env, jarg2, plugin);
    release(env, jarg3, metadata);
}

JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1canLoad_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jstring jarg3) {
    int n = jarg2 ? (*env)->GetArrayLength(env, jarg2) : 0, problems = 0;
    for (int i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, jarg2, i);
        const char *path = chars(env, s);
        if (!path || access(path, R_OK) != 0) problems++;
        release(env, s, path);
    }
    const char *path = chars(env, jarg3);
    int length, mode;
    float t[LEN];
    unsigned char *b = read_file(path, &length);
    if (path && !decode(b, length, t, &mode)) problems++;
    free(b);
    release(env, jarg3, path);
    return problems;
}

JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1canLoad_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jbyteArray jarg3) {
    int n = jarg2 ? (*env)->GetArrayLength(env, jarg2) : 0, problems = 0;
    for (int i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, jarg2, i);
        const char *path = chars(env, s);
        if (!path || access(path, R_OK) != 0) problems++;
        release(env, s, path);
    }
    int length, mode;
    float t[LEN];
    unsigned char *b = read_bytes(env, jarg3, &length);
    if (jarg3 && !decode(b, length, t, &mode)) problems++;
    free(b);
    return problems;
}

JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getAuthStatePath(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return (*env)->NewStringUTF(env, ENGINE(jarg1)->authStatePath);
}

JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getEnrollmentModelTypes_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
    const char *path = chars(env, jarg2);
    int length;
    unsigned char *b = read_file(path, &length);
    release(env, jarg2, path);
    jbyteArray a = b ? byte_array(env, b, length) : NULL;
    free(b);
    if (!a) { throw_runtime(env, "Cannot read enrollment"); return NULL; }
    return Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getEnrollmentModelTypes_1_1SWIG_11(env, cls, jarg1, jarg1_, a);
}

JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getEnrollmentModelTypes_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2) {
    int length, mode;
    float t[LEN];
    unsigned char *b = read_bytes(env, jarg2, &length);
    int ok = decode(b, length, t, &mode);
    free(b);
    if (!ok) { throw_runtime(env, "Invalid enrollment"); return NULL; }
    char *values[1] = { mode == 1 ? "voice" : "face" };
    return string_array(env, values, 1);
}

JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getEnrollmentModelVersions_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
    const char *path = chars(env, jarg2);
    int length;
    unsigned char *b = read_file(path, &length);
    release(env, jarg2, path);
    jbyteArray a = b ? byte_array(env, b, length) : NULL;
    free(b);
    if (!a) { throw_runtime(env, "Cannot read enrollment"); return NULL; }
    return Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getEnrollmentModelVersions_1_1SWIG_11(env, cls, jarg1, jarg1_, a);
}

JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getEnrollmentModelVersions_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2) {
    int length;
    unsigned char *b = read_bytes(env, jarg2, &length);
    int ok = b && length == ENROLLMENT_SIZE && memcmp(b, "SMMA", 4) == 0;
    char version[8];
    if (ok) snprintf(version, sizeof(version), "%d", b[5]);
    free(b);
    if (!ok) { throw_runtime(env, "Invalid enrollment"); return NULL; }
    char *values[1] = { version };
    return string_array(env, values, 1);
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getFaceRecognizerState(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return (jlong) (intptr_t) &ENGINE(jarg1)->face;
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getFeatures(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
    Engine *e = ENGINE(jarg1);
    if (!e->hasFeatures || jarg2 != 2) return 0;
    Data *d = calloc(1, sizeof(Data));
    d->mode = jarg2;
    d->length = LEN * 4;
    d->bytes = malloc(d->length);
    memcpy(d->bytes, e->features, d->length);
    return (jlong) (intptr_t) d;
}

JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getHardwareAccelerationScheme(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    Engine *e = ENGINE(jarg1);
    return (*env)->NewStringUTF(env, e->useHardwareAcceleration ? (e->accelerationPlugin[0] ? e->accelerationPlugin : "gpu") : "cpu");
}

JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getLoadedModelTypes(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    Engine *e = ENGINE(jarg1);
    char *values[MAX_MODELS];
    for (int i = 0; i < e->modelCount; i++) values[i] = e->models[i];
    return string_array(env, values, e->modelCount);
}

JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getLoadedModelVersions(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    Engine *e = ENGINE(jarg1);
    char versions[MAX_MODELS][24];
    char *values[MAX_MODELS];
    for (int i = 0; i < e->modelCount; i++) { snprintf(versions[i], 24, "%ld", e->modelSizes[i]); values[i] = versions[i]; }
    return string_array(env, values, e->modelCount);
}

JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getLogPath(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return (*env)->NewStringUTF(env, ENGINE(jarg1)->logPath);
}

JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getModes(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return ENGINE(jarg1)->modes;
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getPlugins(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return jarg1;
}

JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getSessionLogPath(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return (*env)->NewStringUTF(env, ENGINE(jarg1)->sessionLogPath);
}

JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getSessionMetadata(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    Engine *e = ENGINE(jarg1);
    char text[2200];
    snprintf(text, sizeof(text), "%s%sscore=%d", e->metadata, e->metadata[0] ? ";" : "", e->lastScore);
    return (*env)->NewStringUTF(env, text);
}

JNIEXPORT jboolean JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getUseHardwareAcceleration(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return ENGINE(jarg1)->useHardwareAcceleration;
}

JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getUserProperty(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jstring jarg3) {
    Engine *e = ENGINE(jarg1);
    const char *name = chars(env, jarg2), *key = chars(env, jarg3);
    User *u = name ? find_user(e, name, 0) : NULL;
    jstring result = NULL;
    for (int i = 0; u && key && i < u->propCount; i++)
        if (strcmp(u->props[i].key, key) == 0) result = (*env)->NewStringUTF(env, u->props[i].value);
    release(env, jarg2, name);
    release(env, jarg3, key);
    return result ? result : (*env)->NewStringUTF(env, "");
}

JNIEXPORT jobjectArray JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getUsers(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    Engine *e = ENGINE(jarg1);
    char *values[MAX_USERS];
    for (int i = 0; i < e->userCount; i++) values[i] = e->users[i].name;
    return string_array(env, values, e->userCount);
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1getVoiceRecognizerState(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return (jlong) (intptr_t) &ENGINE(jarg1)->voice;
}

JNIEXPORT jboolean JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1isStarted(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return ENGINE(jarg1)->started;
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1loadEnrollment_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jboolean jarg3) {
    const char *path = chars(env, jarg2);
    int length;
    unsigned char *b = read_file(path, &length);
    release(env, jarg2, path);
    if (!b) { throw_runtime(env, "Cannot read enrollment"); return; }
    load_enrollment(env, ENGINE(jarg1), b, length);
    free(b);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1loadEnrollment_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
    Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1loadEnrollment_1_1SWIG_10(env, cls, jarg1, jarg1_, jarg2, JNI_FALSE);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1loadEnrollment_1_1SWIG_12(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2, jboolean jarg3) {
    int length;
    unsigned char *b = read_bytes(env, jarg2, &length);
    load_enrollment(env, ENGINE(jarg1), b, length);
    free(b);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1loadEnrollment_1_1SWIG_13(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2) {
    Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1loadEnrollment_1_1SWIG_12(env, cls, jarg1, jarg1_, jarg2, JNI_FALSE);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1load_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jstring jarg3) {
    Java_com_veldenia_smma_smmaJNI_MultiEnroller_1load_1_1SWIG_12(env, cls, jarg1, jarg1_, jarg2, jarg3);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1load_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2, jbyteArray jarg3) {
    Java_com_veldenia_smma_smmaJNI_MultiEnroller_1load_1_1SWIG_11(env, cls, jarg1, jarg1_, jarg2, jarg3);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1processData(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jlong jarg3, jobject jarg3_) {
    Engine *e = ENGINE(jarg1);
    Data *d = DATA(jarg3);
    if (!d) { throw_runtime(env, "Attempt to dereference null DataContainer"); return; }
    if (!e->started) { throw_runtime(env, "Recognizer is not started"); return; }
    if (jarg2 == 2) process_image(e, d);
    else if (jarg2 == 1) process_audio(e, d);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1setAuthStatePath(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
    copy_string(env, ENGINE(jarg1)->authStatePath, sizeof(ENGINE(jarg1)->authStatePath), jarg2);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1setLogPath(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
    copy_string(env, ENGINE(jarg1)->logPath, sizeof(ENGINE(jarg1)->logPath), jarg2);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1setUseHardwareAcceleration_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jboolean jarg2, jstring jarg3) {
    ENGINE(jarg1)->useHardwareAcceleration = jarg2;
    copy_string(env, ENGINE(jarg1)->accelerationPlugin, sizeof(ENGINE(jarg1)->accelerationPlugin), jarg3);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1setUseHardwareAcceleration_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jboolean jarg2) {
    ENGINE(jarg1)->useHardwareAcceleration = jarg2;
    ENGINE(jarg1)->accelerationPlugin[0] = 0;
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1start(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    Engine *e = ENGINE(jarg1);
    e->started = 1;
    e->sessionCount++;
    e->hasPrevious = 0;
    e->face.sessionLivenessResult = 0;
    e->voice.numEndpoints = 0;
    e->voice.inSpeech = 0;
    snprintf(e->sessionLogPath, sizeof(e->sessionLogPath), "%s/session-%d", e->logPath, e->sessionCount);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1stop(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    ENGINE(jarg1)->started = 0;
}

JNIEXPORT jboolean JNICALL Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1usesMode(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
    return (ENGINE(jarg1)->modes & jarg2) != 0;
}

JNIEXPORT jint JNICALL Java_com_veldenia_smma_smmaJNI_RecognizerState_1getMaxEnrollments(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    State *s = STATE(jarg1);
    return (jint) s->engine->maxTemplates[mode_index(s->mode)];
}

JNIEXPORT jboolean JNICALL Java_com_veldenia_smma_smmaJNI_Recognizer_1isStarted(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return ENGINE(jarg1)->started;
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_Recognizer_1start(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    Java_com_veldenia_smma_smmaJNI_MultiRecognizer_1start(env, cls, jarg1, jarg1_);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_Recognizer_1stop(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    ENGINE(jarg1)->started = 0;
}

JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_SourceMetadata_1getTag(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return (*env)->NewStringUTF(env, ((Metadata *) (intptr_t) jarg1)->tag);
}

JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_SourceMetadata_1toString(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    char text[300];
    snprintf(text, sizeof(text), "SourceMetadata{tag=%s}", ((Metadata *) (intptr_t) jarg1)->tag);
    return (*env)->NewStringUTF(env, text);
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_VoiceRecognizerState_1SWIGUpcast(JNIEnv *env, jclass cls, jlong jarg1) {
    return jarg1;
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_VoiceRecognizerState_1getNumEndpoints(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return STATE(jarg1)->numEndpoints;
}

JNIEXPORT jboolean JNICALL Java_com_veldenia_smma_smmaJNI_VoiceRecognizerState_1isDone(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
    return STATE(jarg1)->numEndpoints > 0;
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1AdaptationData(JNIEnv *env, jclass cls, jlong jarg1) {
    free((void *) (intptr_t) jarg1);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1DataContainer(JNIEnv *env, jclass cls, jlong jarg1) {
    Data *d = DATA(jarg1);
    free(d->bytes);
    free(d);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1FaceRecognizerState(JNIEnv *env, jclass cls, jlong jarg1) {
    (void) jarg1;
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1ImageContainer(JNIEnv *env, jclass cls, jlong jarg1) {
    Java_com_veldenia_smma_smmaJNI_delete_1DataContainer(env, cls, jarg1);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1ImageDescriptor(JNIEnv *env, jclass cls, jlong jarg1) {
    free((void *) (intptr_t) jarg1);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1MultiAuthenticator(JNIEnv *env, jclass cls, jlong jarg1) {
    Java_com_veldenia_smma_smmaJNI_delete_1MultiEnroller(env, cls, jarg1);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1MultiEnroller(JNIEnv *env, jclass cls, jlong jarg1) {
    Engine *e = ENGINE(jarg1);
    free(e->media);
    free(e);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1MultiRecognizer(JNIEnv *env, jclass cls, jlong jarg1) {
    Java_com_veldenia_smma_smmaJNI_delete_1MultiEnroller(env, cls, jarg1);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1Recognizer(JNIEnv *env, jclass cls, jlong jarg1) {
    Java_com_veldenia_smma_smmaJNI_delete_1MultiEnroller(env, cls, jarg1);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1RecognizerState(JNIEnv *env, jclass cls, jlong jarg1) {
    (void) jarg1;
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1SourceMetadata(JNIEnv *env, jclass cls, jlong jarg1) {
    free((void *) (intptr_t) jarg1);
}

JNIEXPORT void JNICALL Java_com_veldenia_smma_smmaJNI_delete_1VoiceRecognizerState(JNIEnv *env, jclass cls, jlong jarg1) {
    (void) jarg1;
}

JNIEXPORT jstring JNICALL Java_com_veldenia_smma_smmaJNI_getVersion(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "smma stand-in 1.0");
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_makeImageContainer(JNIEnv *env, jclass cls, jlong jarg1, jbyteArray jarg2, jlong jarg3, jobject jarg3_) {
    Descriptor *desc = (Descriptor *) (intptr_t) jarg3;
    if (!desc) { throw_runtime(env, "ImageDescriptor is null"); return 0; }
    Data *d = calloc(1, sizeof(Data));
    d->mode = 2;
    d->timestamp = jarg1;
    d->width = desc->width;
    d->height = desc->height;
    d->bytes = read_bytes(env, jarg2, &d->length);
    return (jlong) (intptr_t) d;
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_new_1ImageDescriptor(JNIEnv *env, jclass cls, jint jarg1, jint jarg2, jint jarg3, jboolean jarg4, jint jarg5) {
    Descriptor *d = calloc(1, sizeof(Descriptor));
    d->height = jarg1;
    d->width = jarg2;
    d->format = jarg3;
    d->mirrored = jarg4;
    d->orientation = jarg5;
    return (jlong) (intptr_t) d;
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_new_1MultiAuthenticator(JNIEnv *env, jclass cls) {
    return (jlong) (intptr_t) new_engine(1);
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_new_1MultiEnroller(JNIEnv *env, jclass cls) {
    return (jlong) (intptr_t) new_engine(0);
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_new_1SourceMetadata_1_1SWIG_10(JNIEnv *env, jclass cls, jstring jarg1) {
    Metadata *m = calloc(1, sizeof(Metadata));
    copy_string(env, m->tag, sizeof(m->tag), jarg1);
    return (jlong) (intptr_t) m;
}

JNIEXPORT jlong JNICALL Java_com_veldenia_smma_smmaJNI_new_1SourceMetadata_1_1SWIG_11(JNIEnv *env, jclass cls) {
    return (jlong) (intptr_t) calloc(1, sizeof(Metadata));
}
