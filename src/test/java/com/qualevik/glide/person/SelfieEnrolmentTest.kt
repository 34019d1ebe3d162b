package com.qualevik.glide.person

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.qualevik.glide.person.AppHarness.app
import com.qualevik.glide.person.AppHarness.backend
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity
import com.qualevik.glide.person.presentation.screens.home.credentialpage.createImageFile
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivityArgs
import com.qualevik.glide.person.presentation.screens.registration.face.CaptureFaceActivity
import com.qualevik.glide.person.presentation.screens.registration.face.face.BaseFaceFragment
import com.qualevik.glide.person.presentation.utils.saveToFile
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import com.lantaren.lib.core.utils.result.SealedResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowCamera
import java.time.Duration
import standin.backend.Person

/**
 * Selfie enrolment: the selfie screen opens the face check, which opens the capture screen; its
 * front camera's preview frames (no camera device here: fed as the camera hands them over) go
 * through the stand-in face engine and the shot is accepted. Completing the capture needs a key
 * from the SDK behind the FIDO licence check; past that point the shot goes back through the face
 * check to the selfie screen, whose FIDO registration with the IDX challenge stops at the check.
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

    /**
     * The crypto SDK is one per process (CryptoSdk.getInstance): each test begins with it as a new
     * process has it, not initialised by an earlier test (SdkJobsTest initialises it directly).
     */
    @Before
    fun freshCryptoSdk() {
        com.qualevik.sdk.crypto.CryptoSdk::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(
            null, com.qualevik.sdk.crypto.CryptoSdk::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        )
    }

    @Test
    fun theSelfieIsCaptured_andItsCompletionStopsWhereTheKeyNeedsTheSdk() {
        val registration = selfieScreen()
        val checkFace = AppHarness.start(CheckFaceActivity::class.java, takeASelfie(registration).intent)
        val capture = AppHarness.start(CaptureFaceActivity::class.java, shadowOf(checkFace).nextStartedActivityForResult.intent)
        val fragment = capture.supportFragmentManager.fragments.single() as BaseFaceFragment
        val camera = cameraOf(fragment)
        val size = camera.parameters.previewSize
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, face = false))
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, face = true))
        AppHarness.idle()
        fragment.binding.ibShutter.performClick()
        AppHarness.waitForText(capture, app.getString(R.string.content_selfie_description))

        AppHarness.tap(capture, app.getString(R.string.action_accept_photo))

        // The capture's key is made by the crypto SDK, which the FIDO SDK initialises past its
        // licence check: the screen reports the failed capture as it reports every refused one
        // and offers the camera again.
        AppHarness.waitForText(capture, app.getString(R.string.face_did_not_match))
        AppHarness.waitFor("the camera again") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            fragment.binding.ibShutter.isShown
        }
        assertTrue(!capture.isFinishing)
    }

    @Test
    fun aCapturedSelfieStartsTheFidoRegistration_whichStopsAtTheLicenceCheck() {
        val person = signedUpPerson()
        val registration = selfieScreen()
        val checkFaceRequest = takeASelfie(registration)
        val checkFace = AppHarness.start(CheckFaceActivity::class.java, checkFaceRequest.intent)
        // Behind the capture screen (see above): the shot it hands back, saved as it saves it.
        val shot = createImageFile()!!.path
        faceBitmap().saveToFile(shot)
        shadowOf(checkFace).receiveResult(
            shadowOf(checkFace).nextStartedActivityForResult.intent,
            Activity.RESULT_OK,
            Intent().putExtra("captured_image_path", shot)
        )
        AppHarness.waitFor("the checked selfie") { checkFace.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(checkFace).resultCode)

        shadowOf(registration).receiveResult(checkFaceRequest.intent, Activity.RESULT_OK, shadowOf(checkFace).resultIntent)

        AppHarness.waitForText(registration, "license is not valid")
        assertTrue(backend.idx.registeredKeys(person.id).isEmpty())
        // The user stays signed up, without a face, so the selfie can be taken again.
        val configuration = GetConfiguration(app.configurationRepository).executeSync(Unit)
        assertTrue((configuration as SealedResult.OnError).error is UserConfiguration.NoFaceConfiguration)
    }

    /** The selfie screen, where the sign-up step leaves the user, with the camera allowed. */
    private fun selfieScreen(): RegistrationActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val registration = AppHarness.start(
            RegistrationActivity::class.java,
            Intent(app, RegistrationActivity::class.java)
                .putExtras(RegistrationActivityArgs(faceExists = false, userExists = true).toBundle())
        )
        Navigation.findNavController(registration, R.id.registrationNavFragment).navigate(R.id.selfieInstructionFragment)
        AppHarness.idle()
        return registration
    }

    /** Taps "Take a selfie" (the button; the screen's title says the same): the face check opens. */
    private fun takeASelfie(registration: RegistrationActivity): ShadowActivity.IntentForResult {
        registration.findViewById<View>(R.id.btStartCamera).performClick()
        return shadowOf(registration).nextStartedActivityForResult
    }

    /** A person the backend created, stored as the sign-up stores it: with the IDX registration challenge, no face yet. */
    private fun signedUpPerson(): Person {
        val person = Person(standin.backend.newId(), "Grace", "Hopper", "grace.selfie@example.org", "ACTIVE", backend.state.regions.first())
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

    private fun faceBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.LTGRAY)
        Canvas(bitmap).drawOval(80f, 100f, 160f, 220f, Paint().apply { color = Color.DKGRAY })
        return bitmap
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
