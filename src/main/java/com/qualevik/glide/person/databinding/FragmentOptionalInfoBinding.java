/*
 * Declares a typed handle to the fragment_optional_info layout. It holds final references to the
 * card, the pass item view, and the description and instructions text views with their labels,
 * plus the bound view model. Callers get an instance from an inflate overload, or from bind on an
 * already inflated view. They then hand it a view model through setVm, which the concrete subclass
 * implements to schedule a rebind.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.glide.GlideItemView;
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentOptionalInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final GlideItemView passView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionLabel;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvInstructionsLabel;

  /**
   * Written only by the subclass's setVm. It stays null until a view model is set, and getVm
   * returns it as is.
   */
  @Bindable
  protected OptionalInfoViewModel mVm;

  /**
   * The layout views arrive already looked up, so each public field is final and non-null for the
   * binding's lifetime. _localFieldCount sizes the observable slots the base class reserves.
   */
  protected FragmentOptionalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, GlideItemView passView, TextView tvDescription,
      TextView tvDescriptionLabel, TextView tvInstructions, TextView tvInstructionsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.passView = passView;
    this.tvDescription = tvDescription;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvInstructions = tvInstructions;
    this.tvInstructionsLabel = tvInstructionsLabel;
  }

  public abstract void setVm(@Nullable OptionalInfoViewModel vm);

  @Nullable
  public OptionalInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentOptionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. root and attachToRoot behave as they do in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOptionalInfoBinding>inflateInternal(inflater, R.layout.fragment_optional_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOptionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentOptionalInfoBinding>inflateInternal(inflater, R.layout.fragment_optional_info, null, false, component);
  }

  public static FragmentOptionalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptionalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_optional_info layout, and the base bind result
    // is cast to this type.
    return (FragmentOptionalInfoBinding)bind(component, view, R.layout.fragment_optional_info);
  }
}
