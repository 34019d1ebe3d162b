/*
 * Draws a circular avatar for a subject id. When the id equals userConfig.id, the image is loaded
 * from the config's imagePath URL, with a silhouette as placeholder. For any other id, the image
 * is looked up as a Base64 string in the view model's observed companions map. A missing map entry
 * asks the view model for the image through getCompanionImage, and an empty entry shows the
 * silhouette drawable.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.interline.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.customview.LoadImageFromUrl
import com.qualevik.glide.person.presentation.customview.ResourceImage
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel
import com.qualevik.glide.person.utils.loadBase64Image
import com.lantaren.lib.core.utils.isNotNullOrEmpty

@Composable
fun UsersCompanionsImages(
    jwtSubject: String,
    userPassViewModel: UserPassViewModel,
    modifier: Modifier = Modifier,
    alpha: Float = 1.0f
) {

    // If imagePath is null in this branch, nothing is drawn at all.
    if (jwtSubject == userPassViewModel.userConfig.id) {
        userPassViewModel.userConfig.imagePath?.let {
            LoadImageFromUrl(
                url = it,
                placeHolder =  R.drawable.ic_silhouette,
                modifier = modifier
                    .clip(CircleShape),
                alpha = alpha
            )
        }
    } else {
        // Until the LiveData emits, the empty initial map makes every lookup null, so the fetch
        // branch runs first.
        val companions by userPassViewModel.companions.observeAsState(hashMapOf())
        val companionImageBase64 = companions[jwtSubject]

        // The fetch in the null branch runs during composition, so it repeats on each
        // recomposition while the entry is still absent.
        if (companionImageBase64.isNotNullOrEmpty()) {

            val bitmap = loadBase64Image(companionImageBase64!!)

            // A string that fails to decode gives a null bitmap, and then nothing is drawn.
            bitmap?.apply {
                Image(
                    bitmap = this.asImageBitmap(),
                    contentDescription = "",
                    modifier = modifier.clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    alpha = alpha
                )
            }

        } else if (companionImageBase64 == null) {
            // Image not loaded yet: request it from the view model
            userPassViewModel.getCompanionImage(jwtSubject)
        } else {
            ResourceImage(
                imageId = R.drawable.ic_silhouette,
                modifier = modifier,
                alpha = alpha
            )
        }
    }
}
