/*
 * Draws a flat, full-width card with rounded corners in the theme's card color, holding the given
 * text in the theme's body color.
 */
package com.qualevik.glide.person.presentation.screens.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors

@Composable
fun CardWithText(
    text: String,
    modifier: Modifier = Modifier
) {
    // The fixed outer padding and fillMaxWidth are applied before the caller's modifier, so that
    // modifier works inside the padded full-width space; zero elevation leaves the card without a
    // shadow.
    Card(
        Modifier.padding(
            start = 12.dp,
            top = 20.dp,
            end = 12.dp
        )
            .fillMaxWidth()
            .then(modifier),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = MaterialTheme.veriflyColors.cardBackgroundColor,
        elevation = 0.dp
    ) {
        // Inner padding of 20dp left and right and 15dp top and bottom keeps the text off the card
        // edges.
        Text(
            text = text,
            modifier = Modifier
                .padding(
                    horizontal = 20.dp,
                    vertical = 15.dp
                ),
            color = MaterialTheme.veriflyColors.bodyTextColor
        )
    }
}
