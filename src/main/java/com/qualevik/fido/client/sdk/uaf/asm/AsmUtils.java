/*
 * Negotiates a UAF version by matching each version the ASM reports against the SDK's supported
 * list; getVersion and findSupportedVersion give the same result as resolveVersion.
 */
package com.qualevik.fido.client.sdk.uaf.asm;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.model.AsmAuthenticatorInfo;
import com.qualevik.fido.client.sdk.model.Version;

/**
 * Picks the UAF version to talk to an ASM in.
 */
public class AsmUtils {

    /** The highest version both the SDK and the ASM support, or null when they share none. */
    public static Version resolveVersion(AsmAuthenticatorInfo info) {
        Version best = null;
        if (info == null || info.asmVersions == null) {
            return null;
        }
        for (Version asmVersion : info.asmVersions) {
            for (Version sdkVersion : SdkContext.getInstance().getSupportedVersions()) {
                // A version counts only on an exact major and minor match, and replaces best only
                // when it is higher, major first; e.g. SDK 1.0 and 1.1, ASM 1.1, 1.0, 2.0: 1.1
                // becomes best, 1.0 is lower, 2.0 matches nothing, so 1.1 is returned.
                if (asmVersion.major == sdkVersion.major && asmVersion.minor == sdkVersion.minor
                        && (best == null || asmVersion.major > best.major
                            || (asmVersion.major == best.major && asmVersion.minor > best.minor))) {
                    best = asmVersion;
                }
            }
        }
        return best;
    }

    public static Version getVersion(AsmAuthenticatorInfo info) {
        return resolveVersion(info);
    }

    public static Version findSupportedVersion(AsmAuthenticatorInfo info) {
        return resolveVersion(info);
    }
}
