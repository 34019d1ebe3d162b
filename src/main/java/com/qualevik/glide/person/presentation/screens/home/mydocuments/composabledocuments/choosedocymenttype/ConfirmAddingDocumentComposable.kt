/*
 * Draws a confirmation screen for adding a vaccination certificate. It shows a gradient background
 * and a rounded card holding a selection header, a divider, explanatory text and a full-width add
 * button. All of it is built inside GlideTheme, so the MaterialTheme lookups for colors and
 * typography below resolve against that theme. A preview function renders the screen with a
 * freshly remembered navigation controller.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.choosedocymenttype

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.customview.AddFlatButton
import com.qualevik.glide.person.presentation.screens.compose.GradientBackground
import com.qualevik.glide.person.presentation.screens.compose.theme.GlideTheme
import com.qualevik.glide.person.presentation.screens.compose.theme.buildTypography
import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.MyDocumentDivider
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.SelectionItemView

@Composable
fun ConfirmAddingDocumentComposable(navController: NavHostController) {

    // Dark mode follows the system setting, which is read when this composes, and the typography
    // comes from buildTypography.
    GlideTheme(
        typography = buildTypography(),
        darkTheme = isSystemInDarkTheme()
    ) {
        // The background gets fillMaxSize so it covers the full available area, regardless of the
        // card's own insets.
        val bgModifier = Modifier.fillMaxSize()
        GradientBackground(bgModifier)

        // The card is inset 16dp at the sides and 20dp at the top, with no bottom inset. Zero
        // elevation keeps it flat with no shadow, and its color comes from the theme's
        // cardBackgroundColor extension.
        Card(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 0.dp
                )
                .fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = MaterialTheme.veriflyColors.cardBackgroundColor,
            elevation = 0.dp,
        ) {
            // Children are stacked top-down and start-aligned inside 16dp of inner padding. Each
            // text below adds a 16dp bottom padding to space itself from the next child.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The header row takes a title, a subtitle and an info icon given as a drawable
                // resource.
                SelectionItemView(
                    "Add Vaccine Certificate",
                    "Confident Traveler",
                    "",
                    mainImageRes = R.drawable.ic_info
                )

                MyDocumentDivider()

                Text(
                    text = "Using VeriFLY to help with travel?",
                    modifier = Modifier.padding(
                        bottom = 16.dp,
                    ),
                    color = MaterialTheme.veriflyColors.bodyTextColor,
                    style = MaterialTheme.typography.subtitle2
                )

                Text(
                    text = "Using VeriFLY to help with travel?",
                    modifier = Modifier.padding(
                        bottom = 16.dp,
                    ),
                    color = MaterialTheme.veriflyColors.bodyTextColor,
                    style = MaterialTheme.typography.subtitle2
                )

                // States the eligibility condition shown before the user adds the certificate.
                Text(
                    text = "In order to receive your Covid-19 Vaccination Certificate, you must have taken full course of the Covid-19 Vaccine as per the correct protocol and 7 days must have passed.",
                    modifier = Modifier.padding(
                        bottom = 16.dp,
                    ),
                    color = MaterialTheme.veriflyColors.bodyTextColor,
                    style = MaterialTheme.typography.subtitle2
                )

                // The CenterHorizontally alignment overrides the column's Start alignment for this
                // child. With fillMaxWidth added, the button spans the card's padded width.
                AddFlatButton(
                    "Add Document",
                    Modifier.align(Alignment.CenterHorizontally).fillMaxWidth(),
                    onClick = {

                    })
            }
        }
    }
}

@Preview
@Composable
fun PreviewConfirmAddingDocumentComposable() {
    // The remembered controller only satisfies the screen's parameter so that the design-time
    // preview can render.
    ConfirmAddingDocumentComposable(rememberNavController())
}
