/*
 * Wraps caller-supplied content in a flat, rounded card that fills the width, with fixed top and
 * side margins and a bottom margin that also clears the screen's bottom inset.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors

@Composable
fun DocumentDetailsCard(paddingValues: PaddingValues, content: @Composable () -> Unit) {
    // The bottom margin adds the scaffold's bottom padding to 20dp, so a 56dp bottom inset gives
    // 76dp and the card ends above any bottom bar; zero elevation leaves it shadowless.
    Card(
        modifier = Modifier
            .padding(
                top = 20.dp,
                start = 16.dp,
                end = 16.dp,
                bottom = paddingValues.calculateBottomPadding() + 20.dp
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = MaterialTheme.veriflyColors.cardBackgroundColor,
        elevation = 0.dp
    ) {
        // The content is placed straight into the card with no layout of its own, so the caller
        // arranges its children.
        content.invoke()
    }
}
