/*
 * Supplies a string value derived from a caller-supplied Android Context.
 */
package com.qualevik.fido.client.sdk.exts;

import android.content.Context;

public interface ContextStringProvider {

    String getContextValue(Context context);
}
