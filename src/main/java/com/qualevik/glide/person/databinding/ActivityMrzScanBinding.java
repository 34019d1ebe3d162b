/*
 * Declares the activity_mrz_scan data binding, with its camera preview surface, close button and
 * two text views held as final fields. The static inflate and bind methods delegate to
 * ViewDataBinding for that layout id, and the concrete binding fills the fields. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qualevik.glide.person.R;

/**
 * Data binding for activity_mrz_scan: the camera preview, the hint and error texts and the close button.
 */
public abstract class ActivityMrzScanBinding extends ViewDataBinding {
  /**
   * Surface that the camera preview is drawn to.
   */
  @NonNull
  public final SurfaceView cameraPreview;

  @NonNull
  public final ImageView ivClose;

  /**
   * Text view for scan errors, kept apart from the hint text below.
   */
  @NonNull
  public final TextView tvScanError;

  @NonNull
  public final TextView tvScanHint;

  /**
   * The views arrive in the order preview, close, error, hint; the implementing class must pass
   * its slots in this order.
   */
  protected ActivityMrzScanBinding(Object _bindingComponent, View _root, int _localFieldCount, SurfaceView cameraPreview, ImageView ivClose, TextView tvScanError, TextView tvScanHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.ivClose = ivClose;
    this.tvScanError = tvScanError;
    this.tvScanHint = tvScanHint;
  }

  @NonNull
  public static ActivityMrzScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMrzScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed activity_mrz_scan layout and returns its binding cast to this type.
    return ViewDataBinding.<ActivityMrzScanBinding>inflateInternal(inflater, R.layout.activity_mrz_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMrzScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMrzScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached.
    return ViewDataBinding.<ActivityMrzScanBinding>inflateInternal(inflater, R.layout.activity_mrz_scan, null, false, component);
  }

  public static ActivityMrzScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMrzScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an inflated view; the cast assumes it came from activity_mrz_scan.
    return (ActivityMrzScanBinding)bind(component, view, R.layout.activity_mrz_scan);
  }
}
