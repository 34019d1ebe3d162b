/*
 * Reports whether any of a fixed list of file-system paths exists, checking them one by one with
 * File.exists on every call, with nothing cached.
 */
package com.qualevik.fido.client.sdk.util;

import java.io.File;

/**
 * Root checks that RootBeer does not cover: traces that Magisk leaves on the device.
 */
public class RootDetector {

    private static final String[] MAGISK_PATHS = {
            "/sbin/.magisk",
            "/cache/.disable_magisk",
            "/dev/.magisk.unblock",
            "/cache/magisk.log",
            "/data/adb/magisk",
            "/data/adb/magisk.img",
            "/data/adb/magisk.db",
            "/data/adb/modules",
            "/data/magisk.img",
            "/init.magisk.rc",
            "/system/xbin/magisk",
            "/system/bin/magisk",
            "/sbin/magisk",
            "/data/data/com.topjohnwu.magisk",
    };

    public static boolean isMagiskInstalled() {
        for (String path : MAGISK_PATHS) {
            // One existing path is enough and stops the loop; false means none of the listed paths
            // was seen.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
