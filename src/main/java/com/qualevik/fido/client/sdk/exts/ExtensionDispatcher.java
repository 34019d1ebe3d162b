/*
 * Holds one process-wide extension store, created eagerly with the class, and loads it with the
 * SDK options and the extensions of each new request.
 */
package com.qualevik.fido.client.sdk.exts;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.model.Extension;

public class ExtensionDispatcher {
    private static ExtensionDispatcher instance = new ExtensionDispatcher();
    private ExtensionStore handler;

    private ExtensionDispatcher() {
        handler = new ExtensionStoreImpl();
    }

    public static ExtensionStore getHandler() {
        return instance.handler;
    }

    public static ExtensionStore getInstance() {
        return getHandler();
    }

    public static void processExtensions(Extension[] extensions) {
        // Reset comes first so that it cannot clear the options and extensions set just after it.
        getHandler().reset();
        getHandler().setInputBundle(SdkContext.getInstance().getOptions());
        getHandler().setExtensions(extensions);
    }
}
