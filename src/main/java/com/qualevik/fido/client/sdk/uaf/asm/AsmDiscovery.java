/*
 * Holds the ASM activities found at initialisation in a static list, for later lookup.
 */
package com.qualevik.fido.client.sdk.uaf.asm;

import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The native ASM activities found on the device at initialisation.
 */
public class AsmDiscovery {

    private static List<ResolveInfo> resolveInfos = new ArrayList<>();

    public static void setResolveInfos(List<ResolveInfo> infos) {
        // Stores a copy, so later changes to the caller's list are not seen. Null means none were
        // found.
        resolveInfos = infos == null ? new ArrayList<ResolveInfo>() : new ArrayList<>(infos);
    }

    public static List<ResolveInfo> getResolveInfos() {
        // Returns the stored list itself.
        return resolveInfos;
    }
}
