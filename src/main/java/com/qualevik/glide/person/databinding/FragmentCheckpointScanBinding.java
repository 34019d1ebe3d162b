/*
 * Gives typed access to the checkpoint scan layout, which exposes no views or variables beyond the
 * root returned by getRoot(). The inflate and bind factories all pass
 * R.layout.fragment_checkpoint_scan to ViewDataBinding, which picks the concrete subclass. The
 * overloads without a component use DataBindingUtil's default one.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

/**
 * Binding base type for the fragment_checkpoint_scan layout; it has no bound views or variables besides its root.
 */
public abstract class FragmentCheckpointScanBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed through unchanged; the subclass passes 0 because nothing here is
   * observed.
   */
  protected FragmentCheckpointScanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCheckpointScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckpointScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckpointScanBinding>inflateInternal(inflater, R.layout.fragment_checkpoint_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckpointScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckpointScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentCheckpointScanBinding>inflateInternal(inflater, R.layout.fragment_checkpoint_scan, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_checkpoint_scan instead of inflating a new one.
   */
  public static FragmentCheckpointScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckpointScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCheckpointScanBinding)bind(component, view, R.layout.fragment_checkpoint_scan);
  }
}
