/*
 * Re-encrypts app-private files in place. When the factory's Reencryptor reports old-key data,
 * each file whose name ends in ".public" or ".private" is read whole, passed through reencrypt and
 * written back under the same name.
 */
package com.qualevik.sdk.crypto.reencrypt;

import android.content.Context;
import android.util.Log;

import com.qualevik.sdk.crypto.Reencryptor;
import com.qualevik.sdk.crypto.ReencryptorFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileReencryptor {

    private static String PUBLIC_SUFFIX = ".public";
    private static String PRIVATE_SUFFIX = ".private";

    public static void reencryptAll(Context context) {
        Reencryptor reencryptor = ReencryptorFactory.getReencryptor(context);
        if (reencryptor.isReencryptRequired()) {
            String[] fileList = context.fileList();
            // A failure on one file is logged and the loop moves on to the rest; the old key is
            // not deleted here.
            for (String file : fileList) {
                if (file.endsWith(PUBLIC_SUFFIX) || file.endsWith(PRIVATE_SUFFIX)) {
                    try {
                        byte[] encryptedBytes = readFile(context, file);
                        byte[] reencryptedBytes = reencryptor.reencrypt(encryptedBytes);
                        writeFile(context, file, reencryptedBytes);
                    } catch (Exception e) {
                        Log.e("DAON", "Failed to re-encrypt file: " + file, e);
                    }
                }
            }
        }
    }

    private static byte[] readFile(Context context, String path) throws Exception {
        FileInputStream fis = context.openFileInput(path);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The buffer is sized from available() and filled by a single read call.
        byte[] keyBytes = new byte[fis.available()];
        try {
            fis.read(keyBytes);
        } finally {
            byteArrayOutputStream.close();
        }
        return keyBytes;
    }

    private static void writeFile(Context context, String path, byte[] value) throws Exception {
        // MODE_PRIVATE replaces the file's existing content, so the re-encrypted bytes overwrite
        // the old ciphertext instead of being appended.
        FileOutputStream outputStream = context.openFileOutput(path, Context.MODE_PRIVATE);
        try {
            outputStream.write(value);
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

}
