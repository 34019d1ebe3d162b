/*
 * Builds a DeviceInfo from the SDK config key, the ANDROID_ID from deviceIdProvider, Build make,
 * model and OS release, a resolved device name, an optional notification token and the SDK
 * major.minor version. getBundle puts it in a Bundle as JSON. The notification token is static, so
 * a value set once is shared by all instances and appears in every later DeviceInfo until it is
 * replaced.
 */
package com.qualevik.fido.client.sdk.exts;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.DeviceInfo;
import com.qualevik.fido.client.sdk.model.Version;
import com.google.gson.Gson;

/**
 * Adds a JSON device description to responses when "com.qualevik.sdk.deviceInfo" is "true".
 */
public class DeviceInfoExtension implements ExtensionProvider {

    ExtensionStore configStore;
    /**
     * Package-visible, so the ANDROID_ID source can be swapped for another ContextStringProvider.
     */
    ContextStringProvider deviceIdProvider;

    public DeviceInfoExtension() {
        configStore = ExtensionDispatcher.getHandler();
        deviceIdProvider = new AndroidIdProvider();
    }

    /**
     * Tries the configured friendly name, then the system "device_name" setting, then the secure
     * "bluetooth_name" setting; the result is null if none is set.
     */
    private String getDeviceName () {
        String name = configStore.findValue("com.qualevik.sdk.friendlyName", null);
        if (name == null) {
            SdkLogger.debug("ContentResolver device_name");
            name = Settings.System.getString(SdkContext.getInstance().getContext().getContentResolver(), "device_name");
        }
        if (name == null) {
            SdkLogger.debug("Settings secure bluetooth device_name");
            name = Settings.Secure.getString(SdkContext.getInstance().getContext().getContentResolver(), "bluetooth_name");
        }
        SdkLogger.debug("Device Name :" + name);
        return name;
    }

    @Override
    public Bundle getBundle(AuthRequest authRequest) {
        Bundle bundle = null;
        if (Boolean.parseBoolean(configStore.getValue("com.qualevik.sdk.deviceInfo", "false"))) {
            bundle = new Bundle();
            bundle.putString("com.qualevik.sdk.response.deviceInfo", new Gson().toJson(getDeviceInfo()));
        }
        return bundle;
    }

    public DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setAppId(SdkContext.getInstance().getConfigKey());
        deviceInfo.setDeviceId(deviceIdProvider.getContextValue(
                SdkContext.getInstance().getContext()));
        deviceInfo.setMake(Build.MANUFACTURER);
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setName(getDeviceName());
        // A null token leaves the DeviceInfo field at its default.
        if (notificationToken != null) {
            deviceInfo.setNotificationToken(notificationToken);
        }
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        Version version = SdkContext.getInstance().getVersion();
        // Only major and minor are kept; for example, major 3 and minor 2 give "3.2".
        deviceInfo.setSdkVersion(version.major + "." + version.minor);
        return deviceInfo;
    }

    private static String notificationToken;

    public static void setNotificationToken (String notificationToken) {
        DeviceInfoExtension.notificationToken = notificationToken;
    }

    public static String getNotificationToken () {
        return notificationToken;
    }

}
