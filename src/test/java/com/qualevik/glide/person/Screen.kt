/*
 * Turns a view tree into text or an image for test output and checks. dump walks Android views
 * depth-first and lists each Compose root's semantic texts under it. allComposeTexts gathers only
 * those Compose texts across every root in a subtree. png renders the tree to a file.
 */
package com.qualevik.glide.person

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File

/** Reads what is on the screen: Android views and, inside ComposeViews, Compose semantics. */
object Screen {
    fun dump(v: View, indent: String = "", out: StringBuilder = StringBuilder()): StringBuilder {
        // An id with no resource entry name throws from getResourceEntryName; runCatching turns
        // that into no id.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        out.append(indent).append(v.javaClass.simpleName)
        if (id != null) out.append(" #").append(id)
        if (v is TextView) out.append(" text=\"").append(v.text).append('"')
        // A line reads like TextView #title text="Hi" [320x48], and each deeper level is indented
        // two more spaces.
        out.append(" [").append(v.width).append('x').append(v.height).append("]\n")
        if (v is ViewRootForTest) {
            composeTexts(v).forEach { out.append(indent).append("  compose text=\"").append(it).append("\"\n") }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ", out)
        return out
    }

    fun composeTexts(root: ViewRootForTest): List<String> {
        val texts = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            // The unmerged tree is walked parent before children. A node whose Text list holds
            // several strings adds all of them in order.
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
            n.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return texts
    }

    fun allComposeTexts(v: View): List<String> = when {
        // A Compose root's own child views are not searched further; only its semantics are read.
        v is ViewRootForTest -> composeTexts(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { allComposeTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Software-draws the view hierarchy (real pixels under @GraphicsMode(NATIVE)) into a PNG. */
    fun png(v: View, file: File): File {
        // createBitmap rejects a zero width or height, so the view must already be laid out.
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        file.parentFile.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
