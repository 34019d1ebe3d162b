/*
 * Compose text helpers. The first hosts a classic TextView through AndroidView so that Markwon can
 * render markdown into it. The second overload forwards under older parameter names, and
 * AddTextView is a plain Compose Text. The update block reapplies every property on each
 * recomposition, so all state comes from the parameters rather than the view.
 */
package com.qualevik.glide.person.utils

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import android.view.Gravity

/**
 * Markdown (tables and html included) rendered by Markwon in a TextView, with the colour, size,
 * alignment and line limit of the given style. Clicks and long clicks go to the callbacks; links
 * are followed unless disableLinkMovementMethod is set.
 */
@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    disableLinkMovementMethod: Boolean = false,
    isTextSelectable: Boolean = false,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
) {
    // An explicit color wins over the style's color. If both are Unspecified, the TextView keeps
    // its theme default.
    val textColor = if (color != Color.Unspecified) color else style.color
    // The factory creates the bare TextView once, and update runs on first composition and
    // whenever a value it reads changes, re-running setMarkdown each time. Setting a click or
    // long-click listener, even a null one, turns the matching clickable flag on, as can
    // setTextIsSelectable. That is why the flags are reset afterwards when no callback was given.
    AndroidView(
        modifier = modifier,
        factory = { context -> TextView(context) },
        update = { textView ->
            if (textColor != Color.Unspecified) textView.setTextColor(textColor.toArgb())
            if (style.fontSize != TextUnit.Unspecified) {
                // The raw sp number is passed with COMPLEX_UNIT_SP, so 16.sp sets 16sp, scaled by
                // the user's font scale.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.value)
            }
            textView.maxLines = maxLines
            textView.gravity = when (textAlign) {
                // Only horizontal gravity is set. Start, Left, Justify and null all fall through
                // to START.
                TextAlign.Center -> Gravity.CENTER_HORIZONTAL
                TextAlign.End, TextAlign.Right -> Gravity.END
                else -> Gravity.START
            }
            MarkdownTableTools.getMarkdown(textView.context).setMarkdown(textView, text)
            textView.setTextIsSelectable(isTextSelectable)
            textView.movementMethod =
                if (disableLinkMovementMethod) null else LinkMovementMethod.getInstance()
            textView.setOnClickListener(onClick?.let { click -> View.OnClickListener { click() } })
            textView.setOnLongClickListener(onLongClick?.let { longClick ->
                View.OnLongClickListener { longClick(); true }
            })
            if (onClick == null) textView.isClickable = false
            if (onLongClick == null) textView.isLongClickable = isTextSelectable
        }
    )
}

/**
 * The same rendering for callers that name the text "markdown".
 */
@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
    setSelectableText: Boolean = false,
    isTextSelectable: Boolean = setSelectableText,
    longOnClickAction: (() -> Unit)? = null,
) = MarkdownText(
    text = markdown,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    style = style,
    isTextSelectable = isTextSelectable,
    onLongClick = longOnClickAction,
)

/**
 * A single plain text in the given colour, alignment and style, cut with an ellipsis past maxLines.
 */
@Composable
fun AddTextView(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
) {
    // With the default maxLines of Int.MAX_VALUE the text wraps without limit, so the ellipsis
    // appears only when a caller passes a smaller count.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = style,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}
