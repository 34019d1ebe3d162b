/*
 * Extension functions that launch system intents from an Activity to take a photo or pick images;
 * each delivers its outcome to onActivityResult under the caller's requestId.
 */
package com.qualevik.glide.person.presentation.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.lantaren.lib.core.utils.isNotNullOrEmpty

@SuppressLint("QueryPermissionsNeeded")
fun Activity.openNativeCamera(fileUri: Uri, requestId: Int, isFront: Boolean = false) {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)

    // The camera app that receives these facing extras decides whether to honor them; from API 22
    // three key variants are sent, below it only one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", isFront)
        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", if (isFront) 1 else 0)
        intent.putExtra("android.intent.extras.CAMERA_FACING", if (isFront) 1 else 0)
    } else {
        intent.putExtra("android.intent.extras.CAMERA_FACING", if (isFront) 1 else 0)
    }
    startActivityForResult(intent, requestId)
}

@SuppressLint("InlinedApi")
@Suppress("DEPRECATION")
fun Activity.openFilePicker(requestId: Int, allowMultiple: Boolean = false) {

    val types = arrayOf("image/*")
    val mimeTypes = StringBuilder()
    for ((i, type) in types.withIndex()) {
        if (type.isNotNullOrEmpty()) {
            mimeTypes.append(type)
            if (i != 0) mimeTypes.append("|")
        }
    }
    val mimeTypesStr = if (mimeTypes.isEmpty()) "*/*" else mimeTypes.toString()

    val intent = Intent(Intent.ACTION_GET_CONTENT)
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
    intent.type = mimeTypesStr
    // EXTRA_MIME_TYPES is attached only when a specific type was built.
    if (mimeTypesStr != "*/*") intent.putExtra(Intent.EXTRA_MIME_TYPES, types)


    val chooserIntent = Intent(Intent.ACTION_CHOOSER)
    chooserIntent.putExtra(Intent.EXTRA_INTENT, intent)
    startActivityForResult(chooserIntent, requestId)
}
