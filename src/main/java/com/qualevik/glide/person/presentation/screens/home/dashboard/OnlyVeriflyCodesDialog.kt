/*
 * Shows an information notice before scanning and lets the user confirm or cancel, unless they
 * opted out earlier. OnlyVeriFLYQRCodesDialog hosts OnlyVeriFLYQRCodesDialogUI in a Compose
 * Dialog. The UI reads one stored boolean and either calls the callbacks at once or shows a card
 * with a "do not show again" checkbox and Cancel/Confirm buttons. Each button calls onDismiss and
 * saves the checkbox value under the same key. Confirm then calls onConfirmClick, so a saved true
 * makes later showings skip straight to confirmation.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.customview.AddCheckbox
import com.qualevik.glide.person.presentation.customview.AddFlatButton
import com.qualevik.glide.person.presentation.screens.compose.theme.buildTypography
import com.qualevik.glide.person.presentation.utils.SharedPreferenceUtils

@Composable
fun OnlyVeriFLYQRCodesDialog(
    context: Context,
    onDissmisRequest: () -> Unit,
    onConfirmClick: () -> Unit
) {
    // The empty handler means back presses and outside taps never call onDissmisRequest, so
    // closing depends only on the onDismiss passed to the UI.
    Dialog(onDismissRequest = {
    }) {
        OnlyVeriFLYQRCodesDialogUI(context,{
            onDissmisRequest()
        }, onConfirmClick)
    }
}

@Composable
fun OnlyVeriFLYQRCodesDialogUI(context: Context,onDismiss: () -> Unit, onConfirmClick: () -> Unit) {

    // The read below and both button writes share this store name and key, so renaming either one
    // forgets any choice stored earlier.
    val sharedPreferenceUtils =
        SharedPreferenceUtils(context, "scanVeriflyQR")
    val key = "showScanOnlyVeriflyQR"
    // True here means the user ticked "do not show again", so the dialog is skipped. The value is
    // read on every recomposition, not remembered.
    val showAgain =
        sharedPreferenceUtils.getBoolean(key)
    if (showAgain) {
        // The user chose not to see this dialog again, so continue straight away.
        LaunchedEffect(Unit) {
            // The effect is keyed on Unit, so this pair runs once while this branch stays
            // composed. The order matches the Confirm button: dismiss first, then confirm.
            onDismiss()
            onConfirmClick()
        }
    } else {
        MaterialTheme(typography = buildTypography()) {
            // The checkbox starts unticked on each new showing and lives only in composition until
            // a button press persists it.
            val state = remember { mutableStateOf(false) }
            val textColorPrimary = colorResource(id = R.color.textColorPrimary)

            Card(
                modifier = Modifier.padding(
                    start = 10.dp,
                    top = 5.dp,
                    end = 10.dp,
                    bottom = 10.dp
                ),
                shape = RoundedCornerShape(20.dp),
                backgroundColor = colorResource(R.color.popup_background),
                elevation = 8.dp
            ) {


                Column {
                    Image(
                        painter = painterResource(R.drawable.ic_outline_info),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .height(42.dp)
                            .width(42.dp)
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(colorResource(R.color.info_icon_tint))
                    )
                    Column (modifier = Modifier.padding(16.dp) ){
                        // With softWrap false, the title stays on one line and is cut with an
                        // ellipsis when it is too long.
                        Text(
                            text = stringResource(id = R.string.fragment_my_passes_get_started_scan_title),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp),
                            color = textColorPrimary,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 2,
                            style = MaterialTheme.typography.h4

                        )
                        Text(
                            text = stringResource(id = R.string.only_verifly_qr_codes_massage),
                            modifier = Modifier
                                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                                .fillMaxWidth(),
                            color = textColorPrimary,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.body1
                        )

                        // Ticking only updates local state; nothing is stored until Cancel or
                        // Confirm is pressed.
                        AddCheckbox(state.value, stringResource(id = R.string.do_not_show_again), onCheckedChange = {
                            state.value = it
                        })
                    }

                    // Both buttons take weight 1f, so they split the row's width evenly after
                    // padding.
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
                            .fillMaxWidth()
                    ) {

                        AddFlatButton(
                            text = stringResource(id = R.string.action_cancel),
                            Modifier
                                .padding(4.dp)
                                .weight(1f)
                        ) {
                            onDismiss()
                            // Cancel saves the checkbox too, so ticking the box and pressing
                            // Cancel stores true. The next showing then skips the card and calls
                            // onConfirmClick without asking.
                            sharedPreferenceUtils.putBoolean(key, state.value)
                        }
                        AddFlatButton(
                            text = stringResource(id = R.string.action_confirm),
                            Modifier
                                .padding(4.dp)
                                .weight(1f)
                        ) {
                            onDismiss()
                            sharedPreferenceUtils.putBoolean(key, state.value)
                            // onConfirmClick runs last, after the dialog has been asked to close
                            // and the choice has been saved.
                            onConfirmClick()
                        }
                    }
                }


            }
        }
    }
}


@Composable
@Preview(showBackground = true)
private fun OnlyVeriFLYQRCodesDialogUIUIPreview() {
    // The preview uses the preview's real Context, so if that store already holds true, the skip
    // branch runs and no card is drawn.
    OnlyVeriFLYQRCodesDialogUI(LocalContext.current,{}, {})
}
