/*
 * Encodes text into QR code bitmaps with ZXing's BarcodeEncoder, optionally colouring the three
 * corner finder patterns apart from the data modules and stamping a logo in the centre.
 * encodeWithColor builds the module pixels and, when an overlay is given, passes the result to
 * addOverlayToCenter. createQrCode wraps this for an ImageView, reading the size after layout,
 * while createQRCodeBitmap does the same for a square size and returns the bitmap. Both draw a
 * logo a third of the code's width and height when shouldUseCustomQR is set.
 */
package com.qualevik.glide.person.presentation.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.core.graphics.drawable.toBitmap
import com.qualevik.glide.person.R
import com.qualevik.glide.person.Resources
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder

fun BarcodeEncoder.encodeWithColor(
    contents: String,
    format: BarcodeFormat,
    width: Int,
    height: Int,
    backgroundColor: Int,
    dotColor: Int = Color.BLACK,
    eyeColor: Int = Color.BLACK,
    overlayBitmap: Bitmap? = null
): Bitmap {
    // The margin is one module wide, and level H error correction lets the code still decode while
    // the overlay covers its centre.
    val hints = mutableMapOf<EncodeHintType, Any>(EncodeHintType.MARGIN to 1)
    overlayBitmap?.let { hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H }
    val bitMatrix = encode(contents, format, width, height, hints)
    val matrixWidth = bitMatrix.width
    val matrixHeight = bitMatrix.height
    val pixels = IntArray(matrixWidth * matrixHeight)
    // The size of the finder pattern is taken from the first light module following the first dark one
    var patternStarted = false
    var patternSize = -1
    for (y in 0 until matrixHeight) {
        val offset = y * matrixWidth
        for (x in 0 until matrixWidth) {
            pixels[offset + x] = when {
                bitMatrix[x, y] -> {
                    if (!patternStarted) {
                        patternStarted = true
                    }
                    // A dark pixel gets eyeColor in the first dark row, before patternSize is
                    // known, and inside the top-left, top-right and bottom-left squares of side
                    // patternSize. For example, with width 300 and patternSize 81, pixel (250, 40)
                    // fails both x in 81..219 and y >= 81, so it gets eyeColor, while (150, 40)
                    // gets dotColor.
                    if (patternSize != -1 && (x in patternSize..matrixWidth - patternSize || y >= patternSize) && (y <= matrixHeight - patternSize || x >= patternSize)) {
                        dotColor
                    } else {
                        eyeColor
                    }
                }

                else -> {
                    if (patternStarted && patternSize == -1) {
                        // The value is x + 1, counted from the left edge with the margin included:
                        // if the finder's top edge ends at x = 79, the light pixel at x = 80 sets
                        // patternSize to 81.
                        patternSize = x + 1
                    }
                    backgroundColor
                }
            }
        }
    }
    // This createBitmap overload returns a mutable bitmap, which the Canvas in addOverlayToCenter
    // needs in order to draw on it.
    val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
    return overlayBitmap?.let { bitmap.addOverlayToCenter(it) } ?: bitmap
}

fun Bitmap.addOverlayToCenter(overlayBitmap: Bitmap): Bitmap? {
    val bitmapWidth = width
    val bitmapHeight = height
    val overlayBitmapWidth = overlayBitmap.width
    val overlayBitmapHeight = overlayBitmap.height
    // Centres the overlay: a 300-pixel code with a 100-pixel logo gets a margin of 100 on each
    // axis.
    val marginLeft = (bitmapWidth * 0.5 - overlayBitmapWidth * 0.5).toFloat()
    val marginTop = (bitmapHeight * 0.5 - overlayBitmapHeight * 0.5).toFloat()
    // The overlay is drawn straight onto this bitmap, so the receiver is changed in place and
    // returned rather than copied.
    val canvas = Canvas(this)
    canvas.drawBitmap(this, Matrix(), null)
    canvas.drawBitmap(overlayBitmap, marginLeft, marginTop, null)
    return this
}

/**
 * Function to create QR code using [width] and [height] with [backgroundColor]
 */
fun ImageView.createQrCode(
    content: String,
    width: Int? = null,
    height: Int? = null,
    backgroundColor: Int = Color.WHITE,
    shouldUseCustomQR: Boolean = false
) {
    // This is deferred with post so that width and height are read after layout. A layout
    // dimension of 0 or a negative value such as MATCH_PARENT falls back to the measured size.
    post {
        val barcodeEncoder = BarcodeEncoder()
        val qrcodeWidth = width
            ?: (if (layoutParams.width > 0) layoutParams.width else this.width)
        val qrcodeHeight = height
            ?: (if (layoutParams.height > 0) layoutParams.height else this.height)
        val bitmap = if (shouldUseCustomQR) {
            // The logo follows the resolved size, not only the passed one, so a null width falls
            // back to the view's size; a 300 by 300 code gets a 100 by 100 logo.
            val logoBitmap =
                Resources.androidResources.getDrawable(R.drawable.ic_logo_circle, null)
                    .toBitmap(qrcodeWidth / 3, qrcodeHeight / 3)
            barcodeEncoder.encodeWithColor(
                contents = content,
                format = BarcodeFormat.QR_CODE,
                width = qrcodeWidth,
                height = qrcodeHeight,
                backgroundColor = backgroundColor,
                dotColor = Resources.getColor(R.color.black),
                eyeColor = Resources.getColor(R.color.black),
                overlayBitmap = logoBitmap
            )
        } else {
            barcodeEncoder.encodeWithColor(
                content,
                BarcodeFormat.QR_CODE,
                qrcodeWidth,
                qrcodeHeight,
                backgroundColor
            )
        }
        // This runs inside the posted block, so the image is set later on the UI thread, not when
        // createQrCode returns.
        setImageBitmap(bitmap)
    }
}

/**
 * The bitmap is encoded afresh on every call, so each recomposition repeats the encoding unless
 * the caller keeps the result.
 */
@Composable
fun createQRCodeBitmap(
    content: String,
    size: Int,
    shouldUseCustomQR: Boolean = false
): Bitmap {
    val barcodeEncoder = BarcodeEncoder()
    val bitmap = if (shouldUseCustomQR) {
        val logoBitmap =
            Resources.androidResources.getDrawable(R.drawable.ic_logo_circle, null)
                .toBitmap(size / 3, size / 3)
        barcodeEncoder.encodeWithColor(
            contents = content,
            format = BarcodeFormat.QR_CODE,
            width = size,
            height = size,
            backgroundColor = Color.WHITE,
            dotColor = Resources.getColor(R.color.black),
            eyeColor = Resources.getColor(R.color.black),
            overlayBitmap = logoBitmap
        )
    } else {
        barcodeEncoder.encodeWithColor(
            content,
            BarcodeFormat.QR_CODE,
            size,
            size,
            Color.WHITE
        )
    }

    return bitmap
}
