package com.qualevik.glide.person.presentation.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.auth0.android.jwt.JWT
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.qualevik.glide.person.AppHarness
import com.qualevik.glide.person.R
import com.qualevik.glide.person.data.repository.jwt
import com.qualevik.glide.person.data.repository.secondsFromNow
import com.qualevik.glide.person.databinding.DialogLoadingBinding
import com.qualevik.glide.person.presentation.customview.indicator.ArrowPagerIndicatorDecoration
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.parseChekpointKey
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.parseUrlForInvitationCode
import com.qualevik.glide.person.presentation.utils.deeplink.DeepLinkHandler
import com.qualevik.glide.person.presentation.utils.jwt.JwtStatus
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.presentation.utils.jwt.convertToPassValidationStatus
import com.qualevik.glide.person.presentation.utils.jwt.convertToValidationStatus
import com.qualevik.glide.person.presentation.utils.jwt.getStatus
import com.qualevik.glide.person.presentation.utils.jwt.isTokenValid
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the presentation utilities hold: theme selection, date formats, JWT status and
 * validity, QR code payloads and deep links.
 */
@RunWith(RobolectricTestRunner::class)
class PresentationRulesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppHarness.backend
        }
    }

    private val now = secondsFromNow(0)

    @Test
    fun theSelectedThemeIsStoredAndSetsTheNightMode() {
        AppThemeUtils.setTheme(AppTheme.DARK.index)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(AppThemeUtils.isDarkTheme())

        AppThemeUtils.setTheme(AppTheme.LIGHT.index)
        AppThemeUtils.setTheme(7)
        assertEquals(AppTheme.LIGHT.index, AppThemeUtils.currentTheme())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertFalse(AppThemeUtils.isDarkTheme())
    }

    @Test
    fun datesAreShownInTheDevicesZoneAndUnreadableMarksAreKept() {
        val zone = TimeZone.getDefault()
        val locale = Locale.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
            Locale.setDefault(Locale.US)
            assertEquals("From Jun 2, 2021 at 11:30 PM, \${DA:soon}",
                "From \${DA:2021-06-01T23:30:00Z} at \${TI:2021-06-01T23:30:00}, \${DA:soon}"
                    .formatMarkdownDates()!!.replace('\u202f', ' '))
            assertEquals(Instant.parse("2021-06-01T10:00:00Z"), "2021-06-01T10:00:00".getLocalDateFromString()!!.toInstant())
            assertNull("01/06/2021".getLocalDateFromString())
            assertEquals("Just now", Date().formatNotificationDateString())
            assertEquals("5 mins ago", Date(System.currentTimeMillis() - 5 * ONE_MINUTE).formatNotificationDateString())
        } finally {
            TimeZone.setDefault(zone)
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aTokensStatusFollowsItsValidityWindowAndStatusClaim() {
        assertEquals(JwtStatus.VALID, JWT(jwt("nbf" to now - 100, "exp" to now + 1000)).getStatus())
        assertEquals(JwtStatus.EXPIRING_SOON, JWT(jwt("nbf" to now - 1000, "exp" to now + 100)).getStatus())
        assertEquals(JwtStatus.FUTURE, JWT(jwt("nbf" to now + 1000, "exp" to now + 2000)).getStatus())
        assertEquals(JwtStatus.EXPIRED, JWT(jwt("nbf" to now - 1000, "exp" to now - 100)).getStatus())
        assertEquals(JwtStatus.INVALID, JWT(jwt("exp" to now + 1000, "status" to "INVALID")).getStatus())
        // A bearer token about to expire is no longer used: the app authenticates again first.
        assertFalse(JWT(jwt("exp" to now + 5)).isTokenValid())
    }

    @Test
    fun credentialsAndPassesTakeTheValidationStatusTheirTokensGive() {
        val valid = JWT(jwt("iat" to now - 100, "nbf" to now - 100, "exp" to now + 1000))
        val expired = JWT(jwt("iat" to now - 2000, "nbf" to now - 2000, "exp" to now - 1000))
        val future = JWT(jwt("iat" to now, "nbf" to now + 1000, "exp" to now + 2000))

        assertTrue(listOf(expired, valid).convertToValidationStatus() is ValidationStatus.Valid)
        assertTrue(listOf(expired, future).convertToValidationStatus() is ValidationStatus.Confirmed)
        assertTrue(listOf(expired).convertToValidationStatus() is ValidationStatus.Expired)
        assertEquals(ValidationStatus.Pending, emptyList<JWT>().convertToValidationStatus())
        // A pass shows the worst status of its credential types; one still without credentials
        // keeps it pending.
        val statuses = listOf(valid, expired).map { it.convertToValidationStatus() }
        assertTrue(statuses.convertToPassValidationStatus() is ValidationStatus.Expired)
        assertEquals(ValidationStatus.Pending, (statuses.take(1) + ValidationStatus.Pending).convertToPassValidationStatus())
    }

    @Test
    fun scannedQrCodesAreReadAsInvitationsOrCheckpointKeys() {
        assertEquals("ABC123", "https://glide.example/api/messages/code/ABC123".parseUrlForInvitationCode())
        assertNull("https://glide.example/api/messages/ABC123".parseUrlForInvitationCode())
        assertNull("gate-1-key".parseUrlForInvitationCode())
        val key = UUID.randomUUID().toString()
        assertEquals(key, key.parseChekpointKey())
        assertNull("gate-1-key".parseChekpointKey())
    }

    @Test
    fun aColouredQrCodeStillCarriesItsPayload() {
        val content = "https://glide.example/api/messages/code/ABC123"
        val bitmap = BarcodeEncoder().encodeWithColor(content, BarcodeFormat.QR_CODE, 200, 200, Color.WHITE,
            dotColor = Color.BLUE, eyeColor = Color.RED)

        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(content, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        assertEquals(Color.WHITE, bitmap.getPixel(0, 0))
        assertTrue(pixels.toSet().containsAll(setOf(Color.BLUE, Color.RED)))
    }

    @Test
    fun aDeepLinkOpensItsDestinationAndOtherLinksAreLeft() {
        val navController = NavController(AppHarness.app).apply {
            navigatorProvider.addNavigator("fragment", object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination("fragment")
            })
            setGraph(R.xml.nav_graph_registration)
        }
        var beforeNavigate = 0

        assertTrue(DeepLinkHandler.handleDeepLink(navController,
            Uri.parse("https://glide.example/emailValidation/p-1/reregistrationCodes/123456")) { beforeNavigate++ })
        assertEquals(R.id.recoveryResultFragment, navController.currentDestination?.id)
        assertEquals("123456", navController.currentBackStackEntry?.arguments?.getString("code"))

        assertFalse(DeepLinkHandler.handleDeepLink(navController, Uri.parse("https://glide.example/unknown")) { beforeNavigate++ })
        assertEquals(1, beforeNavigate)
    }

    @Test
    fun aPagedListAtRestShowsTheArrowTowardsItsNextPage() {
        val list = RecyclerView(AppHarness.app).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 3
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(400, 300) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            }
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            layout(0, 0, 400, 300)
        }
        val arrowsAtX = mutableListOf<Float>()
        val canvas = object : Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)) {
            override fun translate(dx: Float, dy: Float) {
                if (dx > 0f) arrowsAtX += dx
                super.translate(dx, dy)
            }
        }

        ArrowPagerIndicatorDecoration(AppHarness.app).onDraw(canvas, list, RecyclerView.State())
        // The first page at rest: the right arrow only.
        assertTrue(arrowsAtX.isNotEmpty())
        assertTrue(arrowsAtX.all { it > 200f })
    }

    @Test
    fun aLoadingViewInALayoutStartsHiddenUntilShown() {
        // The dialog's layout gives the view only id, size, visibility and constraints.
        val loading = DialogLoadingBinding.inflate(LayoutInflater.from(AppHarness.app)).lvLoading
        assertFalse(loading.getState())
    }
}
