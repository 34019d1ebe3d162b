/*
 * Shows a document image from base64 text at 325dp: Coil loads the decoded bytes asynchronously,
 * and a fixed drawable is shown when the text fails to decode. A helper extension turns any
 * decoding exception into null, and the composable uses that as its validity test before decoding
 * again for the real bytes.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.qualevik.glide.person.R

import java.nio.ByteBuffer
import java.util.Base64

@Composable
fun AsyncImageFromBase64(base64: String, modifier: Modifier = Modifier) {
    if (base64.base64Decode() == null) {
        Image(
            painter = painterResource(id = R.drawable.belvedere_ic_image),
            contentDescription = "documentImage",
            modifier = Modifier
                .size(325.dp)
                .then(modifier)
        )
    } else {

        val bytes = java.util.Base64.getDecoder().decode(base64)
        val byteBuffer = ByteBuffer.wrap(bytes)

        val context = LocalContext.current

        // The caller's modifier is chained after the fixed 325dp size. While Coil loads, the same
        // fallback drawable serves as the placeholder.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(byteBuffer)
                .build(),
            contentDescription = "documentImage",
            modifier = Modifier
                .size(325.dp)
                .then(modifier),
            placeholder = painterResource(id = R.drawable.belvedere_ic_image),
        )

    }
}

fun String.base64Decode(): ByteArray? = try {
    Base64.getDecoder().decode(this)
} catch (error: java.lang.Exception) {
    null
}
