/*
 * Binds the dialog_web_view layout: a CardView with a WebView, a close icon, a progress bar and
 * two ConstraintLayout Group helpers. A Group lets a caller switch a set of views between a
 * loading state and a content state by setting one visibility. Which views each group covers is
 * set in the layout. bind resolves all five children or throws, naming the first missing ID.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevik.glide.person.R;

public final class DialogWebViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Setting visibility on a Group applies it to every view the Group references.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView ivDialogWebViewClose;

  /**
   * ContentLoadingProgressBar delays showing and stays visible for a minimum time once shown, so
   * show and hide calls do not take effect at once.
   */
  @NonNull
  public final ContentLoadingProgressBar pbDialogWebViewLoading;

  /**
   * The WebView's settings, client and content are not configured in this class, so the caller
   * must set them before loading anything.
   */
  @NonNull
  public final WebView wvDialogWebView;

  private DialogWebViewBinding(@NonNull CardView rootView, @NonNull Group groupContent,
      @NonNull Group groupLoading, @NonNull ImageView ivDialogWebViewClose,
      @NonNull ContentLoadingProgressBar pbDialogWebViewLoading, @NonNull WebView wvDialogWebView) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.groupLoading = groupLoading;
    this.ivDialogWebViewClose = ivDialogWebViewClose;
    this.pbDialogWebViewLoading = pbDialogWebViewLoading;
    this.wvDialogWebView = wvDialogWebView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root matching layout params.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go groups first, then close icon, progress bar and WebView. The first one that comes
    // back null ends the block with id set to it.
    missingId: {
      id = R.id.groupContent;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.groupLoading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.ivDialogWebViewClose;
      ImageView ivDialogWebViewClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogWebViewClose == null) {
        break missingId;
      }

      id = R.id.pbDialogWebViewLoading;
      ContentLoadingProgressBar pbDialogWebViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbDialogWebViewLoading == null) {
        break missingId;
      }

      id = R.id.wvDialogWebView;
      WebView wvDialogWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvDialogWebView == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new DialogWebViewBinding((CardView) rootView, groupContent, groupLoading,
          ivDialogWebViewClose, pbDialogWebViewLoading, wvDialogWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
