/*
 * Stores bytes in the app's internal files directory, encrypted with one Cryptography and one
 * SecretKey. write streams plaintext through the cipher into the file, and read streams the file
 * back through decryption. encrypt and decrypt apply the same key to arrays in memory. Each file
 * operation is built as a Callable and handed to CallableRunner.run, whose result is returned.
 */
package com.qualevik.sdk.crypto.storage;

import android.content.Context;

import com.qualevik.sdk.crypto.Cryptography;
import com.qualevik.sdk.crypto.SecureStorage;
import com.qualevik.sdk.crypto.util.CallableRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import javax.crypto.SecretKey;

public class EncryptedFileStorage implements SecureStorage {

    private Context context;
    private Cryptography cryptography;
    /**
     * The one key used by every call; it is set in the constructor and never replaced.
     */
    private SecretKey key;

    public EncryptedFileStorage(Context context, Cryptography cryptography, SecretKey key) {
        this.context = context;
        this.cryptography = cryptography;
        this.key = key;
    }

    @Override
    public byte[] decrypt(byte[] encryptedData) throws Exception {
        return cryptography.decrypt(encryptedData, key);
    }

    @Override
    public byte[] encrypt(byte[] data) throws Exception {
        return cryptography.encrypt(data, key);
    }

    @Override
    public boolean exists(final String path) {
        return CallableRunner.run(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // getFilesDir is the directory used by openFileInput, openFileOutput and
                // deleteFile, so this checks the same file that read, write and remove act on.
                return new File(context.getFilesDir(), path).exists();
            }
        });
    }

    @Override
    public byte[] read(final String path) {
        return CallableRunner.run(new ReadFileTask(path));
    }

    @Override
    public boolean remove(final String path) {
        return CallableRunner.run(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // deleteFile returns false when nothing was deleted, for example when the file is
                // absent.
                return context.deleteFile(path);
            }
        });
    }

    @Override
    public void write(String path, byte[] data) {
        CallableRunner.run(new WriteFileTask(path, data));
    }

    @Override
    public String getType() {
        // Returned whichever strategy created this instance.
        return "Software";
    }

    private class ReadFileTask implements Callable<byte[]> {

        private final String path;

        public ReadFileTask(String path) {
            this.path = path;
        }

        @Override
        public byte[] call() throws Exception {
            FileInputStream fis = context.openFileInput(path);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            cryptography.decrypt(fis, byteArrayOutputStream, key);
            return byteArrayOutputStream.toByteArray();
        }
    }

    private class WriteFileTask implements Callable<Void> {

        private final String path;
        private final byte[] data;

        public WriteFileTask(String path, byte[] data) {
            this.path = path;
            this.data = data;
        }

        @Override
        public Void call() throws Exception {
            // MODE_PRIVATE replaces any earlier content, so each write rewrites the whole file
            // rather than appending to it.
            FileOutputStream fos = context.openFileOutput(path, Context.MODE_PRIVATE);
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            cryptography.encrypt(bais, fos, key);
            return null;
        }
    }
}
