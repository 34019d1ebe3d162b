/*
 * Holds typed references to the home screen content: the banner, the bottom navigation and the
 * included toolbar. Its inflate and bind factories pass R.layout.content_activity_home to
 * ViewDataBinding. The instance they return is a ContentActivityHomeBindingImpl, which supplies
 * these fields through the protected constructor. The toolbar comes as its own
 * ToolbarDefaultBinding, so its views and pending binds are reached through that object.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.banner.BannerView;

/**
 * Data binding base for content_activity_home; the instance comes from ContentActivityHomeBindingImpl through the mapper.
 */
public abstract class ContentActivityHomeBinding extends ViewDataBinding {
  /**
   * BannerView is this app's own view type; this binding only exposes it and sets nothing on it.
   */
  @NonNull
  public final BannerView bannerHome;

  /**
   * No menu or item listener is set here, so the caller wires navigation.
   */
  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * This is a binding rather than a View, and it is kept in step with this one by the Impl.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarInclude;

  /**
   * Only subclasses call this; the Impl passes 1 as the field count, for the observed toolbar
   * binding.
   */
  protected ContentActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView bannerHome,
      BottomNavigationView bottomNav,
      ToolbarDefaultBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHome = bannerHome;
    this.bottomNav = bottomNav;
    this.toolbarInclude = toolbarInclude;
  }

  /**
   * Passes DataBindingUtil's current default component to the deprecated overload.
   */
  @NonNull
  public static ContentActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ContentActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates under root, attaches only when attachToRoot is true, and returns
    // the binding for this layout.
    return ViewDataBinding.<ContentActivityHomeBinding>inflateInternal(inflater, R.layout.content_activity_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the root to a hierarchy.
   */
  @NonNull
  public static ContentActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ContentActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root unattached and without parent layout params.
    return ViewDataBinding.<ContentActivityHomeBinding>inflateInternal(inflater, R.layout.content_activity_home, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated content_activity_home tree.
   */
  public static ContentActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ContentActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind finds the binding for this layout id; the cast assumes it is of this
    // type.
    return (ContentActivityHomeBinding)bind(component, view, R.layout.content_activity_home);
  }
}
