/*
 * Decides how a URL clicked in a WebView is opened: PDF, mailto and tel links are sent to outside
 * apps through intents, and other links are sent to a browser only when the caller asks for it.
 * When no app can take an intent, a snackbar offers a store search for a suitable app. The Boolean
 * result tells the caller whether the URL was handled.
 */
package com.qualevik.glide.person.presentation.screens.registration.terms.webpage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.qualevik.glide.person.R
import com.lantaren.lib.core.utils.SnackAction
import com.lantaren.lib.core.utils.showSnackBarMessage
import timber.log.Timber

fun WebView.handleUrl(url: String, openExternally: Boolean): Boolean {
   // Starting from openExternally means an ordinary link with openExternally false returns false,
   // so the WebView is left to load it.
   var isHandled = openExternally

   when {
      url.endsWith("pdf")       -> {
         val uri = Uri.parse(url)
         val pdfIntent = Intent(Intent.ACTION_VIEW)
         pdfIntent.setDataAndType(uri, "application/pdf")
         pdfIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
         if (pdfIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(pdfIntent, null)
            isHandled = true
         } else {
            // When no app accepts the PDF MIME type, the plain URL is tried as a view intent, and
            // the PDF store search is offered only if that also fails.
            isHandled =
               handleIntent(
                  context,
                  Intent.ACTION_VIEW,
                  url
               ) { showInstallAppSnackBar(context, PDF_APP) }
         }
      }
      url.startsWith("mailto:") -> isHandled =
         handleIntent(context, Intent.ACTION_SENDTO, url) { showInstallAppSnackBar(context, EMAIL_APP) }

      url.startsWith("tel:")    -> isHandled =
         handleIntent(context, Intent.ACTION_DIAL, url) { showInstallAppSnackBar(context, DIAL_APP) }

      else                      -> {
         // Skipping the log call when no Timber tree is planted avoids building the message string
         // for nothing.
         if (Timber.treeCount > 0) {
            Timber.d("Handle URL :$url")
         }
         if (openExternally) {
            isHandled =
               handleIntent(context, Intent.ACTION_VIEW, url) { showInstallAppSnackBar(
                   context,
                   BROWSER_APP
               ) }
         }
      }
   }
   return isHandled
}

/**
 * Returns true only if an activity resolves and is started; otherwise it runs block, which here
 * shows the install prompt, and returns false.
 */
fun handleIntent(context: Context, action: String, url: String, block: () -> Unit): Boolean {
   val intent = Intent(action, Uri.parse(url))
   return if (intent.resolveActivity(context.packageManager) != null) {
      context.startActivity(intent, null)
      true
   } else {
      block()
      false
   }
}

fun showInstallAppSnackBar(context: Context, dataString: String) {
   // A snackbar needs an Activity, so any other Context gets no prompt at all.
   if (context is Activity) {
      context.showSnackBarMessage(
          message = context.getString(R.string.need_to_install_application),
          snackAction = SnackAction(context.getString(R.string.action_OPEN)) {
             val intent = Intent(Intent.ACTION_VIEW)
             intent.data = Uri.parse(dataString)
             context.startActivity(intent)
          }
      )
   }
}

/**
 * These store search URLs are what the snackbar's open action views, one for each kind of app that
 * was missing.
 */
private const val DIAL_APP = "https://play.google.com/store/search?q=dial"

private const val EMAIL_APP = "https://play.google.com/store/search?q=email"

private const val BROWSER_APP = "https://play.google.com/store/search?q=browser"

private const val PDF_APP = "https://play.google.com/store/search?q=pdf"
