/*
 * Declares typed view handles and the nullable MyPassesViewModel slot for the
 * content_missing_my_passes layout, with static factories that inflate or bind it through the
 * data-binding base class. The included get-started section is exposed as its own
 * ContentGetStartedBinding, so its views are reached through inGetStarted. The constructor only
 * stores references, and the subclass implements setVm and decides how the model reaches the
 * views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.glide.DividerView;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel;

public abstract class ContentMissingMyPassesBinding extends ViewDataBinding {
  /**
   * All view fields are final and set once by the constructor from views the subclass has already
   * looked up.
   */
  @NonNull
  public final Button btGetStartedVeriFLYCode;

  @NonNull
  public final TextView btnGetStartedQR;

  @NonNull
  public final TextView btnGetStartedQR2;

  @NonNull
  public final DividerView dividerMissingPassesBottom;

  @NonNull
  public final DividerView dividerMissingPassesTop;

  @NonNull
  public final Guideline guideline4;

  /**
   * Nested binding for the included get-started layout; its card and texts are fields of that
   * binding.
   */
  @NonNull
  public final ContentGetStartedBinding inGetStarted;

  @NonNull
  public final ImageView ivMissingPassesLogo;

  @NonNull
  public final TextView tvMissingPassesMessage1;

  @NonNull
  public final TextView tvMissingPassesTitle;

  /**
   * Set only by the subclass's setVm; getVm returns it, and it is null until a model is set.
   */
  @Bindable
  protected MyPassesViewModel mVm;

  /**
   * The subclass passes 1 for _localFieldCount, the one LiveData it observes.
   */
  protected ContentMissingMyPassesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btGetStartedVeriFLYCode, TextView btnGetStartedQR,
      TextView btnGetStartedQR2, DividerView dividerMissingPassesBottom,
      DividerView dividerMissingPassesTop, Guideline guideline4,
      ContentGetStartedBinding inGetStarted, ImageView ivMissingPassesLogo,
      TextView tvMissingPassesMessage1, TextView tvMissingPassesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGetStartedVeriFLYCode = btGetStartedVeriFLYCode;
    this.btnGetStartedQR = btnGetStartedQR;
    this.btnGetStartedQR2 = btnGetStartedQR2;
    this.dividerMissingPassesBottom = dividerMissingPassesBottom;
    this.dividerMissingPassesTop = dividerMissingPassesTop;
    this.guideline4 = guideline4;
    this.inGetStarted = inGetStarted;
    this.ivMissingPassesLogo = ivMissingPassesLogo;
    this.tvMissingPassesMessage1 = tvMissingPassesMessage1;
    this.tvMissingPassesTitle = tvMissingPassesTitle;
  }

  public abstract void setVm(@Nullable MyPassesViewModel vm);

  @Nullable
  public MyPassesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ContentMissingMyPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentMissingMyPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the matching binding.
    return ViewDataBinding.<ContentMissingMyPassesBinding>inflateInternal(inflater, R.layout.content_missing_my_passes, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMissingMyPassesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentMissingMyPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentMissingMyPassesBinding>inflateInternal(inflater, R.layout.content_missing_my_passes, null, false, component);
  }

  public static ContentMissingMyPassesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMissingMyPassesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class for a view that was already inflated; the result is
    // cast to this type.
    return (ContentMissingMyPassesBinding)bind(component, view, R.layout.content_missing_my_passes);
  }
}
