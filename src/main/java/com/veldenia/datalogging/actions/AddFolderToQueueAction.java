/*
 * Stages and queues folders for upload: each source path named in the Intent is copied or moved
 * into a staging folder, then copied into a named queue folder while BMP images are recompressed
 * and ZIP or encrypted files are unpacked. The staging copy is then removed and a manifest listing
 * the queued files is written. Before queueing, the queue keeps only the last _maxQueue entries by
 * name, and each dropped entry is reported to the parent service. The parent service is always
 * asked to continue uploading at the end, even when it is disabled.
 */
package com.veldenia.datalogging.actions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veldenia.datalogging.AbstractDataLoggingService;
import com.veldenia.encryptor.Encryptor;
import com.veldenia.service.AbstractActionServiceAction;
import com.veldenia.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.LinkedList;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class AddFolderToQueueAction extends AbstractActionServiceAction<AbstractDataLoggingService> {

    /**
     * The four-byte signature at the start of a ZIP archive, compared against file headers and
     * decrypted data to decide whether to unzip.
     */
    protected static final byte[] ZIP_HEADER = new byte[] {0x50, 0x4b, 0x03, 0x04};
    /**
     * Number of entries a queue folder keeps; entries earlier in name order are deleted on each
     * intent.
     */
    protected int _maxQueue = 10;

    public AddFolderToQueueAction(AbstractDataLoggingService parentService) {
        super(parentService);
    }

    /**
     * Recompresses files with the bmp extension into the given format; options are mutable so a
     * bitmap placed in options.inBitmap can be reused across files.
     */
    public static class ImageCompressTransformer implements FileUtils.FileTransformer {
        Bitmap.CompressFormat format;
        public BitmapFactory.Options options;
        
        public ImageCompressTransformer(Bitmap.CompressFormat format) {
            this.format = format;
            options = new BitmapFactory.Options();
            options.inMutable = true;
        }
        
        /**
         * Releases the bitmap held in options.inBitmap, if any; call it once the transformer is no
         * longer needed.
         */
        public void recycle() {
            if (options.inBitmap != null)
                options.inBitmap.recycle();
        }

        @Override
        public boolean transform(File from, File to) throws IOException {
            String ext = FilenameUtils.getExtension(from.getName());

            // Only an exact lowercase bmp extension matches: photo.bmp is written as photo with
            // the extension compressFormatToExtension gives for the format, while photo.BMP
            // returns false and is not handled here.
            if (ext.equals("bmp")) {
                to = new File(FilenameUtils.removeExtension(to.getAbsolutePath()) + FileUtils.compressFormatToExtension(format));
                FileUtils.compressImage(from, to, format, options);
                return true;
            }
            else
                return false;
        }
    }

    /**
     * Unpacks ZIP archives into a folder, decrypting first when the file starts with the
     * encryptor's header; a null encryptor turns off the decrypt branch.
     */
    public static class UnzipTransformer implements FileUtils.FileTransformer {
        Encryptor encryptor;
        
        public UnzipTransformer(Encryptor encryptor) {
            this.encryptor = encryptor;
        }
        
        /**
         * Wraps GeneralSecurityException in an unchecked RuntimeException so it can pass through
         * transform, which declares only IOException.
         */
        protected byte[] decrypt(byte[] data) throws IOException {
            try {
                return encryptor.decrypt(data);
            }
            catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public boolean transform(File from, File to) throws IOException {
            // The whole encrypted file is read and decrypted in memory; the plaintext is unzipped
            // into to when it starts with the ZIP signature and otherwise written to to as a
            // single file.
            if (encryptor != null && Arrays.equals(FileUtils.getFileHeader(from), encryptor.getEncryptHeader())) {
                byte[] data = org.apache.commons.io.FileUtils.readFileToByteArray(from);
                byte[] decrypted = decrypt(data);

                // A plaintext shorter than four bytes yields a shorter subarray, fails the
                // comparison and is written out unchanged.
                if (Arrays.equals(ArrayUtils.subarray(decrypted, 0, ZIP_HEADER.length), ZIP_HEADER))
                    FileUtils.unzipToFolder(new ByteArrayInputStream(decrypted), to);
                else
                    org.apache.commons.io.FileUtils.writeByteArrayToFile(to, decrypted);
            }
            else if (Arrays.equals(FileUtils.getFileHeader(from), ZIP_HEADER))
                FileUtils.unzipToFolder(from, to);
            else
                return false;
            
            return true;
        }
    }
    
    protected static Bitmap.CompressFormat getCompressFormat(Intent i, Bitmap.CompressFormat defaultValue) {
        Bitmap.CompressFormat value = (Bitmap.CompressFormat) i.getSerializableExtra(AbstractDataLoggingService.IntentExtra.CompressFormat.toString());
        
        if (value != null)
            return value;
        else
            return defaultValue;
    }
    
    protected static String[] getFromPaths(Intent i) {
        return i.getStringArrayExtra(AbstractDataLoggingService.IntentExtra.FilePaths.toString());
    }
    
    protected static Encryptor getEncryptor(Intent i) {
        return i.getParcelableExtra(AbstractDataLoggingService.IntentExtra.Encryptor.toString());
    }
    
    protected static boolean getMove(Intent i, boolean defaultValue) {
        return i.getBooleanExtra(AbstractDataLoggingService.IntentExtra.Move.toString(), defaultValue);
    }
    
    protected static String getUploadQueueName(Intent i, String defaultValue) {
        String value = i.getStringExtra(AbstractDataLoggingService.IntentExtra.UploadQueue.toString());
        
        // Null or empty falls back to defaultValue, which onHandleIntent sets to main.
        if (value != null && !value.isEmpty())
            return value;
        else
            return defaultValue;
    }
    
    protected static String getToName(Intent i) {
        return i.getStringExtra(AbstractDataLoggingService.IntentExtra.ToName.toString());
    }
    
    /**
     * Resolves name under base and rejects any result whose canonical path leaves base; for
     * example ../x under /data/q becomes /data/x and throws IOException. The trailing separator
     * keeps a sibling such as /data/q2 from passing as inside /data/q.
     */
    private static File childOf(File base, String name) throws IOException {
        File child = new File(base, name);
        String basePath = base.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;

        if (!child.getCanonicalPath().startsWith(prefix))
            throw new IOException("path \"" + name + "\" is not inside " + base);

        return child;
    }

    /**
     * Image recompression is listed before unzipping, and the bitmap is recycled in finally so it
     * is released even when copying throws.
     */
    protected static void copyPathWithTransformations(File source, File target, Bitmap.CompressFormat compressFormat, Encryptor encryptor) throws IOException {
        ImageCompressTransformer imageTransformer = new ImageCompressTransformer(compressFormat);
        
        try {
            FileUtils.copyPathWithTransformations(source, target, new FileUtils.FileTransformer[] {imageTransformer, new UnzipTransformer(encryptor)});
        }
        finally {
            imageTransformer.recycle();
        }
    }

    /**
     * An empty JSON object is written first so the manifest already exists when the folder is
     * listed, then it is rewritten with a files array of paths relative to folder. Any failure is
     * logged rather than thrown, and the file is returned either way.
     */
    protected File makeManifest(File folder) {
        File manifest = new File(folder, ".manifest.json");

        try {
            JSONObject info = new JSONObject();
            org.apache.commons.io.FileUtils.write(manifest, info.toString(3));

            LinkedList<File> files = FileUtils.getSortedFiles(folder);

            JSONArray jsonFiles = new JSONArray();

            for (File file : files)
                jsonFiles.put(FileUtils.relativize(folder, file).toString());

            info.put("files", jsonFiles);
            org.apache.commons.io.FileUtils.write(manifest, info.toString(3));
        }
        catch (Exception e) {
            _logger.error("{}", e);
        }

        return manifest;
    }

    @Override
    public void onHandleIntent(Intent i) throws Exception {
        String[] fromPaths = getFromPaths(i);
        Bitmap.CompressFormat compressFormat = getCompressFormat(i, Bitmap.CompressFormat.JPEG);
        String uploadQueueName = getUploadQueueName(i, "main");
        String toName = getToName(i);
        boolean move = getMove(i, false);
        Encryptor encryptor = getEncryptor(i);

        // When the service is disabled nothing is queued, but continueUpload below still runs.
        if (_parentService.isEnabled()) {
            File queuesDir = _parentService.getQueuesDir();
            queuesDir.mkdirs();

            // The queue name comes from the Intent, so childOf keeps it inside queuesDir.
            File currQueueDir = childOf(queuesDir, uploadQueueName);

            // delete the oldest sessions so that at most max remain
            File currQueueContents[] = currQueueDir.listFiles();

            if (currQueueContents != null) {
                Arrays.sort(currQueueContents);

                // Deletes the first length minus _maxQueue entries in sorted order; for example 12
                // entries with _maxQueue 10 delete indices 0 and 1, while 10 or fewer delete
                // nothing.
                for (int from = 0; from < currQueueContents.length - _maxQueue; ++from) {
                    _parentService.onSessionIgnored(currQueueContents[from].getName());
                    FileUtils.deleteDirectory(currQueueContents[from]);
                }
            }

            // copy, transform, queue files
            for (String stringFromPath : fromPaths) {
                File fromPath = new File(stringFromPath);
                // Each source is staged under the staging folder's queue subfolder, so the
                // transform reads the staged copy even when the source was moved away.
                File stagePath = childOf(_parentService.getStagingDir(), uploadQueueName);
                stagePath.mkdirs();
                stagePath = childOf(stagePath, toName);

               _logger.debug("staging \"{}\" {} => {}", uploadQueueName, fromPath, stagePath);

                FileUtils.copyPath(fromPath, stagePath, move);

                // Every source path uses the same toName, so all of them target the same staging
                // and queue folders.
                File queuePath = childOf(currQueueDir, toName);
                currQueueDir.mkdirs();

                _logger.debug("queueing \"{}\" with format {}: {} => {}", uploadQueueName, compressFormat, stagePath, queuePath);
                AddFolderToQueueAction.copyPathWithTransformations(stagePath, queuePath, compressFormat, encryptor);

                // The staging copy is removed only after the transformed copy is in the queue, and
                // the manifest comes last so it lists the transformed files.
                FileUtils.deleteDirectory(stagePath);
                makeManifest(queuePath);
                _logger.debug("done queueing");
            }
        }

        _parentService.continueUpload();
    }
}
