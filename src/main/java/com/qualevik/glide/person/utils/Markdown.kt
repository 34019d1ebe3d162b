/*
 * Renders Markdown into TextViews and turns rendered Markdown back into plain text. setMarkdown
 * uses the shared renderer from MarkdownTableTools. setMarkdownTable builds its own renderer that
 * paints every table row with one given color. copyNotes renders a string with a third,
 * borderless-table renderer and hands the spanned result to markdownToText. When the rendered text
 * is blank, markdownToText falls back to the cell text of the table row spans, which it reads by
 * reflection.
 */
package com.qualevik.glide.person.utils

import android.content.Context
import android.text.Spanned
import android.widget.TextView
import androidx.databinding.BindingAdapter
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableRowSpan

@BindingAdapter(value = ["markdown", "selectable"], requireAll = false)
fun TextView.setMarkdown(text: String?, selectable: Boolean? = true) {
    text?.let {
        // Selectability is set in a post, so it runs after this binding pass has finished; a
        // layout that binds no selectable passes null, which keeps the default.
        post {
            setTextIsSelectable(selectable ?: true)
        }
        movementMethod = null
        MarkdownTableTools.getMarkdown(context).setMarkdown(this, it)
    }
}

fun TextView.setMarkdownTable(text: String?, color: Int, selectable: Boolean = true) {
    text?.let {
        post {
            setTextIsSelectable(selectable)
        }
        movementMethod = null
        val markwon = Markwon.builder(context)
            .usePlugin(SoftBreakAddsNewLinePlugin.create())
            .usePlugin(
                TablePlugin.create { builder ->
                    builder
                        .tableBorderWidth(0)
                        .tableEvenRowBackgroundColor(color)
                        .tableOddRowBackgroundColor(color)
                }
            )
            .build()
        markwon.setMarkdown(this, it)
    }
}

fun CharSequence.markdownToText(): String {
    // The receiver must be a Spanned; a plain String fails here with ClassCastException.
    val spanText = this as Spanned
    return if (spanText.toString().trim().isNotBlank())
        spanText.toString()
    else {
        // Blank text: collect the table cell contents from the row spans
        val stringBuilder = StringBuilder()
        val rs =
            spanText.getSpans(0, spanText.length, Object::class.java).toMutableList()
        // The rows are appended in the reverse of the order that getSpans returns them.
        rs.reverse()
        rs.forEach {
            if (it is TableRowSpan) {
                try {
                    val cells = it.getCells()
                    // Each cell is followed by four carriage returns, and each row ends with a
                    // newline; for example, a row with cells A and B gives "A\r\r\r\rB\r\r\r\r\n",
                    // and the trim at the end reduces it to "A\r\r\r\rB".
                    cells.forEach { cell ->
                        stringBuilder.append(cell.text()).append("\r\r\r\r")
                    }
                    stringBuilder.append("\n")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        stringBuilder.toString().trim()
    }
}

// Reads the private "cells" field of the span via reflection
@Suppress("UNCHECKED_CAST")
private fun TableRowSpan.getCells(): List<TableRowSpan.Cell> {
    val field = javaClass.getDeclaredField("cells")
    field.isAccessible = true
    return field.get(this) as List<TableRowSpan.Cell>
}

fun String.copyNotes(context: Context): String {
    val markwon = Markwon.builder(context)
        .usePlugin(SoftBreakAddsNewLinePlugin.create())
        .usePlugin(
            TablePlugin.create { builder ->
                builder
                    .tableBorderWidth(0)
            }
        )
        .build()
    val markwonCopy = markwon.toMarkdown(this)
    return markwonCopy.markdownToText()
}
