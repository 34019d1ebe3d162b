/*
 * Shared Jetpack Compose building blocks for the person screens: a flat button, a labelled
 * checkbox, spacing and divider helpers, a header for a GlideItem, an interline pass card built
 * from two JWTs, a dot page indicator and image loaders. ShowOneInterlineEntry decides whether to
 * draw CreateOneInterlineEntry by reading a principal note, first from the user token and then
 * from the parent credential. The card passes getFlightBlock and getFlightSegment values to its
 * click callback. On a long press it copies the note through two private helpers. Remote images
 * are fetched with Coil's AsyncImage with a drawable placeholder, and none of these functions keep
 * state across recompositions.
 */
package com.qualevik.glide.person.presentation.customview

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.customview.glide.GlideItem
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.presentation.utils.jwt.getArrivalAirport
import com.qualevik.glide.person.presentation.utils.jwt.getAirlineIcon
import com.qualevik.glide.person.presentation.utils.jwt.getDepartureAirport
import com.qualevik.glide.person.presentation.utils.jwt.getFlightBlock
import com.qualevik.glide.person.presentation.utils.jwt.getFlightSegment
import com.qualevik.glide.person.presentation.utils.jwt.getPrincipalNote
import com.qualevik.glide.person.utils.AddTextView
import com.qualevik.glide.person.utils.MarkdownText
import com.qualevik.glide.person.utils.getValidationStatusColor
import com.qualevik.glide.person.utils.loadBase64Image
import com.qualevik.glide.person.utils.onLongPressCopyNotes
import com.lantaren.lib.core.utils.isNotNullOrEmpty

@Composable
fun AddFlatButton(text: String, modifier: Modifier, onClick : () -> Unit) {
    // All three elevations are zero, so the button casts no shadow at rest, when pressed or when
    // disabled.
    val buttonElevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        disabledElevation = 0.dp,
    )
    // Only the background colour is overridden; the label below sets its own white colour rather
    // than relying on the button's content colour.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = colorResource(id = R.color.dark_button_tint),
    )

    Button(onClick = onClick, modifier = modifier, elevation = buttonElevation, colors = buttonColors)
    {
        // The 5dp vertical padding is added inside the button's own content padding, making it
        // taller than a default button.
        Text(
            modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
            text = text,
            color = Color.White,
            style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
fun AddCheckbox(isChecked: Boolean, text : String, onCheckedChange: ((Boolean) -> Unit)) {
    // One colour is used for the box in both states and for the label, so checked and unchecked
    // differ only by fill and checkmark.
    val textColor = colorResource(id = R.color.textColorPrimary)
    // The 24dp top padding is part of every checkbox row, so stacked checkboxes are spaced without
    // extra spacers.
    Row(modifier = Modifier.padding(top = 24.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            enabled = true,
            colors = CheckboxDefaults.colors(
                checkedColor = textColor,
                uncheckedColor = textColor,
                checkmarkColor = colorResource(R.color.checkbox_mark_color)
            )
        )
        // fillMaxWidth lets the label take the rest of the row after the checkbox, with 8dp before
        // it and 16dp after.
        Text(text = text,
            modifier = Modifier
                .padding(start = 8.dp, end = 16.dp)
                .fillMaxWidth(),
            color = textColor,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1,
        )
    }
}

/**
 * The spacer has no size of its own, so the padding applies on all four sides; AddSpacer(8)
 * therefore takes 16dp both across and down.
 */
@Composable
fun AddSpacer(padding: Int) = Spacer(modifier = Modifier.padding(padding.dp))

/**
 * With the default of 16 the 1dp line is inset 16dp at each end; the interline card passes 0 so
 * the line spans the full card width.
 */
@Composable
fun AddDivider(padding: Int = 16) {
    Divider(
        modifier = Modifier
            .padding(start = padding.dp, end = padding.dp)
            .fillMaxWidth()
            .height(1.dp),
        color = colorResource(R.color.card_stroke_color),
    )
}

@Composable
fun GlideItemHeader(glideItem: GlideItem) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The Base64 thumbnail is decoded while this row composes, without remember; a null
        // imageBase64 or a null decode result leaves out the image, and the text column then
        // starts at the row edge.
        val thumbnailBitmap = glideItem.imageBase64?.let { loadBase64Image(it) }

        if (thumbnailBitmap != null) {
            // The thumbnail is cropped to a 60dp square with 8dp horizontal and 16dp vertical
            // padding around it.
            Image(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 16.dp)
                    .size(60.dp),
                bitmap = thumbnailBitmap.asImageBitmap(),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
        }

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .wrapContentSize(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = glideItem.title,
                color = colorResource(id = R.color.textColorPrimary),
                style = MaterialTheme.typography.body1,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = glideItem.subtitle,
                color = colorResource(R.color.green_verifly),
                style = MaterialTheme.typography.body2,
                fontWeight = FontWeight.Light,
            )
        }
    }
}

@Composable
fun ShowOneInterlineEntry(parentCredentialJwt: JWT, userJwt: JWT, status : ValidationStatus = ValidationStatus.Pending,
                          onClick: ((departure:String, arrival:String) -> Unit)? = null) {
    // The user token's note takes precedence, and the parent credential is consulted only when it
    // is null; an empty note on the user token is kept, fails the check below, and hides the
    // entry.
    val principalNote = userJwt.getPrincipalNote() ?: parentCredentialJwt.getPrincipalNote()

    // The entry is only shown when a principal note is present
    if (principalNote.isNotNullOrEmpty()) {
        // A missing callback is replaced with a no-op, because CreateOneInterlineEntry requires a
        // non-null lambda.
        CreateOneInterlineEntry(parentCredentialJwt = parentCredentialJwt, userJwt = userJwt, status = status, onClick = onClick ?: { _, _ -> })
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CreateOneInterlineEntry(parentCredentialJwt: JWT, userJwt: JWT, status : ValidationStatus = ValidationStatus.Pending,
                            onClick: (departure:String, arrival:String) -> Unit) {
    val cardColor = colorResource(R.color.interline_card_pass_background)
    val cardShape = RoundedCornerShape(16.dp)
    val cardPadding = 8.dp
    // The card is at least 132dp tall but can grow with a longer note or the route row.
    val cardMinHeight = 132.dp

    // The whole card is clickable; a null flight block or segment is passed to the callback as an
    // empty string.
    val cardModifier = Modifier
        .padding(horizontal = cardPadding, vertical = 0.dp)
        .defaultMinSize(minHeight = cardMinHeight)
        .wrapContentSize()
        .clickable(
            onClick = {
                onClick(userJwt.getFlightBlock() ?: "", userJwt.getFlightSegment() ?: "")
            }
        )
    // The 3dp border colour comes from the validation status, which defaults to Pending.
    val cardStroke = BorderStroke(3.dp, getValidationStatusColor(status))

    Card(modifier = cardModifier, backgroundColor = cardColor, elevation = 0.dp, shape = cardShape, border = cardStroke) {
        // The context is read during composition because the long-press copy runs later, inside a
        // click lambda where LocalContext cannot be read.
        val context = LocalContext.current
        val rowModifier = Modifier
            .fillMaxWidth()
        val textColor = colorResource(id = R.color.textColorPrimary)

        Column(modifier = Modifier.padding(top = 8.dp, bottom = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                // The airline logo is drawn only when the token has an icon URL; it uses 16dp
                // padding and 2dp rounded corners around the 40dp image.
                userJwt.getAirlineIcon()?.let {
                    LoadAirlineImageFromUrl(it, R.drawable.ic_logo_circle, 16, RoundedCornerShape(2.dp))
                }

                // This uses the same precedence as ShowOneInterlineEntry, but falls back to an
                // empty string so MarkdownText always receives text.
                val principalNote = userJwt.getPrincipalNote() ?: parentCredentialJwt.getPrincipalNote() ?: ""

                // The same single-click and long-click handlers are passed both as MarkdownText
                // parameters and through combinedClickable on its modifier; the note is centred
                // and limited to four lines.
                MarkdownText(
                    text = principalNote, style = MaterialTheme.typography.body2, textAlign = TextAlign.Center, maxLines = 4, color = textColor,
                    onClick = { createOneInterlineEntrySingleClick(onClick = onClick, userJwt = userJwt) },
                    onLongClick = { createOneInterlineEntryLongClick(text = principalNote, context = context) },
                    modifier = Modifier
                        .combinedClickable(
                            enabled = true,
                            onLongClick = { createOneInterlineEntryLongClick(text = principalNote, context = context) },
                            onClick = { createOneInterlineEntrySingleClick(onClick = onClick, userJwt = userJwt) }
                        )
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
                )
            }

            // The route row appears only when both airports are present. For example, a departure
            // with a null arrival shows neither the divider nor the row.
            val departure = userJwt.getDepartureAirport()
            val arrival = userJwt.getArrivalAirport()

            // The non-null assertions on departure and arrival below depend on this check.
            if (departure.isNotNullOrEmpty() && arrival.isNotNullOrEmpty()) {
                AddDivider(0)

                // Weights of 4, 2 and 4 split the width 40%, 20% and 40% between departure, plane
                // icon and arrival.
                Row(modifier = Modifier.wrapContentSize(Alignment.Center).fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    AddTextView(text = departure!!, modifier = Modifier.weight(4F), color = textColor, textAlign = TextAlign.Start, style = MaterialTheme.typography.body2)
                    Image(painter = painterResource(id = R.drawable.ic_airplane), contentDescription = "", colorFilter = ColorFilter.tint(colorResource(id = R.color.icon_tint_color)), modifier = Modifier.wrapContentWidth().weight(2F))
                    AddTextView(text = arrival!!, modifier = Modifier.weight(4F), color = textColor, textAlign = TextAlign.End, style = MaterialTheme.typography.body2)
                }
            }
        }
    }
}

/**
 * A note made only of whitespace, such as "  ", is not copied; any other note is passed to
 * onLongPressCopyNotes untrimmed.
 */
private fun createOneInterlineEntryLongClick(text: String, context: Context) {
    if (text.trim().isNotEmpty()) {
        onLongPressCopyNotes(context, text)
    }
}

/**
 * This passes the same values as the card-level click, so tapping the note or the rest of the card
 * gives the callback identical arguments.
 */
private fun createOneInterlineEntrySingleClick(onClick: (departure:String, arrival:String) -> Unit, userJwt: JWT) {
    val departureLocode = userJwt.getFlightBlock() ?: ""
    val arrivalLocode = userJwt.getFlightSegment() ?: ""

    onClick(departureLocode, arrivalLocode)
}

@Composable
fun DotsIndicator(totalDots: Int, selectedIndex: Int, selectedColor: Color, unSelectedColor: Color, modifier: Modifier = Modifier) {
    // The caller's modifier is applied after the wrap-content sizing, so any size it sets takes
    // effect after those constraints.
    val indicatorModifier = Modifier
        .wrapContentWidth()
        .wrapContentHeight()
        .then(modifier)
    // Each dot is an 8dp circle followed by 2dp padding on each side, except the last dot. Three
    // dots therefore measure 3×8 + 2×4 = 32dp. A selectedIndex outside 0 until totalDots
    // highlights no dot.
    LazyRow(modifier = indicatorModifier, content = {
        items(totalDots) { index ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(if (index == selectedIndex) selectedColor else unSelectedColor)
            )
            if (index != totalDots - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
            }
        }
    })
}

/**
 * The placeholder painter is shown while the request loads. The caller's modifier sets the size,
 * and the image is cropped to fill it.
 */
@Composable
fun LoadImageFromUrl(url : String, placeHolder: Int, modifier: Modifier = Modifier, alpha : Float = 1.0f) {
    val placeholderPainter = painterResource(placeHolder)

    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .crossfade(true)
        .build()

    AsyncImage(
        modifier = modifier,
        model = imageRequest,
        placeholder = placeholderPainter,
        alpha = alpha,
        contentScale = ContentScale.Crop,
        contentDescription = ""
    )
}

/**
 * The size is fixed at 40dp and the padding is applied outside it, so the footprint is 40 + 2 ×
 * padding. With 16 that is 72dp. Fit scales the logo to sit inside the clipped shape without
 * cropping it.
 */
@Composable
fun LoadAirlineImageFromUrl(url : String, placeHolder: Int, padding: Int = 8, shape: Shape = CircleShape, alpha : Float = 1.0f) {
    val placeholderPainter = painterResource(placeHolder)

    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .crossfade(true)
        .build()

    AsyncImage(
        modifier = Modifier
            .padding(padding.dp)
            .size(40.dp)
            .clip(shape),
        model = imageRequest,
        placeholder = placeholderPainter,
        alpha = alpha,
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
        contentDescription = ""
    )
}

/**
 * This wraps a drawable resource in Image with an empty content description; the defaults are
 * centred alignment, Crop, full opacity and no colour filter.
 */
@Composable
fun ResourceImage(imageId : Int, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Crop, alpha : Float = 1.0f, colorFilter: ColorFilter? = null) {
    Image(
        modifier = modifier,
        painter = painterResource(id = imageId),
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        contentDescription = ""
    )
}
