/*
 * Exposes the views of fragment_base_face as final fields: a camera FrameLayout, a CircleMaskView
 * overlay, an ImageButton and an ImageView, a progress bar, an info text, three guidelines, and
 * the binding of an included selfie result layout. It also holds one bindable
 * BrowsePassesViewModel, which the subclass writes through setVm and getVm reads back. Static
 * inflate and bind overloads obtain the binding for that layout. Each default-component version
 * forwards to a deprecated one that takes the component as Object.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.mask.CircleMaskView;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel;

public abstract class FragmentBaseFaceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameCamera;

  @NonNull
  public final Guideline guideline15v;

  /**
   * The three guidelines are ConstraintLayout positioning aids and draw nothing; they are exposed
   * like the other id views.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline85v;

  @NonNull
  public final ImageButton ibShutter;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final CircleMaskView overlay;

  @NonNull
  public final ProgressBar pbChecking;

  /**
   * This is the binding of an included layout, not a view; the subclass registers it so that its
   * changes and lifecycle owner follow this binding.
   */
  @NonNull
  public final ContentSelfieResultBinding previewGroup;

  @NonNull
  public final TextView tvInfo;

  @Bindable
  protected BrowsePassesViewModel mVm;

  /**
   * Parameters follow alphabetical field order, so guideline15v sorts before guideline3 because
   * the character 1 comes before 3.
   */
  protected FragmentBaseFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameCamera, Guideline guideline15v, Guideline guideline3, Guideline guideline85v,
      ImageButton ibShutter, ImageView ivSwitchCamera, CircleMaskView overlay,
      ProgressBar pbChecking, ContentSelfieResultBinding previewGroup, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameCamera = frameCamera;
    this.guideline15v = guideline15v;
    this.guideline3 = guideline3;
    this.guideline85v = guideline85v;
    this.ibShutter = ibShutter;
    this.ivSwitchCamera = ivSwitchCamera;
    this.overlay = overlay;
    this.pbChecking = pbChecking;
    this.previewGroup = previewGroup;
    this.tvInfo = tvInfo;
  }

  /**
   * The concrete subclass stores the model, and setVariable with id 3 routes here.
   */
  public abstract void setVm(@Nullable BrowsePassesViewModel vm);

  @Nullable
  public BrowsePassesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentBaseFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentBaseFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<FragmentBaseFaceBinding>inflateInternal(inflater, R.layout.fragment_base_face, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentBaseFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so layout_ attributes on the layout's root are not applied.
    return ViewDataBinding.<FragmentBaseFaceBinding>inflateInternal(inflater, R.layout.fragment_base_face, null, false, component);
  }

  public static FragmentBaseFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentBaseFaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseFaceBinding)bind(component, view, R.layout.fragment_base_face);
  }
}
