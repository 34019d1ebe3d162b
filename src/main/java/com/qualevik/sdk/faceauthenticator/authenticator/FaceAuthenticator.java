/*
 * Plugs a face factor into the authenticator framework. It reports fixed metadata, declares itself
 * supported only when the device has a front camera and the face SDK class can be loaded, and
 * forwards initialization to the inherited setup, turning anything thrown into the failure
 * callback. Enrolment state is held by the face SDK: isEnrolled and removeEnrolledData each build
 * a fresh DaonFace with the same option bits and an optional license from the init parameters.
 * deregister, reenroll and reset chain to the base class and clear the stored face entries and
 * shared-preference counters around that call.
 */
package com.qualevik.sdk.faceauthenticator.authenticator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.authenticator.DynamicAuthenticator;
import com.qualevik.sdk.authenticator.authenticator.AbstractAuthenticator;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.crypto.SecureStorage;
import com.qualevik.sdk.face.DaonFace;
import com.qualevik.sdk.faceauthenticator.R;
import com.qualevik.sdk.faceauthenticator.controller.impl.FaceClientController;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class FaceAuthenticator extends AbstractAuthenticator implements DynamicAuthenticator {

    @Override
    public String getName() {
        return "Daon Face";
    }

    @Override
    public String getDescription() {
        return "Daon Face Authenticator";
    }

    @Override
    public Authenticator.Factor getFactor() {
        return Authenticator.Factor.FACE;
    }

    @Override
    public Authenticator.Protection getProtection() {
        return Authenticator.Protection.SOFTWARE;
    }

    @Override
    public Bitmap getIcon() {
        // Decodes the drawable on every call, so each caller gets a new Bitmap.
        return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_authenticator_face);
    }

    @Override
    protected Class<?> getDefaultController() {
        return FaceClientController.class;
    }

    @Override
    public boolean isSupported() {
        // Check we have a front facing camera.
        boolean hasCamera = hasFrontCamera();

        // Check the SDK is in the class path.
        boolean isAvailable = isDaonFaceSdkAvailable();

        // Both checks are evaluated before they are combined, and neither result is cached, so
        // each call re-enumerates the cameras and retries the class lookup.
        return hasCamera && isAvailable;
    }

    private boolean isDaonFaceSdkAvailable() {
        boolean isAvailable = true;
        try {
            // Class.forName also initializes the class. Only ClassNotFoundException maps to false,
            // so a linkage or initializer error propagates to the caller of isSupported.
            Class.forName("com.qualevik.face.authentication.DaonFaceV3");
        } catch (ClassNotFoundException e) {
            isAvailable = false;
        }
        return isAvailable;
    }

    @Override
    public String getID() {
        // Fixed identifier; removeEnrolledData passes it to StorageUtils.getEnrolmentStorage to
        // locate the stored face entries.
        return "98714ed6-e112-4a76-aee7-c979357feebh";
    }

    @Override
    public int getVersionCode() {
        return 5;
    }

    @Override
    public String getVersionName() {
        return "1.1.0.0";
    }

    @Override
    public void initialize(Context context, Bundle extensions, CaptureFragmentFactory captureFragmentFactory, InitializeCallback callback) {
        try {
            // The inherited overload takes the factory before the bundle. The success callback
            // fires only if this call returns normally.
            initialize(context, captureFragmentFactory, extensions);

            callback.onAuthenticatorInitSuccess();
        }
        catch (Throwable t) {
            // Because Throwable is caught, even Errors reach the failure callback instead of
            // propagating out of initialize.
            callback.onAuthenticatorInitFailure(t);
        }
    }

    public boolean hasFrontCamera() {
        // Below Gingerbread the camera count and facing APIs are not used, so the method falls
        // through to false.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            int nCameras = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();

            for( int i = 0; i < nCameras; i++ ) {
                // One CameraInfo object is refilled for each index, and the loop stops at the
                // first front-facing camera.
                Camera.getCameraInfo(i, info);
                if( info.facing==Camera.CameraInfo.CAMERA_FACING_FRONT ) {
                    return true;
                }
            }
        }

        // Unknown camera facing (probably just the one without info) hence return false.  This is used
        // for supported mode checks so false is the safe option
        return false;
    }

    @Override
    protected boolean isEnrolled() throws Exception {
        // The options are bit flags OR-ed together; removeEnrolledData builds its instance with
        // the same set.
        int options = DaonFace.OPTION_QUALITY | DaonFace.OPTION_DEVICE_POSITION | DaonFace.OPTION_RECOGNITION;
        Bundle extensions = getInitParams();
        // An absent license key selects the two-argument constructor. A present one is converted
        // to bytes with the platform default charset and passed in as a stream.
        String licenseKey = extensions.getString("com.qualevik.sdk.license", null);
        DaonFace face = null;
        if (licenseKey != null) {
            InputStream stream = new ByteArrayInputStream(licenseKey.getBytes());
            face = new DaonFace(getContext(), options, stream);
        } else {
            face = new DaonFace(getContext(), options);
        }
        // isEnrolled is queried on the SDK twice, once for the log line and once for the return
        // value.
        Log.d("DAONFACE", "isEnrolled: " + face.isEnrolled());
        return face.isEnrolled();
    }

    @Override
    protected String[] getEncryptedFilenames() {
        return new String[]{};
    }

    /**
     * Remove the enrolled data from storage and reset the face SDK enrolment.
     */
    @Override
    protected void removeEnrolledData() {
        try {
            // Both secure-storage entries are removed first. If that throws, the SDK reset below
            // is skipped and the exception surfaces wrapped in a RuntimeException.
            SecureStorage secureStorage = StorageUtils.getEnrolmentStorage(getContext(), getID()).getSecureStorage();
            secureStorage.remove("daon.face.enrollment.image");
            secureStorage.remove("daon.face.template");

            int options = DaonFace.OPTION_QUALITY | DaonFace.OPTION_DEVICE_POSITION | DaonFace.OPTION_RECOGNITION;
            Bundle extensions = getInitParams();
            String licenseKey = extensions.getString("com.qualevik.sdk.license", null);
            DaonFace face = null;
            if (licenseKey != null) {
                InputStream stream = new ByteArrayInputStream(licenseKey.getBytes());
                face = new DaonFace(getContext(), options, stream);
            } else {
                face = new DaonFace(getContext(), options);
            }
            face.reset();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean deregister(String protectionPrompt, String message, boolean removeEnrolledData) throws Exception {
        // Stored data is removed before the base deregister runs. The auth counter preference is
        // cleared whether or not removeEnrolledData is true, but a failure in removeEnrolledData
        // stops the method before either step.
        if (removeEnrolledData == true) {
            removeEnrolledData();
        }
        SharedPreference.remove(getContext(), "PREFS_DAON_FaceAuthCounter");
        return super.deregister(protectionPrompt, message, removeEnrolledData);
    }

    /**
     * Call to Authenticator's reenroll() method.
     * Also removes the enrolled data from storage if successful.
     */
    @Override
    public boolean reenroll(String cancelMessage) throws Exception {
        boolean result = super.reenroll(cancelMessage);
        // Data is removed only after the base reenroll reports true, so a failed reenroll keeps
        // the existing enrolment.
        if (result == true) {
            removeEnrolledData();
        }
        return result;
    }

    /**
     * Call to Authenticator's reset() method.
     * Also removes the enrolled data from storage.
     */
    @Override
    public void reset() throws Exception {
        // The base reset runs first. If removeEnrolledData then throws, both counter preferences
        // are left in place.
        super.reset();
        removeEnrolledData();
        SharedPreference.remove(getContext(), "PREFS_DAON_FaceAuthCounter");
        SharedPreference.remove(getContext(), "PREFS_DAON_FaceRegCounter");
    }
}
