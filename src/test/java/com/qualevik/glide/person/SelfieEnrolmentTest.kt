package com.qualevik.glide.person

import android.Manifest
import android.app.Activity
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
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.qualevik.glide.person.presentation.screens.registration.face.CaptureFaceActivity
import com.qualevik.glide.person.presentation.screens.registration.face.face.BaseFaceFragment
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import com.lantaren.lib.core.utils.result.SealedResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowCamera
import java.time.Duration
import standin.backend.Person

/**
 * Selfie enrolment, behind the FIDO licence check: the selfie screen opens the face check, which
 * opens the capture screen; its front camera's preview frames (no camera device here: fed as the
 * camera hands them over) go through the stand-in face engine and the shot is accepted. The
 * completed capture goes back through the face check to the selfie screen, whose FIDO registration
 * answers the person's IDX challenge.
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
    fun aCapturedSelfieIsCheckedAndRegisteredWithFido_andTheIdxHoldsTheKey() {
        val person = signedUpPerson()
        val registration = selfieScreen()
        val checkFaceRequest = takeASelfie(registration)
        val checkFace = AppHarness.start(CheckFaceActivity::class.java, checkFaceRequest.intent)
        val captureRequest = shadowOf(checkFace).nextStartedActivityForResult
        val capture = AppHarness.start(CaptureFaceActivity::class.java, captureRequest.intent)
        shootAndAccept(capture)
        shadowOf(checkFace).receiveResult(captureRequest.intent, Activity.RESULT_OK, shadowOf(capture).resultIntent)
        AppHarness.waitFor("the checked selfie") { checkFace.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(checkFace).resultCode)

        shadowOf(registration).receiveResult(checkFaceRequest.intent, Activity.RESULT_OK, shadowOf(checkFace).resultIntent)

        AppHarness.waitFor("the person's FIDO key at the IDX", 20_000) { backend.idx.registeredKeys(person.id).isNotEmpty() }
        val nav = Navigation.findNavController(registration, R.id.registrationNavFragment)
        AppHarness.waitFor("the account verification") { nav.currentDestination?.id == R.id.verifyAccountFragment }
        val configuration = GetConfiguration(app.configurationRepository).executeSync(Unit)
        assertTrue(configuration is SealedResult.OnSuccess)
    }

    @Test
    fun aCaptureScreenRebuiltByARotationStillHandsBackTheShot() {
        signedUpPerson()
        val checkFace = AppHarness.start(CheckFaceActivity::class.java, takeASelfie(selfieScreen()).intent)
        val capture = AppHarness.start(CaptureFaceActivity::class.java, shadowOf(checkFace).nextStartedActivityForResult.intent)
        // Rebuilt from its saved state, as Android does on a rotation.
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
            .get(shadowOf(capture)) as ActivityController<*>
        controller.recreate()
        AppHarness.idle()
        val rebuilt = controller.get() as CaptureFaceActivity
        shootAndAccept(rebuilt)
        assertNotNull(CaptureFaceActivity.parseResult(shadowOf(rebuilt).resultIntent))
    }

    /** On the capture screen: frames without and with a face, the shutter, then the shot accepted; the screen closes with RESULT_OK. */
    private fun shootAndAccept(capture: CaptureFaceActivity) {
        val fragment = capture.supportFragmentManager.fragments.single() as BaseFaceFragment
        val camera = cameraOf(fragment)
        val size = camera.parameters.previewSize
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, face = false))
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, face = true))
        AppHarness.idle()
        fragment.binding.ibShutter.performClick()
        AppHarness.waitForText(capture, app.getString(R.string.content_selfie_description))

        AppHarness.tap(capture, app.getString(R.string.action_accept_photo))

        // Completing the capture opens the crypto SDK's key store; the shot goes back through the face check.
        AppHarness.waitFor("the completed capture", 20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            capture.isFinishing
        }
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
    }

    /** The selfie screen behind the licence check (the app's start, the splash's navigation to registration), with the camera allowed. */
    private fun selfieScreen(): RegistrationActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val launcher = AppHarness.start(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        AppHarness.behindTheLicenceCheck()
        val registration = AppHarness.start(RegistrationActivity::class.java, AppHarness.nextActivity(launcher))
        Navigation.findNavController(registration, R.id.registrationNavFragment).navigate(R.id.selfieInstructionFragment)
        AppHarness.idle()
        return registration
    }

    /** Taps "Take a selfie" (the button; the screen's title says the same): the face check opens. */
    private fun takeASelfie(registration: RegistrationActivity): ShadowActivity.IntentForResult {
        registration.findViewById<View>(R.id.btStartCamera).performClick()
        return shadowOf(registration).nextStartedActivityForResult
    }

    /** A person the backend created, stored as the sign-up stores it: with its bearer token and the IDX registration challenge, no face yet. */
    private fun signedUpPerson(): Person {
        val person = Person(standin.backend.newId(), "Grace", "Hopper", "grace.selfie@example.org", "PENDING", backend.state.regions.first())
        synchronized(backend.state) { backend.state.persons[person.id] = person }
        val issued = backend.idx.issueRegistrationChallenge(person.id, person.idxUserId)
        app.configurationRepository.storeUserConfiguration(
            UserConfiguration(
                person.email, person.firstName, person.id, person.lastName, null, false,
                RegistrationChallengeProvider.Challenge(issued.fidoRegRequest, person.id, issued.id), true
            )
        ).blockingAwait()
        app.configurationRepository.storeToken(backend.issueToken(person.id)).blockingAwait()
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
