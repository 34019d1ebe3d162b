package com.qualevik.fido.client.sdk.state;

import android.os.Build;
import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exts.AndroidIdProvider;
import com.qualevik.fido.client.sdk.exts.DeviceInfoExtension;
import com.qualevik.fido.client.sdk.model.Version;

/**
 * The SDK status the app reads through getStatus: the app and device identity, versions and the
 * environment check.
 */
public class SdkStatusProvider implements StatusReporter {

    @Override
    public Bundle getStatus() {
        SdkContext sdkContext = SdkContext.getInstance();
        Bundle status = new Bundle();
        status.putString(IFidoSdk.SDK_STATUS_APP_ID, sdkContext.getConfigKey());
        if (sdkContext.getContext() != null) {
            status.putString(IFidoSdk.SDK_STATUS_DEVICE_ID, new AndroidIdProvider().getContextValue(sdkContext.getContext()));
            status.putString(IFidoSdk.SDK_STATUS_ENVIRONMENT, EnvironmentChecker.check());
        }
        status.putString(IFidoSdk.SDK_STATUS_NAME, Build.MANUFACTURER + " " + Build.MODEL);
        status.putString(IFidoSdk.SDK_STATUS_MODEL, Build.MODEL);
        status.putString(IFidoSdk.SDK_STATUS_MAKE, Build.MANUFACTURER);
        status.putString(IFidoSdk.SDK_STATUS_DEVICE, Build.DEVICE);
        Version version = sdkContext.getVersion();
        if (version != null) {
            status.putString(IFidoSdk.SDK_STATUS_SDK_VERSION, version.major + "." + version.minor);
        }
        status.putString(IFidoSdk.SDK_STATUS_OS_VERSION, Build.VERSION.RELEASE);
        status.putString(IFidoSdk.SDK_STATUS_NOTIFICATION_TOKEN, DeviceInfoExtension.getNotificationToken());
        return status;
    }
}
