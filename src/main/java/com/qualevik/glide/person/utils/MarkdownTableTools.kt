/*
 * Builds the Markwon renderer used by TextView.setMarkdown. It turns soft breaks into new lines,
 * handles HTML, and draws borderless tables whose even and odd rows take their background colors
 * from app resources.
 */
package com.qualevik.glide.person.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.qualevik.glide.person.R
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.html.HtmlPlugin

object MarkdownTableTools {
    /**
     * A new Markwon instance is built on each call, and both row colors are resolved against the
     * passed context each time.
     */
    fun getMarkdown(context: Context): Markwon {
        return Markwon.builder(context)
            .usePlugin(SoftBreakAddsNewLinePlugin.create())
            .usePlugin(
                HtmlPlugin.create()
            )
            .usePlugin(
                TablePlugin.create { builder ->
                    builder
                        .tableBorderWidth(0)
                        .tableEvenRowBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.markdown_even_row_background
                            )
                        )
                        .tableOddRowBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.markdown_odd_row_background
                            )
                        )
                }
            )
            .build()
    }
}
