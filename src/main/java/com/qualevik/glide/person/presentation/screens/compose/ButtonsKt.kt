/*
 * Renders a full-width, tappable text label and a design-time preview of it. The label colour
 * comes from the theme's veriflyColors, and the whole row reacts to taps, not just the text.
 */
package com.qualevik.glide.person.presentation.screens.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors

@Composable
fun TextButton(text: String, modifier: Modifier = Modifier, onClickAction: () -> Unit = {}) {
    // Order matters here: clickable comes before padding, so the 15dp padding is part of the tap
    // area. The caller's modifier is chained last, so it adds to these defaults inside that
    // padding.
    Box(
        Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.transparent))
            .clickable { onClickAction() }
            .padding(15.dp)
            .then(modifier), contentAlignment = Alignment.TopStart
    ) {
        // fillMaxWidth with TextAlign.Center centres the text across the whole row; the child's
        // own align(Center) takes precedence over the Box's TopStart alignment.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            text = text,
            color = MaterialTheme.veriflyColors.textButtonColor,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview()
@Composable
fun Preview() {
    TextButton(text = "Text")
}
