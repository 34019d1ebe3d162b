/*
 * Wraps a native recognizer that handles several modes, sitting between Recognizer and the
 * enroller subclass in the wrapper chain. Each method forwards its native address and the Java
 * object to smmaJNI. Modes are passed as plain ints. Getters that return native objects wrap the
 * address with different ownership. getFeatures hands ownership to the caller. The face and voice
 * state and plugin map getters never take ownership, so freeing those results is left to native
 * code.
 */
package com.veldenia.smma;

public class MultiRecognizer extends Recognizer {
  /**
   * This level's own copy of the native address, set from the constructor's argument before any
   * upcast toward Recognizer.
   */
  private transient long swigCPtr;

  public MultiRecognizer(long cPtr, boolean cMemoryOwn) {
    // Recognizer receives the address returned by the upcast call, together with the ownership
    // flag that the whole chain shares.
    super(smmaJNI.MultiRecognizer_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(MultiRecognizer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void addMetadata(String pluginName, String metadata) {
    smmaJNI.MultiRecognizer_addMetadata(swigCPtr, this, pluginName, metadata);
  }

  public int canLoad(String[] inFile, String templateFile) {
    return smmaJNI.MultiRecognizer_canLoad__SWIG_0(swigCPtr, this, inFile, templateFile);
  }

  public int canLoad(String[] inFile, byte[] templateFile) {
    return smmaJNI.MultiRecognizer_canLoad__SWIG_1(swigCPtr, this, inFile, templateFile);
  }

  /**
   * When reached through the subclass's delete, swigCMemOwn is already false, so this only zeroes
   * the address before Recognizer does the same for its copy.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        smmaJNI.delete_MultiRecognizer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public String getAuthStatePath() {
    return smmaJNI.MultiRecognizer_getAuthStatePath(swigCPtr, this);
  }

  public String[] getEnrollmentModelTypes(String inTemplate) {
    return smmaJNI.MultiRecognizer_getEnrollmentModelTypes__SWIG_0(swigCPtr, this, inTemplate);
  }

  public String[] getEnrollmentModelTypes(byte[] inEnrollment) {
    return smmaJNI.MultiRecognizer_getEnrollmentModelTypes__SWIG_1(swigCPtr, this, inEnrollment);
  }

  public String[] getEnrollmentModelVersions(String inTemplate) {
    return smmaJNI.MultiRecognizer_getEnrollmentModelVersions__SWIG_0(swigCPtr, this, inTemplate);
  }

  public String[] getEnrollmentModelVersions(byte[] inEnrollment) {
    return smmaJNI.MultiRecognizer_getEnrollmentModelVersions__SWIG_1(swigCPtr, this, inEnrollment);
  }

  public FaceRecognizerState getFaceRecognizerState() {
    // Ownership false means deleting or collecting the returned wrapper never calls the native
    // delete on the state.
    return new FaceRecognizerState(smmaJNI.MultiRecognizer_getFaceRecognizerState(swigCPtr, this), false);
  }

  public DataContainer getFeatures(int inMode) {
    // A native address of zero becomes null instead of a wrapper around zero. Any other address is
    // wrapped as owned, so the returned DataContainer frees it on delete or finalize.
    long cPtr = smmaJNI.MultiRecognizer_getFeatures(swigCPtr, this, inMode);
    return (cPtr == 0) ? null : new DataContainer(cPtr, true);
  }

  public String getHardwareAccelerationScheme() {
    return smmaJNI.MultiRecognizer_getHardwareAccelerationScheme(swigCPtr, this);
  }

  public String[] getLoadedModelTypes() {
    return smmaJNI.MultiRecognizer_getLoadedModelTypes(swigCPtr, this);
  }

  public String[] getLoadedModelVersions() {
    return smmaJNI.MultiRecognizer_getLoadedModelVersions(swigCPtr, this);
  }

  public String getLogPath() {
    return smmaJNI.MultiRecognizer_getLogPath(swigCPtr, this);
  }

  public int getModes() {
    return smmaJNI.MultiRecognizer_getModes(swigCPtr, this);
  }

  public SWIGTYPE_p_std__mapT_sensory__Mode_std__shared_ptrT_sensory__RecognizerPlugin_t_t getPlugins() {
    // The returned handle holds only an address with no delete, so the caller cannot free the
    // plugin map through it.
    return new SWIGTYPE_p_std__mapT_sensory__Mode_std__shared_ptrT_sensory__RecognizerPlugin_t_t(smmaJNI.MultiRecognizer_getPlugins(swigCPtr, this), false);
  }

  public String getSessionLogPath() {
    return smmaJNI.MultiRecognizer_getSessionLogPath(swigCPtr, this);
  }

  public String getSessionMetadata() {
    return smmaJNI.MultiRecognizer_getSessionMetadata(swigCPtr, this);
  }

  public boolean getUseHardwareAcceleration() {
    return smmaJNI.MultiRecognizer_getUseHardwareAcceleration(swigCPtr, this);
  }

  public String getUserProperty(String username, String key) {
    return smmaJNI.MultiRecognizer_getUserProperty(swigCPtr, this, username, key);
  }

  public String[] getUsers() {
    return smmaJNI.MultiRecognizer_getUsers(swigCPtr, this);
  }

  public VoiceRecognizerState getVoiceRecognizerState() {
    // Like the face state getter, this wraps without ownership, so the returned object never frees
    // native memory.
    return new VoiceRecognizerState(smmaJNI.MultiRecognizer_getVoiceRecognizerState(swigCPtr, this), false);
  }

  public boolean isStarted() {
    return smmaJNI.MultiRecognizer_isStarted(swigCPtr, this);
  }

  public void load(String[] inFile, String templateFile) {
    smmaJNI.MultiRecognizer_load__SWIG_0(swigCPtr, this, inFile, templateFile);
  }

  public void loadEnrollment(String fileName, boolean isLockedFile) {
    smmaJNI.MultiRecognizer_loadEnrollment__SWIG_0(swigCPtr, this, fileName, isLockedFile);
  }

  public void processData(int inMode, DataContainer inData) {
    // inData is passed both as an address and as the object, so the wrapper stays reachable while
    // native code reads it.
    smmaJNI.MultiRecognizer_processData(swigCPtr, this, inMode, DataContainer.getCPtr(inData), inData);
  }

  public void setAuthStatePath(String path) {
    smmaJNI.MultiRecognizer_setAuthStatePath(swigCPtr, this, path);
  }

  public void setLogPath(String path) {
    smmaJNI.MultiRecognizer_setLogPath(swigCPtr, this, path);
  }

  public void setUseHardwareAcceleration(boolean useHardwareAcceleration, String pluginName) {
    smmaJNI.MultiRecognizer_setUseHardwareAcceleration__SWIG_0(swigCPtr, this, useHardwareAcceleration, pluginName);
  }

  public void start() {
    smmaJNI.MultiRecognizer_start(swigCPtr, this);
  }

  public void stop() {
    smmaJNI.MultiRecognizer_stop(swigCPtr, this);
  }

  public boolean usesMode(int inMode) {
    return smmaJNI.MultiRecognizer_usesMode(swigCPtr, this, inMode);
  }

  public void load(String[] inFile, byte[] in) {
    smmaJNI.MultiRecognizer_load__SWIG_1(swigCPtr, this, inFile, in);
  }

  /**
   * Uses a separate native entry point instead of supplying an isLockedFile value in Java, so
   * whatever happens without the flag is decided natively.
   */
  public void loadEnrollment(String fileName) {
    smmaJNI.MultiRecognizer_loadEnrollment__SWIG_1(swigCPtr, this, fileName);
  }

  public void setUseHardwareAcceleration(boolean useHardwareAcceleration) {
    // Separate native entry without a plugin name; no default name is filled in on the Java side.
    smmaJNI.MultiRecognizer_setUseHardwareAcceleration__SWIG_1(swigCPtr, this, useHardwareAcceleration);
  }

  public void loadEnrollment(byte[] in, boolean isLockedFile) {
    smmaJNI.MultiRecognizer_loadEnrollment__SWIG_2(swigCPtr, this, in, isLockedFile);
  }

  /**
   * Byte-array form without isLockedFile, again mapped to its own native entry point.
   */
  public void loadEnrollment(byte[] in) {
    smmaJNI.MultiRecognizer_loadEnrollment__SWIG_3(swigCPtr, this, in);
  }

}
