/*
 * Builds the two intents sent to a native UAF client: createIntent for a UAF operation and
 * createNotifyIntent for reporting the server's response code afterwards. Both use the same action
 * and MIME type and wrap the UAF message through toUafMessage. selectVersion picks the highest
 * version shared with the client, while isClientAvailable and isVersionFixed report isClientMode,
 * which always returns false.
 */
package com.qualevik.fido.client.sdk.uaf.client;

import android.content.Intent;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.model.Version;
import com.google.gson.JsonObject;

/**
 * Builds the Android intents of the FIDO UAF client API that carry UAF messages to a native UAF
 * client, and picks the UAF version to use with it.
 */
public class ClientIntentFactory {

    public static final String ACTION = "org.fidoalliance.intent.FIDO_OPERATION";
    public static final String TYPE = "application/fido.uaf_client+json";

    /** An intent carrying a UAF request message for a UAF_OPERATION. */
    public static Intent createIntent(ClientRequestType requestType, String uafMessage) {
        Intent intent = new Intent(ACTION);
        intent.setType(TYPE);
        intent.putExtra("UAFIntentType", "UAF_OPERATION");
        intent.putExtra("message", toUafMessage(uafMessage));
        // No channel bindings are sent: the value is an empty JSON object.
        intent.putExtra("channelBindings", "{}");
        return intent;
    }

    public static Intent build(ClientRequestType requestType, String uafMessage) {
        return createIntent(requestType, uafMessage);
    }

    /** An intent telling a UAF client the server's response code for the message it produced. */
    public static Intent createNotifyIntent(String uafMessage, short responseCode, String origin) {
        Intent intent = new Intent(ACTION);
        intent.setType(TYPE);
        intent.putExtra("UAFIntentType", "UAF_OPERATION_COMPLETION_STATUS");
        intent.putExtra("message", toUafMessage(uafMessage));
        // Put as a short extra, so the receiver has to read it back as a short.
        intent.putExtra("responseCode", responseCode);
        // Without an origin the extra is left out rather than put as null.
        if (origin != null) {
            intent.putExtra("origin", origin);
        }
        return intent;
    }

    private static String toUafMessage(String uafProtocolMessage) {
        JsonObject message = new JsonObject();
        // Gson writes the message as an escaped JSON string value, so a UAF message that is itself
        // JSON arrives nested as text, not as an object.
        message.addProperty("uafProtocolMessage", uafProtocolMessage);
        return message.toString();
    }

    /**
     * Whether the request's own UAF version is passed on unchanged. The SDK always negotiates the
     * version with the native client or ASM instead.
     */
    public static boolean isClientMode() {
        return false;
    }

    public static boolean isClientAvailable() {
        return isClientMode();
    }

    public static boolean isVersionFixed() {
        return isClientMode();
    }

    /** The highest version both the SDK and the client support, or null when they share none. */
    public static Version selectVersion(Version[] clientVersions) {
        Version best = null;
        if (clientVersions == null) {
            return null;
        }
        for (Version clientVersion : clientVersions) {
            for (Version sdkVersion : SdkContext.getInstance().getSupportedVersions()) {
                // Same rule as AsmUtils.resolveVersion: exact major and minor match, and the
                // highest match wins.
                if (clientVersion.major == sdkVersion.major && clientVersion.minor == sdkVersion.minor
                        && (best == null || clientVersion.major > best.major
                            || (clientVersion.major == best.major && clientVersion.minor > best.minor))) {
                    best = clientVersion;
                }
            }
        }
        return best;
    }

    public static Version getUpv(Version[] clientVersions) {
        return selectVersion(clientVersions);
    }

    public static Version toVersion(Version preferredVersion) {
        // A new Version with the same major and minor; a null argument throws
        // NullPointerException.
        return new Version(preferredVersion.major, preferredVersion.minor);
    }
}
