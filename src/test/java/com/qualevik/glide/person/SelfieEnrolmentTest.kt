package com.qualevik.glide.person

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.qualevik.glide.person.AppHarness.app
import com.qualevik.glide.person.AppHarness.backend
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivityArgs
import com.qualevik.glide.person.presentation.screens.registration.face.CaptureFaceActivity
import com.qualevik.glide.person.presentation.screens.registration.face.face.BaseFaceFragment
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import com.lantaren.lib.core.utils.result.SealedResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import standin.backend.Person

/**
 * Selfie enrolment: the selfie screen opens the face check, which opens the capture screen; its
 * front camera's preview frames (no camera device here: fed as the camera hands them over) go
 * through the stand-in face engine, the shot is accepted and handed back, and the FIDO
 * registration with the IDX challenge starts, stopping behind the SDK's licence check.
 */
@RunWith(RobolectricTestRunner::class)
class SelfieEnrolmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHarness.backend
        }
    }

    @Test
    fun aCapturedSelfieReachesTheFidoRegistration_whichStopsAtTheLicenceCheck() {
        val person = signedUpPerson()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val registration = AppHarness.start(
            RegistrationActivity::class.java,
            Intent(app, RegistrationActivity::class.java)
                .putExtras(RegistrationActivityArgs(faceExists = false, userExists = true).toBundle())
        )
        // Where the sign-up step leaves the user.
        Navigation.findNavController(registration, R.id.registrationNavFragment).navigate(R.id.selfieInstructionFragment)
        AppHarness.idle()
        // The "Take a selfie" button (the screen's title says the same).
        registration.findViewById<android.view.View>(R.id.btStartCamera).performClick()

        val checkFaceRequest = shadowOf(registration).nextStartedActivityForResult
        val checkFace = AppHarness.start(CheckFaceActivity::class.java, checkFaceRequest.intent)
        val captureRequest = shadowOf(checkFace).nextStartedActivityForResult
        val capture = AppHarness.start(CaptureFaceActivity::class.java, captureRequest.intent)
        val fragment = capture.supportFragmentManager.fragments.single() as BaseFaceFragment
        val camera = cameraOf(fragment)
        val size = camera.parameters.previewSize
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, face = false))
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, face = true))
        AppHarness.idle()
        fragment.binding.ibShutter.performClick()
        AppHarness.waitForText(capture, app.getString(R.string.content_selfie_description))
        AppHarness.tap(capture, app.getString(R.string.action_accept_photo))
        AppHarness.waitFor("the capture to finish") { capture.isFinishing }

        shadowOf(checkFace).receiveResult(captureRequest.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        AppHarness.waitFor("the checked selfie") { checkFace.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(checkFace).resultCode)
        shadowOf(registration).receiveResult(checkFaceRequest.intent, shadowOf(checkFace).resultCode, shadowOf(checkFace).resultIntent)

        AppHarness.waitForText(registration, "license is not valid")
        assertTrue(backend.idx.registeredKeys(person.id).isEmpty())
        // The user stays signed up, without a face, so the selfie can be taken again.
        val configuration = GetConfiguration(app.configurationRepository).executeSync(Unit)
        assertTrue((configuration as SealedResult.OnError).error is UserConfiguration.NoFaceConfiguration)
    }

    /** A person the backend created, stored as the sign-up stores it: with the IDX registration challenge, no face yet. */
    private fun signedUpPerson(): Person {
        val person = Person(standin.backend.newId(), "Grace", "Hopper", "grace@example.org", "ACTIVE", backend.state.regions.first())
        synchronized(backend.state) { backend.state.persons[person.id] = person }
        val issued = backend.idx.issueRegistrationChallenge(person.id, person.idxUserId)
        app.configurationRepository.storeUserConfiguration(
            UserConfiguration(
                person.email, person.firstName, person.id, person.lastName, null, false,
                RegistrationChallengeProvider.Challenge(issued.fidoRegRequest, person.id, issued.id), true
            )
        ).blockingAwait()
        return person
    }

    /** The camera the capture screen's legacy preview opened. */
    private fun cameraOf(fragment: Fragment): Camera {
        val preview = BaseFaceFragment::class.java.getDeclaredField("preview").apply { isAccessible = true }.get(fragment)!!
        return preview.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(preview) as Camera
    }

    /** An NV21 frame: an even grey, or with a dark oval (a face to the engine) in the middle. */
    private fun frame(width: Int, height: Int, face: Boolean): ByteArray {
        val frame = ByteArray(width * height * 3 / 2) { 128.toByte() }
        for (y in 0 until height) for (x in 0 until width) {
            val dx = (x - width / 2) / (width / 6.0)
            val dy = (y - height / 2) / (height / 4.0)
            frame[y * width + x] = (if (face && dx * dx + dy * dy <= 1) 50 else 170).toByte()
        }
        return frame
    }
}
