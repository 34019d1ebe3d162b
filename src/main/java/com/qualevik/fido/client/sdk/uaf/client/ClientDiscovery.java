/*
 * Holds, for the whole process, the client activities that setResolveInfos was last given.
 */
package com.qualevik.fido.client.sdk.uaf.client;

import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The native UAF client activities found on the device at initialisation.
 */
public class ClientDiscovery {

    private static List<ResolveInfo> resolveInfos = new ArrayList<>();

    public static void setResolveInfos(List<ResolveInfo> infos) {
        // Stores a copy, so later changes to the caller's list do not show; null becomes an empty
        // list, so getResolveInfos never returns null.
        resolveInfos = infos == null ? new ArrayList<ResolveInfo>() : new ArrayList<>(infos);
    }

    public static List<ResolveInfo> getResolveInfos() {
        return resolveInfos;
    }
}
