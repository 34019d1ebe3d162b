/*
 * Draws one tappable list row for a document: an icon on the left, a text block in the middle and
 * a trailing "more" icon on the right. The row applies its own theme, chosen by the system
 * dark-mode setting, so callers need not wrap it in one. Clicks on any part of the row go to the
 * single onClick lambda. The preview function renders the row with sample data.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.compose.theme.GlideTheme
import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors
import com.qualevik.glide.person.utils.MarkdownText

/**
 * The caller's modifier is chained after the row's own fill-width and wrap-height modifiers, so it
 * adds to those defaults and does not replace them. The default empty onClick still leaves the
 * Surface clickable; taps simply do nothing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectionItemView(
    title: String,
    subtitle:String,
    dateAddedText:String,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    @DrawableRes mainImageRes: Int = R.drawable.ic_document,
    @DrawableRes moreImageRes: Int = R.drawable.ic_more,
) {
    // The dark-theme choice is read on every recomposition, so the row's colours follow the system
    // setting.
    GlideTheme(
        darkTheme = isSystemInDarkTheme(),
    ) {
        // A transparent colour lets the parent's background show through while the Surface still
        // handles clicks.
        Surface(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .then(modifier),
            color = colorResource(R.color.transparent),
        ) {
            Row(modifier = Modifier.padding(4.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start){

                // The weights 1, 4 and 1 on the icon, the text column and the more icon split the
                // row's width in the ratio 1:4:1, so the text gets two thirds of it.
                Image(
                    painter = painterResource(id = mainImageRes),
                    contentDescription = "image",
                    modifier = Modifier
                        .size(48.dp)
                        .padding(end = 8.dp)
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                )
                Column(modifier = Modifier.weight(4f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // The title is parsed as markdown and can be selected, unlike the plain
                    // subtitle and date texts.
                    MarkdownText(
                        markdown = title,
                        color = MaterialTheme.veriflyColors.bodyTextColor,
                        setSelectableText = true,
                        style = MaterialTheme.typography.subtitle1
                    )
                   // maxLines = 1 keeps the subtitle to one line, so a long subtitle cannot make
                   // the row taller.
                   Text(
                       text = subtitle,
                       color = MaterialTheme.veriflyColors.bodyTextColor,
                       style = MaterialTheme.typography.caption,
                       maxLines =1)

                   // An empty date string hides the whole date line. A non-empty value such as
                   // "01.01.2020" is shown as "Added on: 01.01.2020".
                   if(dateAddedText.length>0){
                       Text(
                           text = "Added on: $dateAddedText",
                           color = MaterialTheme.veriflyColors.bodyTextColor,
                           style = MaterialTheme.typography.overline)
                   }



                }
                Image(
                    painter = painterResource(id = moreImageRes),
                    contentDescription = "more",
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.CenterVertically)
                        .weight(1f))

            }
        }
    }

}

@Preview(showBackground = true)
@Preview
@Composable
internal fun PreviewItemView(
) {
    // The very long subtitle shows how the one-line limit handles text that overflows.
    SelectionItemView(
        title = "Title",
        subtitle = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa",
        dateAddedText = "Added on 02.02.2022.",
        onClick = {}
    )
}
