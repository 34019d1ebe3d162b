/*
 * Gives typed access to the checkpoint scan result layout: a status icon, title and subtitle
 * texts, a dismiss button, and the included pass item, which is exposed as its own
 * ItemBrowsePassBinding. The view fields are final and set once in the constructor, and the layout
 * declares no variables. The static factories either inflate the layout or wrap an existing view,
 * and all of them hand R.layout.fragment_checkpoint_scan_result to ViewDataBinding.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qualevik.glide.person.R;

/**
 * Data binding base for fragment_checkpoint_scan_result; the instance comes from FragmentCheckpointScanResultBindingImpl through the mapper.
 */
public abstract class FragmentCheckpointScanResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btDismiss;

  /**
   * The included pass layout's views are reached through this binding, not by id on this root. The
   * subclass passes null here when slot 4 was not mapped.
   */
  @NonNull
  public final ItemBrowsePassBinding includePass;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order differs from the subclass's slot order: tvSubtitle comes from slot 3 and
   * tvTitle from slot 2, so match arguments by name when editing.
   */
  protected FragmentCheckpointScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btDismiss,
      ItemBrowsePassBinding includePass,
      ImageView ivStatusIcon,
      TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDismiss = btDismiss;
    this.includePass = includePass;
    this.ivStatusIcon = ivStatusIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentCheckpointScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, root receives the inflated view and
    // this binding is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckpointScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckpointScanResultBinding>inflateInternal(inflater, R.layout.fragment_checkpoint_scan_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckpointScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are applied and the caller must add the root to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckpointScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckpointScanResultBinding>inflateInternal(inflater, R.layout.fragment_checkpoint_scan_result, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, such as one created with a plain
   * LayoutInflater.
   */
  public static FragmentCheckpointScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentCheckpointScanResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_checkpoint_scan_result.
    return (FragmentCheckpointScanResultBinding)bind(component, view, R.layout.fragment_checkpoint_scan_result);
  }
}
