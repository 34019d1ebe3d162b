/*
 * Swaps the {key} placeholder in a TextView's text, matched case-insensitively, for label and
 * makes that label a clickable link.
 */
package com.qualevik.glide.person.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

fun TextView.makeLinks(key: String, label: String, onClick: () -> Unit) {
    val spannableString = SpannableString(
        text?.toString()?.replace("{$key}", label, true)
    )
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            onClick.invoke()
        }
    }
    // The span covers the first occurrence of label, which may come before the replaced
    // placeholder.
    spannableString.setSpan(
        clickableSpan,
        spannableString.indexOf(label),
        spannableString.indexOf(label) + label.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannableString
    // Without LinkMovementMethod the ClickableSpan never receives taps.
    movementMethod = LinkMovementMethod.getInstance()
}
