/*
 * Exposes the views of the fragment_selfie_instruction layout as final fields, along with the
 * SelfieInstructionViewModel variable, and provides inflate and bind factories for that layout.
 * The constructor fills the fields once from the view array a subclass builds, and the view model
 * is written only through the subclass's setVm. Each factory overload leads to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_selfie_instruction, supplying
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionViewModel;

public abstract class FragmentSelfieInstructionBinding extends ViewDataBinding {
  @NonNull
  public final Button btStartCamera;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView ivIcon;

  /**
   * playButton is a CardView rather than a Button; the subclass attaches the click handler to it.
   */
  @NonNull
  public final CardView playButton;

  /**
   * Nothing in this binding sets an adapter on the list; it is only exposed.
   */
  @NonNull
  public final RecyclerView rvInstructions;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SelfieInstructionViewModel mVm;

  /**
   * The view parameters come in alphabetical order of field name, not in the order of the layout.
   */
  protected FragmentSelfieInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btStartCamera, CardView cardView3, ImageView ivIcon,
      CardView playButton, RecyclerView rvInstructions, TextView textView11, TextView textView9,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btStartCamera = btStartCamera;
    this.cardView3 = cardView3;
    this.ivIcon = ivIcon;
    this.playButton = playButton;
    this.rvInstructions = rvInstructions;
    this.textView11 = textView11;
    this.textView9 = textView9;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores vm, raises a dirty bit and requests a rebind.
   */
  public abstract void setVm(@Nullable SelfieInstructionViewModel vm);

  @Nullable
  public SelfieInstructionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSelfieInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfieInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfieInstructionBinding>inflateInternal(inflater, R.layout.fragment_selfie_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelfieInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfieInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no layout params and is not attached.
    return ViewDataBinding.<FragmentSelfieInstructionBinding>inflateInternal(inflater, R.layout.fragment_selfie_instruction, null, false, component);
  }

  public static FragmentSelfieInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfieInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for a view that is already inflated.
    return (FragmentSelfieInstructionBinding)bind(component, view, R.layout.fragment_selfie_instruction);
  }
}
