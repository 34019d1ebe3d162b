/*
 * Holds typed references to the container and the loading bar of bottom_sheet_invitation. It gives
 * two ways in: inflate a new tree, with or without a parent, or bind an existing root view. Each
 * path passes R.layout.bottom_sheet_invitation to ViewDataBinding, which produces the instance and
 * fills the fields through the protected constructor. Nothing here shows or hides the loading bar
 * or fills the container, so callers use these fields for that.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qualevik.glide.person.R;

/**
 * Data binding base for bottom_sheet_invitation; the instance comes from BottomSheetInvitationBindingImpl through the mapper.
 */
public abstract class BottomSheetInvitationBinding extends ViewDataBinding {
  /**
   * A FrameLayout that the caller fills; this binding puts nothing into it.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * No visibility is set here, so the bar starts as the layout declares it.
   */
  @NonNull
  public final ProgressBar loading;

  /**
   * Only subclasses call this. The field count reserves observed slots, and the Impl passes 0
   * because this layout observes nothing.
   */
  protected BottomSheetInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      ProgressBar loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loading = loading;
  }

  /**
   * Passes DataBindingUtil's current default component, which can be null, to the deprecated
   * overload.
   */
  @NonNull
  public static BottomSheetInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates under root, attaches only when attachToRoot is true, and returns
    // the binding for this layout.
    return ViewDataBinding.<BottomSheetInvitationBinding>inflateInternal(inflater, R.layout.bottom_sheet_invitation, root, attachToRoot, component);
  }

  /**
   * The result is not attached to any parent, so the caller must add the root view.
   */
  @NonNull
  public static BottomSheetInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means LayoutInflater has no parent from which to build layout params
    // for the root.
    return ViewDataBinding.<BottomSheetInvitationBinding>inflateInternal(inflater, R.layout.bottom_sheet_invitation, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated bottom_sheet_invitation tree.
   */
  public static BottomSheetInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BottomSheetInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind looks up the binding for the layout id; the cast assumes it is of
    // this type.
    return (BottomSheetInvitationBinding)bind(component, view, R.layout.bottom_sheet_invitation);
  }
}
