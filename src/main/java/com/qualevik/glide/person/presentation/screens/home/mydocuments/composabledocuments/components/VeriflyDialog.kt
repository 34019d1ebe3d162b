/*
 * Renders a modal dialog with an info icon, a title, a subtitle and up to two full-width buttons,
 * styled by the system dark-mode setting. The dialog function only writes `false` into the shared
 * `dialogState` when the user dismisses it and never reads it, so the caller decides visibility by
 * whether it composes the dialog at all. Button clicks run only the supplied callbacks, so closing
 * the dialog after a click is the caller's job.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.customview.AddFlatButton
import com.qualevik.glide.person.presentation.screens.compose.theme.GlideTheme

/**
 * Composing this always shows the dialog; the caller should compose it only while
 * `dialogState.value` is true and should pass `positiveButton` as null to show no primary button.
 */
@Composable
fun VeriflyDialog(
    dialogState: MutableState<Boolean>,
    title: String,
    subtitle: String,
    positiveButton: DialogButton?,
    negativeButton: DialogButton? = null,
) {
    // Dark mode is read from the system both here for the theme and again below for the card
    // colour, so both follow the same device setting.
    GlideTheme(darkTheme = isSystemInDarkTheme()) {
        // A back press or a tap outside the card only sets the state to false; no button callback
        // runs on dismissal.
        Dialog(
            onDismissRequest = {
                dialogState.value = false
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            Card(
                modifier = Modifier.clip(RoundedCornerShape(20.dp)),
                backgroundColor = if (isSystemInDarkTheme()) colorResource(R.color.darkBlueGray) else colorResource(
                    R.color.background_gray_start
                )
            ) {
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .background(Color.Transparent),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    with(this) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_info),
                            contentDescription = "Info icon",
                            modifier = Modifier.padding(top = 20.dp)
                        )
                    }
                    GlideText(
                        text = title,
                        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp)
                    )
                    GlideText(
                        text = subtitle,
                        modifier = Modifier.padding(bottom = 16.dp)
                    )
                    // Bottom padding keeps spacing even: with only a positive button it gets 16.dp
                    // below it, while with both buttons it gets 8.dp and the negative button adds
                    // the final 16.dp.
                    positiveButton?.let { positiveButton ->
                        AddFlatButton(
                            text = positiveButton.text,
                            modifier = Modifier
                                .padding(bottom = if (negativeButton == null) 16.dp else 8.dp)
                                .fillMaxWidth(),
                            onClick = { positiveButton.onClick() }
                        )
                    }
                    // Shown last, always with 16.dp below it, so it sits at the bottom of the
                    // card.
                    negativeButton?.let { negativeButton ->
                        AddFlatButton(
                            text = negativeButton.text,
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .fillMaxWidth(),
                            onClick = { negativeButton.onClick() }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Passes a plain state and no-op callbacks, enough to render both buttons in the design preview.
 */
@Preview
@Composable
fun PreviewDialog() {
    VeriflyDialog(
        dialogState = mutableStateOf(true),
        title = "Title",
        subtitle = "Subtitle",
        positiveButton = DialogButton("Delete") { },
        negativeButton = DialogButton("Cancel") { }
    )
}
