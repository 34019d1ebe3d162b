/*
 * Shows a legacy camera preview in a CameraPreview view and does the camera work on the base
 * class's worker thread. startCamera checks the camera permission, opens the camera near 720x480
 * with one reusable NV21 callback buffer and starts the preview. It then posts setupViews to the
 * UI thread, which attaches the camera and resizes the view to the preview's aspect ratio.
 * stopCamera releases the camera under the same lock that the posted setup takes.
 */
package com.veldenia.video;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.veldenia.vvutils.R;

public class CameraFragment extends CameraBaseFragment implements Camera.PreviewCallback {
    private final static int DEFAULT_CAMERA_FACING = CameraInfo.CAMERA_FACING_FRONT;
    private final static int DEFAULT_WIDTH = 720;
    private final static int DEFAULT_HEIGHT = 480;

    private final static String[] PERMS = new String[] {
            Manifest.permission.CAMERA
    };

    protected CameraFactory.CameraInstance _camera;
    protected int _cameraFacing = DEFAULT_CAMERA_FACING;
    protected CameraPreview _preview;
    protected byte[] _previewBuffer;
    protected Camera.Parameters _params;
    private boolean _stopRequested;

    @Override
    protected void asyncStopCamera()
    {
        // Set, with the preview detached, on the UI thread before the stop is posted, so a
        // setupViews still queued on the UI thread sees the flag and does nothing.
        _stopRequested = true;
        _preview.setCamera(null, null);
        super.asyncStopCamera();
    }

    public int getCameraFacing()
    {
        return _cameraFacing;
    }

    protected ViewGroup.LayoutParams getCameraLayoutParams()
    {
        return _preview.getLayoutParams();
    }

    protected Matrix getCameraOverlayMatrix()
    {
        Camera.Size cameraSize = getOrientedSize();
        ViewGroup.LayoutParams params = getCameraLayoutParams();

        Matrix matrix = new Matrix();
        // Maps oriented camera coordinates to view coordinates, mirrored left to right. With a
        // 480x720 size in a 1080x1620 view, x scales by -2.25 and the shift of 1080 sends (0,0) to
        // (1080,0) and (480,720) to (0,1620).
        matrix.setScale
                ( -(((float) params.width) / ((float) cameraSize.width))
                        , ((float) params.height) / ((float) cameraSize.height));
        matrix.postTranslate(params.width, 0);

        return matrix;
    }

    protected Camera.Size getOrientedSize()
    {
        return CameraFactory.getOrientedPreviewSize(getActivity(), _camera.camera);
    }

    int[] getPermissionGrantResults(String[] perms)
    {
        int[] permissionCheckResults = new int[perms.length];
        for(int i=0; i<perms.length; i++)
        {
            permissionCheckResults[i] = ContextCompat.checkSelfPermission(getActivity(), perms[i]);
        }

        return permissionCheckResults;
    }

    boolean hasPermissions(int[] permissionGrantResults)
    {
        // An empty array counts as all granted; a single denied entry makes the result false.
        boolean result = true;
        for(int i : permissionGrantResults)
        {
            result &= (i == PackageManager.PERMISSION_GRANTED);
        }

        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera, container, false);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera)
    {
        // Hands the single buffer straight back so the camera can fill it with the next frame;
        // with setPreviewCallbackWithBuffer, frames that arrive while no buffer is queued are
        // dropped.
        if (_camera != null)
            _camera.camera.addCallbackBuffer(_previewBuffer);
    }

    @Override
    public void onResume()
    {
        // Cleared before super.onResume starts the worker so the new setup is not skipped.
        // _preview is assigned afterwards but before the posted setupViews runs, because that
        // runnable queues behind onResume on the UI thread.
        _stopRequested = false;
        super.onResume();
        _preview = (CameraPreview) getView().findViewById(R.id.camera_view);
    }

    protected void setupViews() {
        _preview.setCamera(_camera.camera, _camera.info);

        Camera.Size cameraSize = getOrientedSize();
        ViewGroup.LayoutParams params =
                CameraFactory.makeAspectRatioParams(cameraSize, _preview.getWidth(), _preview.getHeight());

        // Edits the existing layout params in place; the view's current width and height are the
        // bounds that the fitted size was computed from.
        _preview.getLayoutParams().height = params.height;
        _preview.getLayoutParams().width = params.width;
    }

    @Override
    protected void startCamera()
    {
        // Without the permission, the system request is shown and no camera is opened; a later
        // start, such as on the next resume, must find the permission granted.
        if(!hasPermissions(getPermissionGrantResults(PERMS)))
        {
            ActivityCompat.requestPermissions(getActivity()
                    , PERMS, 0);

            return;
        }

        try
        {
            super.startCamera();

            _camera = CameraFactory.getCameraInstance(getActivity(), getCameraFacing(), DEFAULT_WIDTH, DEFAULT_HEIGHT);
            _previewBuffer = CameraFactory.makePreviewCallbackBuffer(_camera.camera);
            _camera.camera.addCallbackBuffer(_previewBuffer);
            _camera.camera.setPreviewCallbackWithBuffer(this);

            _camera.camera.startPreview();
            _params = _camera.camera.getParameters();

            Activity activity = getActivity();
            final CameraFactory.CameraInstance camera = _camera;
            // View changes must run on the UI thread. Setup is skipped if a stop was requested or
            // stopCamera has already released this camera.
            activity.runOnUiThread(new Runnable(){
                public void run()
                {
                    synchronized(CameraFragment.this)
                    {
                        if(!_stopRequested && _camera != null && _camera == camera)
                            setupViews();
                    }
                }
            });
        }
        catch(final RuntimeException e)
        {
            // A failure while opening or configuring the camera is shown as a dialog on the UI
            // thread.
            getActivity().runOnUiThread(new Runnable(){
                public void run()
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                            .setTitle(e.getClass().getSimpleName())
                            .setMessage(e.getMessage())
                            .setPositiveButton(android.R.string.ok, null);
                    builder.create().show();
                }
            });
        }
    }

    @Override
    protected void stopCamera()
    {
        // Uses the same monitor as the posted setup block, so setupViews cannot run while the
        // camera is being released; nulling _camera here makes any later setup skip.
        synchronized(this)
        {
            if(_camera != null)
            {
                _camera.camera.stopPreview();
                _camera.camera.release();
                _camera = null;
                _params = null;
                _previewBuffer = null;
            }
        }

        // Called last, because the base stopCamera quits the worker looper and that lets onPause's
        // join return.
        super.stopCamera();
    }
}
