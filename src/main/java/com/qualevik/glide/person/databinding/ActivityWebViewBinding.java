/*
 * Holds typed references to the web view and its loading spinner in activity_web_view. Its
 * factories inflate or bind that layout through ViewDataBinding. The concrete instance is an
 * ActivityWebViewBindingImpl, which supplies both views through the protected constructor. No page
 * is loaded and no spinner state is set here; callers drive both views through these fields.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qualevik.glide.person.R;

/**
 * Data binding for activity_web_view: the web view and its loading spinner, no variables.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  /**
   * The WebView is handed over as inflated, with no settings or client set here.
   */
  @NonNull
  public final WebView glideWebView;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  /**
   * The Impl passes 0 as the field count, because this layout observes nothing.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView glideWebView, ContentLoadingProgressBar pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glideWebView = glideWebView;
    this.pbLoading = pbLoading;
  }

  /**
   * This form passes DataBindingUtil's current default component to the deprecated overload.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_web_view under root, attaches it only when attachToRoot is
    // true, and returns the binding for that layout.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  /**
   * With no parent given, the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated activity_web_view tree.
   */
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
