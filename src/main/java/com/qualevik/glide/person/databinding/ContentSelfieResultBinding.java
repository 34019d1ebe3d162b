/*
 * Declares the binding type for the content_selfie_result layout and gives typed access to its
 * title and description text views and its positive and neutral buttons. There are no variables,
 * so callers set the texts and click handling directly on these fields. Creation goes through
 * static inflate overloads that call ViewDataBinding.inflateInternal with
 * R.layout.content_selfie_result, or bind overloads for an already inflated root. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qualevik.glide.person.R;

/**
 * Data binding for content_selfie_result: result texts and the two buttons under a captured selfie.
 */
public abstract class ContentSelfieResultBinding extends ViewDataBinding {
  /**
   * The two buttons and two texts are assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final Button btNeutralButton;

  @NonNull
  public final Button btPositiveButton;

  @NonNull
  public final TextView tvResultDescription;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * The concrete subclass passes the views in this parameter order, which differs from the order
   * of their slots in the mapped array.
   */
  protected ContentSelfieResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btNeutralButton, Button btPositiveButton, TextView tvResultDescription, TextView tvResultTitle) {
    // _localFieldCount is forwarded unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btNeutralButton = btNeutralButton;
    this.btPositiveButton = btPositiveButton;
    this.tvResultDescription = tvResultDescription;
    this.tvResultTitle = tvResultTitle;
  }

  @NonNull
  public static ContentSelfieResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the view to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSelfieResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which binding is built, so it must match this type.
    return ViewDataBinding.<ContentSelfieResultBinding>inflateInternal(inflater, R.layout.content_selfie_result, root, attachToRoot, component);
  }

  @NonNull
  public static ContentSelfieResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSelfieResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentSelfieResultBinding>inflateInternal(inflater, R.layout.content_selfie_result, null, false, component);
  }

  public static ContentSelfieResultBinding bind(@NonNull View view) {
    // view must be the root of content_selfie_result, since the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentSelfieResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentSelfieResultBinding)bind(component, view, R.layout.content_selfie_result);
  }
}
