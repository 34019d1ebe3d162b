/*
 * Decodes base64 images into bitmaps, copies notes text to the clipboard with a confirmation
 * toast, and maps a validation status to a color resource. The two functions marked composable can
 * only be called from composition.
 */
package com.qualevik.glide.person.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus

@Composable
fun loadBase64Image(encodedImage: String): Bitmap {
    // DEFAULT flags accept standard base64, and Base64.decode throws IllegalArgumentException on
    // malformed input; inMutable makes the decoded bitmap editable.
    val decodedString = Base64.decode(encodedImage, Base64.DEFAULT)
    val options: BitmapFactory.Options = BitmapFactory.Options().apply {
        inMutable = true
    }
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size, options)
}

fun onLongPressCopyNotes(context: Context, notes: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip holds notes after copyNotes(context), not the raw string; "Note" is only the clip's
    // label.
    val clip = ClipData.newPlainText("Note", notes.copyNotes(context))
    clipboard.setPrimaryClip(clip)
    Toast.makeText(context, R.string.message_text_copied, Toast.LENGTH_SHORT).show()
}

@Composable
fun getValidationStatusColor(status: ValidationStatus): Color {
    return when {
        // Valid and ExpiringSoon share the active color; any status not matched in this when gets
        // expired_color.
        status is ValidationStatus.Valid || status is ValidationStatus.ExpiringSoon -> colorResource(
            id = R.color.active_color
        )
        status is ValidationStatus.Pending -> colorResource(
            id = R.color.pending_color
        )
        status is ValidationStatus.Confirmed -> colorResource(id = R.color.confirmed_color)
        else -> colorResource(id = R.color.expired_color)
    }
}
