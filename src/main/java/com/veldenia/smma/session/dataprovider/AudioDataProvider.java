/*
 * Records microphone audio and passes it to registered listeners as timestamped frames. start()
 * builds and starts an AudioRecord, then starts a thread running run(), which reads buffers, wraps
 * each one in an AudioContainer, delivers it as mode 1 and deletes it before the next read. stop()
 * stops the recorder, which ends the read loop by changing the recording state, then joins the
 * thread, releases the recorder and reports the release. start and stop are synchronized on the
 * provider, so the two never interleave.
 */
package com.veldenia.smma.session.dataprovider;

import android.media.AudioRecord;

import com.veldenia.audio.AudioUtil;
import com.veldenia.smma.AudioContainer;
import com.veldenia.smma.AudioDescriptor;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.smma;

public class AudioDataProvider extends RecognizerDataProvider implements Runnable {
    /**
     * Both fields are volatile because the reader thread uses _audioRecord while start and stop
     * assign these fields from other threads.
     */
    volatile Thread _audioThread = null;
    volatile AudioRecord _audioRecord = null;
    AudioDescriptor _audioDescriptor;

    /**
     * Exceptions from release are swallowed and the field is cleared either way, so a later start
     * or stop sees null here.
     */
    protected void release() {
        try {
            if (_audioRecord != null)
                _audioRecord.release();
            _audioRecord = null;
        } catch (Exception ignore) {
        }
    }

    @Override
    public int getMode() {
        // Mode 1 marks audio; GetPermissions maps it to RECORD_AUDIO and the state base class logs
        // it as VOICE.
        return 1;
    }

    @Override
    public void run() {
        // Any exception in the loop, including one from the recorder, ends the thread and is
        // reported as UNAVAILABLE.
        try {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
            int bufferSize = AudioUtil.getDefaultBufferSizeInBytes();
            byte[] audioData = new byte[bufferSize];
            // The loop runs only while the recorder reports RECORDING; stopping the recorder in
            // stop() changes that state and ends the loop.
            while (_audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                // Only a positive byte count produces a frame; zero or a negative error code skips
                // this pass.
                if (_audioRecord.read(audioData, 0, bufferSize) > 0) {
                    AudioContainer audioFrame = smma.makeAudioContainer(System.currentTimeMillis(), audioData, _audioDescriptor);
                    notifyListeners(1, audioFrame);
                    // Listeners are called synchronously, so the container is freed only after
                    // every listener has returned; a listener must copy any data it keeps.
                    audioFrame.delete();
                }
                // There is a short pause between reads, and interrupts are ignored.
                try {Thread.sleep(5);} catch (InterruptedException ignore) {}
            }
        } catch (Exception e) {
            notifyErrored(DataProviderError.UNAVAILABLE);
        }
    }

    @Override
    public synchronized void start() {
        try {
            // Any previous thread is stopped before the new recorder is assigned, since stop()
            // releases the recorder in the field and sets it to null.
            if (_audioThread != null && _audioThread.isAlive())
                stop();
            _audioRecord = AudioUtil.makeAudioRecord();
            _audioDescriptor = SmmaParams.makeAudioDescriptor(_audioRecord);
            _audioRecord.startRecording();
            // If recording did not start, the error is reported and no thread is created;
            // execution still reaches notifyReady below.
            if (_audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                notifyErrored(DataProviderError.UNAVAILABLE);
            } else {
                // The thread takes the class's simple name, and run() reads this provider's
                // fields.
                _audioThread = new Thread(this, getClass().getSimpleName());
                _audioThread.start();
            }
            notifyReady();
        } catch (RuntimeException e) {
            notifyErrored(DataProviderError.UNAVAILABLE);
        }
    }

    @Override
    public synchronized void stop() {
        try {
            // Failures from stopping the recorder are ignored, so the join and release below still
            // run.
            if (_audioRecord != null)
                _audioRecord.stop();
        } catch (Exception e) {
        }

        try {
            // Joining waits for the read loop to finish, so the recorder is not released during a
            // read; after a finished run the join returns at once.
            if (_audioThread != null)
                _audioThread.join();
        } catch (InterruptedException e) {
        }

        release();
        // The release notice goes out on every call, even when nothing was recording.
        notifyReleased();
    }
}
