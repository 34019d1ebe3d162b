/*
 * Session state that ensures the runtime permissions the data providers need are granted. On entry
 * it maps each provider's mode to a permission and checks all of them. If all are granted it
 * finishes at once; otherwise it asks through a permissions fragment whose answer arrives in
 * onRequestPermissionsResult. A full grant passes on the reason the state was entered with, and
 * any denial exits with Perms.
 */
package com.veldenia.smma.session.state;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.veldenia.perms.PermissionsFragment;
import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.session.ExitReason;
import com.veldenia.smma.session.RecognizerSession;
import com.veldenia.smma.session.dataprovider.RecognizerDataProvider;

import java.util.ArrayList;
import java.util.List;

public class GetPermissions<T extends MultiRecognizer, P extends SmmaParams<T>, C extends RecognizerSession<T, P, ?, C>> extends RecognizerSessionState<T, P, C> implements PermissionsFragment.PermissionsCallback {
    public GetPermissions(C recognitionSession, List<RecognizerDataProvider> dataProviders) {
        super(recognitionSession, dataProviders);
    }

    @Override
    public void abortAuthentication(ExitReason reason) {
        _logger.debug("Aborted {}", reason);
        exit(reason);
    }

    protected boolean allGranted(int[] results) {
        // Granted entries are counted, and the result is true only when every entry is granted; an
        // empty array counts as all granted.
        int c = 0;
        for (int i : results) {
            if (i == PackageManager.PERMISSION_GRANTED) {
                c++;
            }
        }
        return c == results.length;
    }

    protected int[] checkSelfPermission(Context c, String[] permissions) {
        // There is one result per permission, in the same order.
        int[] perms = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            perms[i] = ContextCompat.checkSelfPermission(c, permissions[i]);
        }
        return perms;
    }
    @Override
    public void entered() {
        String[] permissions = getPermissions();
        int[] results = checkSelfPermission(_recognitionSession.getContext(), permissions);
        if (allGranted(results)) {
            // When everything is already granted, the result handler is reused with request code
            // 0, so both paths share one exit rule.
            onRequestPermissionsResult(0, permissions, results);
        } else {
            // The session context must be a FragmentActivity here, or the cast throws.
            PermissionsFragment.requestPermissions((FragmentActivity) _recognitionSession.getContext(), permissions, this);
        }
    }

    /**
     * There is one entry per provider in list order, so duplicate modes repeat a permission; for
     * example, providers [audio, image] give [RECORD_AUDIO, CAMERA].
     */
    protected String[] getPermissions() {
        List<String> perms = new ArrayList<>();
        for (RecognizerDataProvider dataProvider : _dataProviders) {
            perms.add(getPermissionFromMode(dataProvider.getMode()));
        }
        return perms.toArray(new String[perms.size()]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // A late answer is ignored once the state's task is finished, such as after an abort has
        // already exited.
        if (_task.isCancelled() || _task.isCompleted() || _task.isFaulted()) {
            return;
        }
        if (allGranted(results)) {
            exit(_lastExitReason);
        } else {
            exit(ExitReason.Perms);
        }
    }

    protected String getPermissionFromMode(int mode) {
        String perm = "";

        switch (mode) {
            case 2:
                perm = Manifest.permission.CAMERA;
                break;
            case 1:
                perm = Manifest.permission.RECORD_AUDIO;
                break;
            default:
                // Any mode other than 1 or 2 throws, and the exception leaves entered().
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
        return perm;
    }

}
