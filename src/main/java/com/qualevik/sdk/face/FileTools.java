/*
 * Writes bytes to a named file in the application's private files directory; an existing file of
 * that name is overwritten.
 */
package com.qualevik.sdk.face;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes engine output files in the application's files directory.
 */
public class FileTools {

    public static void write(Context context, String name, byte[] data) throws IOException {
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(data);
        }
    }
}
