/*
 * Abstract base for the fragment_web_page binding. It exposes the included toolbar binding, a
 * progress bar and a WebView, and declares no bindable variables. Its static inflate and bind
 * overloads fill in DataBindingUtil's default component when none is given, then delegate to
 * ViewDataBinding with this layout's resource id.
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

public abstract class FragmentWebPageBinding extends ViewDataBinding {
  /**
   * Holds the nested binding of the included toolbar layout rather than a plain view; the subclass
   * forwards invalidation, pending checks and the lifecycle owner to it.
   */
  public final ToolbarDefaultBinding include;

  public final ContentLoadingProgressBar pbLoading;

  public final WebView webView;

  /**
   * The subclass resolves the include, the progress bar and the WebView from its mapped bindings
   * array before calling this.
   */
  protected FragmentWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarDefaultBinding include, ContentLoadingProgressBar pbLoading, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.pbLoading = pbLoading;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebPageBinding>inflateInternal(inflater, R.layout.fragment_web_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so layout parameters are not resolved against a container and the view
    // stays detached.
    return ViewDataBinding.<FragmentWebPageBinding>inflateInternal(inflater, R.layout.fragment_web_page, null, false, component);
  }

  @NonNull
  public static FragmentWebPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_web_page layout; the cast relies on the
    // library returning this binding type for that layout id.
    return (FragmentWebPageBinding)bind(component, view, R.layout.fragment_web_page);
  }
}
