/*
 * Uploads queued folders to S3 one at a time: it picks the first entry of the first non-empty
 * queue folder and uploads all its files under a key prefix built from the upload info, queue name
 * and folder name, polling progress each second on the service's handler. When the transfer ends,
 * each uploaded local file is deleted along with folders left empty, then the next folder is
 * requested on success or a retry timer starts on failure. _currUpload blocks a second upload
 * while one runs, and with nothing left to upload the service stops itself.
 */
package com.veldenia.datalogging.actions;

import android.content.Intent;

import com.amazonaws.mobileconnectors.s3.transfermanager.MultipleFileUpload;
import com.amazonaws.mobileconnectors.s3.transfermanager.Transfer;
import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager;
import com.amazonaws.mobileconnectors.s3.transfermanager.Upload;
import com.amazonaws.services.s3.model.UploadResult;
import com.amazonaws.services.s3.util.Mimetypes;
import com.veldenia.datalogging.AbstractDataLoggingService;
import com.veldenia.datalogging.UploadInfo;
import com.veldenia.service.AbstractActionServiceAction;

import java.io.File;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.FileUtils;

public class ContinueUploadAction extends AbstractActionServiceAction<AbstractDataLoggingService> {

    protected static final long UPLOAD_POLL_RATE_MS = 1000;
    protected static final long RETRY_POLL_RATE_MS = 10000;
    protected TransferManager _xferMgr;
    protected Timer _retryTimer;
    /**
     * Set when an upload starts and cleared after its results are handled; volatile so changes
     * made on one thread are seen on others.
     */
    protected volatile MultipleFileUpload _currUpload;

    public ContinueUploadAction(AbstractDataLoggingService parentService) {
        super(parentService);

        // register json and yaml mime types if json isn't known yet
        amendMimeTypes();
    }

    protected void amendMimeTypes() {
        Mimetypes mimeTypes = Mimetypes.getInstance();

        // json and yaml are registered only when the shared Mimetypes instance does not already
        // map a .json name to application/json.
        if (!mimeTypes.getMimetype("foo.json").equals("application/json")) {
            mimeTypes.registerMimetype("json", "application/json");
            mimeTypes.registerMimetype("yaml", "text/yaml");
        }
    }

    /**
     * Walks upward from startPath, deleting each folder that is empty or cannot be listed, and
     * stops at the first folder with contents. For example, after upload/a/b.txt is deleted an
     * empty a is removed, then the upload folder itself if that was its last file, which takes it
     * out of the queue.
     */
    protected void deleteEmptyParents(File startPath) {
        File currFolder = null;

        for (currFolder = startPath;
             currFolder.listFiles() == null || currFolder.listFiles().length == 0;
             currFolder = currFolder.getParentFile())
        {
            _logger.debug("deleting {}", currFolder);
            FileUtils.deleteQuietly(currFolder);
        }
    }

    /**
     * Returns the first entry of the first queue folder that has any, in the order listFiles gives
     * without sorting; plain files among the queues are skipped, and null means nothing is queued.
     */
    protected File getNextUploadFolderFromQueue() {
        File[] queuesDir =  _parentService.getQueuesDir().listFiles();

        if (queuesDir == null)
            return null;

        for (File queueDir : queuesDir) {
            if (!queueDir.isDirectory())
                continue;

            File[] queueFiles = queueDir.listFiles();

            if (queueFiles == null || queueFiles.length == 0)
                continue;

            return queueFiles[0];
        }

        return null;
    }

    protected boolean isUploading() {
        return _currUpload != null;
    }

    /**
     * At most one retry timer exists; a call while one is running does nothing.
     */
    protected void startRetryTimer() {
        if (_retryTimer != null)
            return;

        _retryTimer = new Timer();

        // Runs on the Timer's own thread every RETRY_POLL_RATE_MS after an initial delay of the
        // same length; once uploading is possible it cancels itself and resumes through the parent
        // service.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                _logger.debug("checking connectivity");

                if (_parentService.canUpload()) {
                    stopRetryTimer();
                    _parentService.continueUpload();
                }
            }
        };

        _retryTimer.scheduleAtFixedRate(task, RETRY_POLL_RATE_MS, RETRY_POLL_RATE_MS);
    }

    protected void stopRetryTimer() {
        if (_retryTimer == null)
            return;

        _retryTimer.cancel();
        _retryTimer = null;
    }

    protected void onUploadDone(final String keyPrefix, final File uploadFolder) {
        // The state is read before waiting on the sub-transfers; each waitForUploadResult blocks
        // until that file's upload ends.
        Transfer.TransferState state = _currUpload.getState();

        for (Upload u : _currUpload.getSubTransfers()) {
            try {
                UploadResult result = u.waitForUploadResult();
                // Removing the key prefix leaves the file's path relative to uploadFolder, which
                // locates the local copy to delete.
                String relPath = result.getKey().replace(keyPrefix, "");

                File localFile = new File(uploadFolder, relPath);
                _logger.debug("deleting {}", localFile);
                localFile.delete();
                deleteEmptyParents(localFile.getParentFile());
            }
            catch (Exception e) {
                // failed uploads keep their local files for the next attempt
            }
        }

        // A completed transfer moves straight on to the next folder; any other final state logs
        // the transfer's exception and leaves the retry timer to resume.
        if (state == Transfer.TransferState.Completed)
            _parentService.continueUpload();
        else {
            try {
                _logger.error("{}", _currUpload.waitForException());
            }
            catch (InterruptedException e) {
                _logger.error("{}", e);
            }

            startRetryTimer();
        }

        // Cleared last, after continueUpload has been requested, so isUploading stays true during
        // this cleanup.
        _currUpload = null;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        final UploadInfo uploadInfo = _parentService.getUploadInfo();

        // The TransferManager is created on first use and reused for every later upload.
        if (_xferMgr == null)
            _xferMgr = new TransferManager(uploadInfo.getCredentialsProvider(_parentService));

        if (isUploading()) {
            _logger.debug("currently uploading");
            return;
        }

        if (!_parentService.canUpload()) {
            _logger.debug("can't upload; will try later");
            startRetryTimer();
            return;
        }

        File uploadFolder = getNextUploadFolderFromQueue();

        if (uploadFolder == null) {
            _logger.debug("no more files to upload; stopping service");
            _parentService.stopSelf();
            return;
        }

        File queueFolder = uploadFolder.getParentFile();

        LinkedList<File> fileQueue = com.veldenia.util.FileUtils.getSortedFiles(uploadFolder);

        // A folder with no files is deleted so the queue can move past it, and the retry timer
        // picks up what comes next.
        if (fileQueue.size() == 0) {
            _logger.debug("no files to upload; will try later");
            startRetryTimer();
            org.apache.commons.io.FileUtils.deleteQuietly(uploadFolder);
            return;
        }

        // The S3 key prefix joins the configured prefix, the queue's prefix for its folder name,
        // and the upload folder's name.
        final String keyPrefix = com.veldenia.util.FileUtils.joinPaths(new String[] {uploadInfo.getKeyPrefix(),
                                                                          uploadInfo.getUploadQueuePrefix(queueFolder.getName()),
                                                                          uploadFolder.getName()});

        startUpload(uploadInfo.getBucketName(), keyPrefix, uploadFolder, fileQueue);
    }

    protected void startUpload(String bucketName, final String keyPrefix, final File uploadFolder, LinkedList<File> fileQueue) {
        _logger.debug("uploading {} ({} files) => {}/{}", uploadFolder, fileQueue.size(), bucketName, keyPrefix);
        _currUpload = _xferMgr.uploadFileList(bucketName, keyPrefix, uploadFolder, fileQueue);

        // The runnable reposts itself every UPLOAD_POLL_RATE_MS until the transfer is done, then
        // handles the result on the handler's thread.
        _parentService.getHandler().post(new Runnable() {
            @Override
            public void run() {
                _logger.debug("progress {}: done? {}, state={}, progress={}",
                              uploadFolder.getName(),
                              _currUpload.isDone(),
                              _currUpload.getState().toString(),
                              _currUpload.getProgress().getPercentTransferred());

                if (_currUpload.isDone())
                    onUploadDone(keyPrefix, uploadFolder);
                else
                    _parentService.getHandler().postDelayed(this, UPLOAD_POLL_RATE_MS);
            }
        });
    }
}
