/*
 * Static entry point that returns the IXUAF from Fido.getInstance for a context.
 */
package com.qualevik.fido.client.ixuaf;

import android.content.Context;

/**
 * Entry point for the app: hands out the IXUAF implementation.
 */
public class FidoFactory {

    public static IXUAF getFido(Context context) {
        return Fido.getInstance(context);
    }
}
