/*
 * Runs face enrolment for a caller that expects a result back. startActivityForResult puts
 * CaptureFaceArgs into the intent, and onCreate reads them and installs the capture fragment. The
 * fragment's enrol callback saves the enrolled bitmap to a new file and stores that file's path in
 * a shared result intent. When the capture SDK calls onCaptureComplete, that intent goes back with
 * RESULT_OK. When it calls onCaptureFailed, RESULT_CANCELED goes back with no data. If the args
 * are missing, the activity finishes at once.
 */
package com.qualevik.glide.person.presentation.screens.registration.face

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.home.credentialpage.createImageFile
import com.qualevik.glide.person.presentation.screens.registration.face.face.CaptureFaceArgs
import com.qualevik.glide.person.presentation.screens.registration.face.face.CaptureFaceFragment
import com.qualevik.glide.person.presentation.utils.saveToFile
import com.qualevik.sdk.authenticator.capture.EmbeddedView
import com.qualevik.sdk.face.Result
import timber.log.Timber

private const val CAPTURED_IMAGE_PATH = "captured_image_path"
private const val CAPTURE_FRAG_EXTRA = "capture_frag_extra"

class CaptureFaceActivity : AppCompatActivity(), EmbeddedView.CaptureCallback {

    /**
     * Shared between the enrol callback, which writes the path, and onCaptureComplete, which
     * returns it. The path is there only if enrolment ran before completion.
     */
    private val data = Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture_face)

        val captureFaceArgs =
            intent.getParcelableExtra<CaptureFaceArgs>(CAPTURE_FRAG_EXTRA)

        (captureFaceArgs)?.let {
            supportFragmentManager.beginTransaction().apply {
                // Replaces a fragment the system rebuilt (after a rotation), which has lost its
                // enrol callback, with one that has it.
                replace(
                    R.id.content,
                    CaptureFaceFragment.newInstance(captureFaceArgs) { enrolledBitmap, enrollResult: Result ->
                        Timber.d("Enrol finished")

                        // The path is stored before the bitmap is written, so the result names the
                        // same file that saveToFile fills.
                        val imageFile = createImageFile()
                        val path = imageFile?.absolutePath
                        data.putExtra(CAPTURED_IMAGE_PATH, path)
                        enrolledBitmap.saveToFile(path!!)
                        Timber.d("saveUserImage: DONE")
                    }
                )
            }.commit()
        } ?: finish()
    }

    companion object {
        fun startActivityForResult(
            activity: AppCompatActivity,
            captureFaceArgs: CaptureFaceArgs,
            requestCode: Int
        ) {
            val intent = Intent(activity, CaptureFaceActivity::class.java).apply {
                putExtra(CAPTURE_FRAG_EXTRA, captureFaceArgs)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Returns the path the enrol callback stored. It is null when data is null or the extra
         * was never set, as after a cancel.
         */
        fun parseResult(data: Intent?): String? {
            return data?.getStringExtra(CAPTURED_IMAGE_PATH)
        }
    }

    override fun onCaptureComplete(bundle: Bundle?) {
        Timber.i("onCaptureComplete ")
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onCaptureFailed(bundle: Bundle?, result: Int, s: String?) {
        Timber.i("onCaptureFailed ")
        // The failure code and message are not passed on, so the caller only sees a plain
        // cancellation.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
