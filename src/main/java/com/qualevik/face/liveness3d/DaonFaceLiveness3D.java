package com.qualevik.face.liveness3d;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.util.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Wrapper for the Daon Face Liveness 3D native library.
 *
 * Frames and sensor data are passed to the native core, which performs the
 * liveness assessment and can produce a template of the captured session.
 *
 * Instances of this class maintain references to underlying native data
 * structures. Thus, the close() method should be called to release these
 * resources when done.
 */
public class DaonFaceLiveness3D implements  Closeable {
   // Pointer to the underlying C++ core object
   private long obj_ptr = 0;

   // Error return code from doLivenessAssessment if not enough faces are detected in the provided frames
   public static final int INSUFFICIENT_FACES_DETECTED   = 2;

   // Error return code from doLivenessAssessment if no movement is detected throughout the frames
   public static final int NO_MOVEMENT_DETECTED          = 3;

   // Error return code from doLivenessAssessment if an insufficient number of frames are provided
   public static final int INSUFFICIENT_FRAMES           = 4;

   // Error return code from doLivenessAssessment if the provided frames do not match
   public static final int FRAME_MISMATCH                = 5;

   static {
      // Runs once when the class is initialized, before any native method of this class can be
      // called.
      try {
         System.loadLibrary("DaonFaceLiveness3D"); // Load native library at runtime
      } catch (Exception e) {
         e.printStackTrace();
      }
   } // end of static initializer

   /**
    * Constructor, loading the models from the "models" asset folder.
    *
    * @param mgr AssetManager object used to read the model files
    * @throws DaonFaceLiveness3DException Runtime exception usually caused by failure
    *                                     to load the model files
    */
   public DaonFaceLiveness3D(
         AssetManager mgr
   ) throws DaonFaceLiveness3DException {
      // This constructor reports a null AssetManager with NullPointerException. The two-argument
      // constructor reports a null AssetManager with DaonFaceLiveness3DException instead.
      if (mgr == null)
         throw new NullPointerException("AssetManager is null");
      this.obj_ptr = createJNI(mgr, "models");
   }

   /**
    * Constructor
    *
    * @param mgr AssetManager object used to read the model files
    * @param assetFolder Asset folder containing the DaonFaceLiveness3D models
    * @throws DaonFaceLiveness3DException Runtime exception usually caused by failure
    *                                     to load the model files
    */
   public DaonFaceLiveness3D(
         AssetManager mgr,
         String assetFolder
   ) throws DaonFaceLiveness3DException {
      if (mgr == null || assetFolder == null)
         throw new DaonFaceLiveness3DException(
               -1815855025,
               "AssetManager or assetFolder is null");
      this.obj_ptr = createJNI(mgr, assetFolder);
   }

   /**
    * Constructor
    *
    * @param assetFolder Path to the directory containing the
    *                    DaonFaceLiveness3D models
    * @throws DaonFaceLiveness3DException Runtime exception usually caused by failure
    *                                     to load the model files
    */
   public DaonFaceLiveness3D(String assetFolder) throws DaonFaceLiveness3DException {
      if (assetFolder == null)
         throw new DaonFaceLiveness3DException(
               -1815855025,
               "modelDirectory is null");
      // A null AssetManager tells the native side to read the models from the given directory
      // path, not from the assets.
      this.obj_ptr = createJNI(null, assetFolder);
   }

   @Override
   public void close() throws IOException {
      // Closing is idempotent. The native object is released at most once, and the handle is reset
      // to 0 afterwards.
      if (this.obj_ptr == 0) return;
      this.releaseJNI(this.obj_ptr);
      // After close every other method passes a handle of 0 to the native side.
      this.obj_ptr = 0;
   }

   /**
    * Specify the device platform used by the native core.
    *
    * @param platformId platform identifier
    */
   public void setDevicePlatform(int platformId) throws DaonFaceLiveness3DException
   {
      setDevicePlatformJNI(this.obj_ptr, platformId);
   }

   /**
    * Sets the width of the frames to expect (in pixels), after all rotations are considered.
    *
    * @param width Width of the frames expected (in pixel units).
    */
   public void setUprightFrameWidth( long width ) throws DaonFaceLiveness3DException {
      setUprightFrameWidthJNI(this.obj_ptr, width);
   }

   /**
    * Sets the height of the frames to expect (in pixels), after all rotations are considered.
    *
    * @param height Height of the frames expected (in pixel units).
    */
   public void setUprightFrameHeight( long height ) throws DaonFaceLiveness3DException {
      setUprightFrameHeightJNI(this.obj_ptr, height);
   }

   /**
    * Sets the native rotation of the incoming frames.
    *
    * @param nativeRotation rotation of the incoming frames
    */
   public void setNativeRotation(int nativeRotation) throws DaonFaceLiveness3DException {
      setNativeRotationJNI(this.obj_ptr, nativeRotation);
   }

   /**
    * Sets the expected color space of the incoming frames.
    *
    * @param nativeColorSpace color space of the incoming frames
    */
   public void setNativeColorSpace(int nativeColorSpace) throws DaonFaceLiveness3DException {
      setNativeColorSpaceJNI(this.obj_ptr, nativeColorSpace);
   }

   /**
    * Prepare a frame to be tested from a camera for a feedback event.
    *
    * The results are accessible by calling the getPreview... methods of
    * this class.
    *
    * @param arg_frame_data frame data
    * @param timestamp timestamp of the frame
    * @param set_flag set of operations to be executed
    */
   public void queryPreviewFrameData(
         byte[] arg_frame_data,
         double timestamp,
         int set_flag ) throws DaonFaceLiveness3DException {
      queryPreviewFrameDataJNI(this.obj_ptr, arg_frame_data, timestamp, set_flag);
   }

   /**
    *
    * @return Returns the virtual positioning at the start of the queried snippet.
    */
   public double getPreviewVirtualPositioningAtStart() throws DaonFaceLiveness3DException {
      return getPreviewVirtualPositioningAtStartJNI(this.obj_ptr);
   }

   /**
    * @return Returns the virtual positioning at the end of the queried snippet.
    */
   public double getPreviewVirtualPositioningAtEnd() throws DaonFaceLiveness3DException {
      return getPreviewVirtualPositioningAtEndJNI(this.obj_ptr);
   }

   /**
    *
    * @return Returns whether face detection in the previewed frame passed.
    */
   public boolean getPreviewFaceDetectionPass() throws DaonFaceLiveness3DException {
      return getPreviewFaceDetectionPassJNI(this.obj_ptr);
   }

   /**
    *
    * @return Returns whether or not the detected face in the previewed frame is centered.
    */
   public boolean getPreviewFaceCenteredPass() throws DaonFaceLiveness3DException {
      return getPreviewFaceCenteredPassJNI(this.obj_ptr);
   }

   /**
    *
    * @return Returns the face quality assessment of the frame previewed.
    */
   public boolean getPreviewFaceQualityPass() throws DaonFaceLiveness3DException {
      return getPreviewFaceQualityPassJNI(this.obj_ptr);
   }

   /**
    *
    * @return Returns the face distance feedback of the frame previewed.
    */
   public int getPreviewFaceDistanceFeedback() throws DaonFaceLiveness3DException {
      return getPreviewFaceDistanceFeedbackJNI(this.obj_ptr);
   }

   /**
    * Add the next frame of data to the internal buffer of data frames to be
    * tested for liveness.
    *
    * @param arg_frame_data frame data
    * @param timestamp Timestamp of the frame
    * @param pitch The pitch of the gyroscope signal at timestamp.
    * @param roll The roll of the gyroscope signal at timestamp.
    * @param yaw The yaw of the gyroscope signal at timestamp.
    * @param hasFace whether the frame contains a face
    * @throws DaonFaceLiveness3DException Runtime exception usually caused by a
    * failure in the Daon internals
    */
   public void appendNewFrameData(
      byte[] arg_frame_data,
      double timestamp,
      double pitch,
      double roll,
      double yaw,
      boolean hasFace) throws DaonFaceLiveness3DException {
      appendNewFrameDataJNI(this.obj_ptr, arg_frame_data, timestamp, pitch, roll, yaw, hasFace);
   }

   /**
    * Controls whether frames are kept after running liveness detection.
    *
    * @param iContinuity continuity mode
    */
   public void setContinuity(int iContinuity) throws DaonFaceLiveness3DException {
      setContinuityJNI(this.obj_ptr, iContinuity);
   }

   /**
    * Runs the DaonFaceLiveness3D core liveness assessment on the frames
    * added so far. This method is expected to be computationally heavy.
    *
    * @return Returns zero if the liveness assessment was executed; the user
    * should then call getScoreLivenessPass() for the liveness result and
    * getScoreLiveness() for the score. Other values are failure states, e.g.
    * the declared constants of this class.
    *
    * @throws DaonFaceLiveness3DException Runtime exception usually caused by a
    * failure in the Daon internals
    */
   public int doLivenessAssessment() throws DaonFaceLiveness3DException {
      // Returns 0 when the assessment ran. The constants of this class are among the failure
      // codes.
      return doLivenessAssessmentJNI(this.obj_ptr);
   }

   /**
    * Getter method for the liveness score
    *
    * @return Returns the liveness score of a previous call to the
    * doLivenessAssessment() method.
    * @throws DaonFaceLiveness3DException Runtime exception usually caused by a
    * failure in the Daon internals
    */
   public double getScoreLiveness() throws DaonFaceLiveness3DException {
      return getScoreLivenessJNI(this.obj_ptr);
   }

   /**
    *
    * @return Getter method for the liveness result.
    * To query the actual score, see the getScoreLiveness method.
    */
   public boolean getScoreLivenessPass() throws DaonFaceLiveness3DException {
      return getScoreLivenessPassJNI(this.obj_ptr);
   }

   /**
    *
    * @return Getter method for the number of frames that have been
    * added for the next liveness assessment session
    */
   public long getNumFrameDataPoints() throws DaonFaceLiveness3DException {
      return getNumFrameDataPointsJNI(this.obj_ptr);
   }

   /**
    * Method that erases internally buffered frame data.
    */
   public void clearFrameData() throws DaonFaceLiveness3DException {
      clearFrameDataJNI(this.obj_ptr);
   }

   /**
    * Method for querying the liveness threshold.
    *
    * @return Returns the current liveness threshold.
    */
   public double getLivenessThreshold() throws DaonFaceLiveness3DException {
      return getLivenessThresholdJNI(this.obj_ptr);
   }

   /**
    * Method for setting a custom liveness threshold.
    *
    * @param KS_Threshold_LIVENESS value of the liveness threshold
    */
   public void setLivenessThreshold(double KS_Threshold_LIVENESS)  throws DaonFaceLiveness3DException {
      setLivenessThresholdJNI(this.obj_ptr, KS_Threshold_LIVENESS);
   }

   /**
    * Resets the liveness threshold to its default value.
    */
   public void resetLivenessThresholdDefaults()  throws DaonFaceLiveness3DException {
      resetLivenessThresholdDefaultsJNI(this.obj_ptr);
   }

   /**
    *
    * @param pitch Pitch angle as taken off the gyroscope input
    * @param roll Roll angle as taken off the gyroscope input
    * @param yaw Yaw angle as taken off the gyroscope input
    * @param timeSinceReboot The timestamp on which the values of pitch, roll
    * and yaw were recorded
    */
   public void queryPreviewSensorData(double pitch, double roll, double yaw, double timeSinceReboot)  throws DaonFaceLiveness3DException {
      queryPreviewSensorDataJNI( this.obj_ptr, pitch, roll, yaw, timeSinceReboot );
   }

   /**
    * Obtains a template of the cached session with a JPEG quality of 60.
    *
    * @return Returns a byte representation of the captured frames and their
    * metadata.
    */
   public byte[] createTemplate() throws DaonFaceLiveness3DException {
      // Same as createTemplate(int) with a fixed JPEG quality of 60.
      return this.createTemplate(60);
   }

   /**
    * Obtains a template of the cached session.
    *
    * @param jpeg_quality JPEG quality from 0 to 100; values above 100 are
    * clamped to 100, -1 selects PNG encoding and other negative values use 0.
    */
   public byte[] createTemplate(int jpeg_quality) throws DaonFaceLiveness3DException {
      // Builds a binary template: an 8-byte magic, version 2, one modality, length-prefixed JSON
      // metadata, then the modality size and each compressed frame prefixed by its length.
      boolean use_png = false;
      // Values above 100 always mean JPEG at quality 100.
      if (jpeg_quality > 100) {
         use_png = false;
         jpeg_quality = 100;
      } else if (jpeg_quality < 0) {
         // Only -1 selects PNG. PNG is then recorded with quality 100, which is also the value
         // written to jpegLevels. Any other negative value gives JPEG at quality 0.
         use_png = (jpeg_quality == -1);
         jpeg_quality = use_png ? 100 : 0;
      }
      // Fixed cap on the number of frames written into a template.
      final int max_frames_out = 30;

      // The frame count and timestamps are read once at the start, so the timestamps array must
      // hold an entry for every index the loop below visits.
      int total_nb_frames = (int) getNumFrameDataPoints();
      double[] timestamps = getCachedSessionTimestamps();
      int stride = 0;
      int nbFrames = 0;
      int totalSizeFrames = 0;
      ArrayList<byte[] > frames = new ArrayList<>(30);
      ArrayList<Double> timestampsOut = new ArrayList<>(30);
      // Thins the session to at most 30 frames by taking every (stride + 1)-th frame. With 30 or
      // fewer frames the stride stays 0 and every frame is kept. With 95 frames the stride is 95 /
      // 30 = 3, so indices 0, 4, 8 … 92 are taken, giving 24 frames. With 31 frames the stride is
      // 1, giving 16 frames.
      if (total_nb_frames > max_frames_out ) {
         stride = (total_nb_frames / max_frames_out);
      }
      // Every frame is assumed to share these full-frame dimensions, so they are read once,
      // outside the loop.
      int imageWidth = (int)getFullFrameWidth();
      int imageHeight = (int)getFullFrameHeight();
      // The step is always at least 1, so the loop ends. Zero cached frames yields a template with
      // nbFrames 0 and empty arrays.
      for (int i = 0; i < total_nb_frames; i += stride + 1) {
         byte[] imgData = getCachedSingleFrame(i);
         // Cached frames are read as packed 8-bit R, G, B triplets, three bytes per pixel. The
         // pixel count must equal imageWidth * imageHeight for createBitmap to accept the array.
         int[] colors = new int[imgData.length/3];
         for (int c = 0; c < imgData.length; c+=3 ) {
            int r = (imgData[c] & 0xFF);
            int g = (imgData[c+1] & 0xFF);
            int b = (imgData[c+2] & 0xFF);
            // Packs each pixel as an opaque ARGB_8888 int. For r = 0x12, g = 0x34, b = 0x56 this
            // gives 0xFF123456.
            colors[c / 3] = (255 << 24) | (r << 16) | (g << 8) | b;
         }
         Bitmap bmp = Bitmap.createBitmap(colors, imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
         ByteArrayOutputStream stream = new ByteArrayOutputStream(40960);
         if (use_png)
            bmp.compress(Bitmap.CompressFormat.PNG, jpeg_quality, stream);
         else
            bmp.compress(Bitmap.CompressFormat.JPEG, jpeg_quality, stream);
         // The Bitmap is recycled right after compression so its pixel memory is freed on every
         // iteration, not only after the whole loop.
         bmp.recycle();
         byte[] byteArray = stream.toByteArray();
         frames.add(byteArray);
         totalSizeFrames += byteArray.length;
         // The timestamp is taken from the same index as the frame, so the kept timestamps stay
         // aligned with the kept frames.
         timestampsOut.add(timestamps[i]);
      }
      nbFrames = frames.size();

      //Metadata
      StringWriter out = new StringWriter();
      JsonWriter writer = new JsonWriter(out);
      try {
         writer.beginObject();
         if (use_png)
            writer.name("mime").value("image/png");
         else
            writer.name("mime").value("image/jpeg");
         writer.name("width").value(imageWidth);
         writer.name("height").value(imageHeight);
         writer.name("client").value("Android native DaonFaceLiveness3D");
         writer.name("nbFrames").value(nbFrames);
         //Put the timestamps as array of rounded values
         writer.name("timestamps");
         writer.beginArray();
         for(int i = 0; i < nbFrames; ++i) {
            // Timestamps are rounded to the nearest whole number, so any fractional part is lost
            // in the metadata.
            writer.value(Math.round(timestampsOut.get(i)));
         }
         writer.endArray();
         //All frames have the same compression factor, repeated once per frame
         writer.name("jpegLevels");
         writer.beginArray();
         for(int i = 0; i < nbFrames; ++i) {
            // For PNG output this still records the value 100 chosen above.
            writer.value(jpeg_quality);
         }
         writer.endArray();
         writer.endObject();
      } catch ( IOException exception ) {
         exception.printStackTrace();
      }
      String meta = out.getBuffer().toString();
      // The JSON length field counts UTF-8 bytes, not characters, so the byte array is measured
      // rather than the String.
      byte[] tmp = meta.getBytes(StandardCharsets.UTF_8);

      // Size field preceding the frames of the modality
      int extra_header_size = 4;
      // The header holds the 8-byte magic, the format version and modality count (4 bytes each),
      // the JSON length (4 bytes) and then the JSON bytes. The magic is ASCII, so its String
      // length equals its byte length.
      int header_size = "Web3DFL.".length() + 2 * 4 + tmp.length + 4;
      // Each frame costs a 4-byte length prefix plus its compressed bytes. For example, with
      // frames of 1000 and 1200 bytes and 150 bytes of JSON, the header is 8 + 8 + 150 + 4 = 170
      // bytes, the extra header is 4 bytes and the body is 8 + 2200 = 2208 bytes, for 2382 bytes
      // in total.
      int body_size = 4 * nbFrames + totalSizeFrames;
      int footer_size = 0;
      // The buffer is sized exactly. Any change to what is written below must be matched here, or
      // put throws BufferOverflowException or leaves trailing zero bytes.
      ByteBuffer buffer = ByteBuffer.allocate(header_size + extra_header_size + body_size + footer_size);
      // Every int in the template is written little-endian. Readers of the format depend on this
      // byte order.
      buffer.order(ByteOrder.LITTLE_ENDIAN);
      buffer.put("Web3DFL.".getBytes());
      buffer.putInt(2); //Format version
      buffer.putInt(1); //Nb modalities
      //Write JSON metadata
      buffer.putInt(tmp.length);
      buffer.put(tmp);
      //Write frames
      // Each compressed frame is written prefixed by its length
      buffer.putInt(body_size);//Rest of size for modality 1
      for(int i = 0; i < nbFrames; ++i) {
         byte[] byteArray = frames.get(i);
         buffer.putInt(byteArray.length);
         buffer.put(byteArray);
      }
      // Flipping sets the limit to the bytes written, which equals the capacity because the sizes
      // above are exact.
      buffer.flip();
      byte[] templateArray = new byte[buffer.remaining()];
      buffer.get(templateArray);

      return templateArray;
   }

   public double getPositioningConstraintStartTiltAngleMiddle() throws DaonFaceLiveness3DException {
      return getPositioningConstraintStartTiltAngleMiddleJNI(this.obj_ptr);
   }

   public void setPositioningConstraintStartTiltAngleMiddle( double value ) throws DaonFaceLiveness3DException {
      setPositioningConstraintStartTiltAngleMiddleJNI(this.obj_ptr, value);
   }

   public double getPositioningConstraintStartTiltAngleInterval() throws DaonFaceLiveness3DException {
      return getPositioningConstraintStartTiltAngleIntervalJNI(this.obj_ptr);
   }

   public void setPositioningConstraintStartTiltAngleInterval( double value ) throws DaonFaceLiveness3DException {
      setPositioningConstraintStartTiltAngleIntervalJNI(this.obj_ptr, value);
   }

   public double getPositioningConstraintEndTiltAngleMiddle() throws DaonFaceLiveness3DException {
      return getPositioningConstraintEndTiltAngleMiddleJNI(this.obj_ptr);
   }

   public void setPositioningConstraintEndTiltAngleMiddle( double value ) throws DaonFaceLiveness3DException {
      setPositioningConstraintEndTiltAngleMiddleJNI(this.obj_ptr, value);
   }

   public double getPositioningConstraintEndTiltAngleInterval() throws DaonFaceLiveness3DException {
      return getPositioningConstraintEndTiltAngleIntervalJNI(this.obj_ptr);
   }

   public void setPositioningConstraintEndTiltAngleInterval( double value ) throws DaonFaceLiveness3DException {
      setPositioningConstraintEndTiltAngleIntervalJNI(this.obj_ptr, value);
   }

   public long getFullFrameWidth() throws DaonFaceLiveness3DException {
      return getFullFrameWidthJNI(this.obj_ptr);
   }

   public long getFullFrameHeight() throws DaonFaceLiveness3DException {
      return getFullFrameHeightJNI(this.obj_ptr);
   }

   public double[] getCachedSessionTimestamps() throws DaonFaceLiveness3DException {
      return getCachedSessionTimestampsJNI(this.obj_ptr);
   }

   public double[] getCachedSessionPositioningX() throws DaonFaceLiveness3DException {
      return getCachedSessionPositioningXJNI(this.obj_ptr);
   }

   public double[] getCachedSessionPositioningY() throws DaonFaceLiveness3DException {
      return getCachedSessionPositioningYJNI(this.obj_ptr);
   }

   public double[] getCachedSessionPositioningZ() throws DaonFaceLiveness3DException {
      return getCachedSessionPositioningZJNI(this.obj_ptr);
   }

   public byte[][] getCachedSessionFrames() throws DaonFaceLiveness3DException {
      return getCachedSessionFramesJNI(this.obj_ptr);
   }

   public float[][] getCachedFeatureTPLs() throws DaonFaceLiveness3DException {
      return getCachedFeatureTPLsJNI(this.obj_ptr);
   }

   /**
    * The index should lie in 0 .. getNumFrameDataPoints() - 1.
    */
   public byte[] getCachedSingleFrame( int idx ) throws DaonFaceLiveness3DException {
      return getCachedSingleFrameJNI(this.obj_ptr, idx);
   }

   /**
    * Queries a preview frame (RGBA) and returns the positioning feedback for it: 0 no face,
    * 2 or -2 positioned, 1/-3 too far, 3/-1 too close, 4/-4 off centre.
    */
   public int queryPreviewFrameData(byte[] arg_frame_data, double timestamp) throws DaonFaceLiveness3DException {
      return queryPreviewFramePositionJNI(this.obj_ptr, arg_frame_data, timestamp);
   }

   /**
    * Liveness assessment of a template made by createTemplate; 0 on success, else an error code.
    */
   public int doTemplateLivenessAssessment(byte[] template) throws DaonFaceLiveness3DException {
      return doTemplateLivenessAssessmentJNI(this.obj_ptr, template);
   }

   /** The best frame of the session, 3 bytes a pixel in R, G, B order. */
   public byte[] getBestFrameRGBArray() throws DaonFaceLiveness3DException {
      return getBestFrameRGBArrayJNI(this.obj_ptr);
   }

   public long getBestFrameWidth() throws DaonFaceLiveness3DException {
      return getBestFrameWidthJNI(this.obj_ptr);
   }

   public long getBestFrameHeight() throws DaonFaceLiveness3DException {
      return getBestFrameHeightJNI(this.obj_ptr);
   }

   private native int queryPreviewFramePositionJNI( long obj_ptr, byte[] arg_frame_data, double timestamp ) throws DaonFaceLiveness3DException;
   private native int doTemplateLivenessAssessmentJNI( long obj_ptr, byte[] template ) throws DaonFaceLiveness3DException;
   private native byte[] getBestFrameRGBArrayJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native long getBestFrameWidthJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native long getBestFrameHeightJNI( long obj_ptr ) throws DaonFaceLiveness3DException;

   public static native String version();

   private native long createJNI( AssetManager mgr, String assetFolder )  throws DaonFaceLiveness3DException;
   private native void releaseJNI( long obj_ptr );
   private native void setDevicePlatformJNI( long obj_ptr, int platformId ) throws DaonFaceLiveness3DException;
   private native void setUprightFrameWidthJNI( long obj_ptr, long width ) throws DaonFaceLiveness3DException;
   private native void setUprightFrameHeightJNI( long obj_ptr, long height ) throws DaonFaceLiveness3DException;
   private native void setNativeRotationJNI( long obj_ptr, int nativeRotation ) throws DaonFaceLiveness3DException;
   private native void setNativeColorSpaceJNI( long obj_ptr, int nativeColorSpace ) throws DaonFaceLiveness3DException;
   private native void queryPreviewFrameDataJNI( long obj_ptr, byte[] arg_frame_data, double timestamp, int set_flag ) throws DaonFaceLiveness3DException;
   private native double getPreviewVirtualPositioningAtStartJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native double getPreviewVirtualPositioningAtEndJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native boolean getPreviewFaceDetectionPassJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native boolean getPreviewFaceCenteredPassJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native boolean getPreviewFaceQualityPassJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native int getPreviewFaceDistanceFeedbackJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native void appendNewFrameDataJNI( long obj_ptr,
                                             byte[] arg_frame_data,
                                             double timestamp,
                                             double gyroPitch,
                                             double gyroRoll,
                                             double gyroYaw,
                                             boolean hasFace) throws DaonFaceLiveness3DException;
   private native void setContinuityJNI( long obj_ptr, int iContinuity );
   private native int doLivenessAssessmentJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native double getScoreLivenessJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native boolean getScoreLivenessPassJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native long getNumFrameDataPointsJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native void clearFrameDataJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native double getLivenessThresholdJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native void setLivenessThresholdJNI( long obj_ptr, double KS_Threshold_LIVENESS ) throws DaonFaceLiveness3DException;
   private native void resetLivenessThresholdDefaultsJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native void queryPreviewSensorDataJNI( long obj_ptr, double pitch, double roll, double yaw, double timeSinceReboot )  throws DaonFaceLiveness3DException;
   private native double getPositioningConstraintStartTiltAngleMiddleJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native void setPositioningConstraintStartTiltAngleMiddleJNI( long obj_ptr, double value ) throws DaonFaceLiveness3DException;
   private native double getPositioningConstraintStartTiltAngleIntervalJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native void setPositioningConstraintStartTiltAngleIntervalJNI( long obj_ptr, double value ) throws DaonFaceLiveness3DException;
   private native double getPositioningConstraintEndTiltAngleMiddleJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native void setPositioningConstraintEndTiltAngleMiddleJNI( long obj_ptr, double value ) throws DaonFaceLiveness3DException;
   private native double getPositioningConstraintEndTiltAngleIntervalJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native void setPositioningConstraintEndTiltAngleIntervalJNI( long obj_ptr, double value ) throws DaonFaceLiveness3DException;
   private native long getFullFrameWidthJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native long getFullFrameHeightJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native double[] getCachedSessionTimestampsJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native double[] getCachedSessionPositioningXJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native double[] getCachedSessionPositioningYJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native double[] getCachedSessionPositioningZJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native byte[][] getCachedSessionFramesJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native float[][] getCachedFeatureTPLsJNI( long obj_ptr ) throws DaonFaceLiveness3DException;
   private native byte[] getCachedSingleFrameJNI( long obj_ptr, int idx) throws DaonFaceLiveness3DException;
} // end of class
