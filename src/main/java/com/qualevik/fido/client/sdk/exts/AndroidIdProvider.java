/*
 * Supplies the ANDROID_ID secure setting, read through the given Context's content resolver.
 */
package com.qualevik.fido.client.sdk.exts;

import android.content.Context;
import android.provider.Settings;

public class AndroidIdProvider implements ContextStringProvider {
    @Override
    public String getContextValue(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
