/*
 * Wraps a native multi-mode enroller behind JNI, so each method forwards the stored native
 * address, the Java object itself and its arguments to a matching static method in smmaJNI, and
 * all real work happens natively. It extends MultiRecognizer. The constructor passes the address
 * returned by the upcast call to the parent chain and keeps the original address here, so each
 * level of the chain holds and clears its own copy. Overloads of load, loadMedia and regenerate
 * map to separately numbered native entry points. They differ in whether input comes as a file
 * path, a byte array or a reader handle. After delete this address is zero, and any later call
 * passes zero to native code.
 */
package com.veldenia.smma;

public class MultiEnroller extends MultiRecognizer {
  /**
   * Native address of this object as the enroller type, kept apart from the parent's copy because
   * the parent receives the result of the upcast call instead.
   */
  private transient long swigCPtr;

  public MultiEnroller(long cPtr, boolean cMemoryOwn) {
    // The upcast has to happen inside the super call, since Java requires super first. The
    // ownership flag is stored once, in Recognizer.swigCMemOwn, and shared by the whole chain.
    super(smmaJNI.MultiEnroller_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(MultiEnroller obj) {
    // A null wrapper maps to address zero, so native code can tell that no object was given.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void adapt(int mode, String username, AdaptationData data) {
    // The data argument goes both as its native address and as the Java object, and the Java
    // reference keeps the wrapper reachable for the length of the native call.
    smmaJNI.MultiEnroller_adapt(swigCPtr, this, mode, username, AdaptationData.getCPtr(data), data);
  }

  public boolean canAdapt(int mode, String username, AdaptationData data) {
    return smmaJNI.MultiEnroller_canAdapt(swigCPtr, this, mode, username, AdaptationData.getCPtr(data), data);
  }

  /**
   * The flag is cleared before the native delete, so a repeat call, for example from finalize
   * after an explicit delete, frees nothing twice. The parents' delete then sees swigCMemOwn
   * already false, so they only zero their own addresses. For example, an owned enroller calls
   * delete_MultiEnroller once, and MultiRecognizer and Recognizer skip their native deletes.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        smmaJNI.delete_MultiEnroller(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void deleteEnrollmentFile(int mode, String username, String filename) {
    smmaJNI.MultiEnroller_deleteEnrollmentFile(swigCPtr, this, mode, username, filename);
  }

  /**
   * Lets garbage collection release an owned native enroller that was never deleted explicitly;
   * delete makes this a no-op once it has run.
   */
  protected void finalize() {
    delete();
  }

  public String getCurrUser() {
    return smmaJNI.MultiEnroller_getCurrUser(swigCPtr, this);
  }

  public byte[] getEnrollment() {
    return smmaJNI.MultiEnroller_getEnrollment(swigCPtr, this);
  }

  public byte[] getEnrollmentFile(int mode, String username, String filename) {
    return smmaJNI.MultiEnroller_getEnrollmentFile(swigCPtr, this, mode, username, filename);
  }

  public String[] getEnrollmentFilenames(int mode, String username) {
    return smmaJNI.MultiEnroller_getEnrollmentFilenames(swigCPtr, this, mode, username);
  }

  public long getMaxTemplates(int mode) {
    return smmaJNI.MultiEnroller_getMaxTemplates(swigCPtr, this, mode);
  }

  public byte[] getMedia() {
    return smmaJNI.MultiEnroller_getMedia(swigCPtr, this);
  }

  public boolean isEnrollmentDone() {
    return smmaJNI.MultiEnroller_isEnrollmentDone(swigCPtr, this);
  }

  /**
   * Only the reader handle's address crosses to native code, and the handle itself never frees
   * what it points to.
   */
  public void load(String[] inFile, SWIGTYPE_p_std__shared_ptrT_sensory__SerializedReader_t reader) {
    smmaJNI.MultiEnroller_load__SWIG_0(swigCPtr, this, inFile, SWIGTYPE_p_std__shared_ptrT_sensory__SerializedReader_t.getCPtr(reader));
  }

  public void loadMedia(String mediaPath) {
    smmaJNI.MultiEnroller_loadMedia__SWIG_0(swigCPtr, this, mediaPath);
  }

  public void regenerate(String[] inFile, String outFile, String mediaPath, String metadata) {
    smmaJNI.MultiEnroller_regenerate__SWIG_0(swigCPtr, this, inFile, outFile, mediaPath, metadata);
  }

  public void save(String fileName) {
    smmaJNI.MultiEnroller_save(swigCPtr, this, fileName);
  }

  public void saveMedia(String mediaPath) {
    smmaJNI.MultiEnroller_saveMedia(swigCPtr, this, mediaPath);
  }

  public void setCurrUser(String username) {
    smmaJNI.MultiEnroller_setCurrUser(swigCPtr, this, username);
  }

  public void setMaxTemplates(int mode, long maxTemplates) {
    smmaJNI.MultiEnroller_setMaxTemplates(swigCPtr, this, mode, maxTemplates);
  }

  public void setSecurityLevel(int securityLevel) {
    smmaJNI.MultiEnroller_setSecurityLevel(swigCPtr, this, securityLevel);
  }

  public void setUserProperty(String username, String key, String value) {
    smmaJNI.MultiEnroller_setUserProperty(swigCPtr, this, username, key, value);
  }

  public void start() {
    smmaJNI.MultiEnroller_start(swigCPtr, this);
  }

  public void stop() {
    smmaJNI.MultiEnroller_stop(swigCPtr, this);
  }

  public void unEnrollUser(String user) {
    smmaJNI.MultiEnroller_unEnrollUser(swigCPtr, this, user);
  }

  public void load(String[] inFile, byte[] in) {
    smmaJNI.MultiEnroller_load__SWIG_1(swigCPtr, this, inFile, in);
  }

  public void loadMedia(byte[] media) {
    smmaJNI.MultiEnroller_loadMedia__SWIG_1(swigCPtr, this, media);
  }

  public void regenerate(String[] inFile, String outFile, String mediaPath) {
    smmaJNI.MultiEnroller_regenerate__SWIG_1(swigCPtr, this, inFile, outFile, mediaPath);
  }

  /**
   * Creates a new native enroller and takes ownership of it, so delete or finalize frees it.
   */
  public MultiEnroller() {
    this(smmaJNI.new_MultiEnroller(), true);
  }

  public void load(String[] inFile, String fileName) {
    smmaJNI.MultiEnroller_load__SWIG_2(swigCPtr, this, inFile, fileName);
  }

  /**
   * Returns the regenerated enrollment as bytes instead of writing to outFile and mediaPath like
   * the path-based overloads.
   */
  public byte[] regenerate(String[] inFile, byte[] inEnrollment, byte[] media, String metadata) {
    return smmaJNI.MultiEnroller_regenerate__SWIG_2(swigCPtr, this, inFile, inEnrollment, media, metadata);
  }

  public byte[] regenerate(String[] inFile, byte[] inEnrollment, byte[] media) {
    return smmaJNI.MultiEnroller_regenerate__SWIG_3(swigCPtr, this, inFile, inEnrollment, media);
  }

}
