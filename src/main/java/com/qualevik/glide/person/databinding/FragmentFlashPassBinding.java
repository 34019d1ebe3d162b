/*
 * Declares the typed view fields and the vm property for the fragment_flash_pass layout, plus the
 * static entry points that inflate or bind that layout. setVm and all binding logic are left to a
 * subclass. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those call the ViewDataBinding base with
 * R.layout.fragment_flash_pass.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.glide.PassItemView;

public abstract class FragmentFlashPassBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedView;

  @NonNull
  public final com.qualevik.glide.person.presentation.customview.glide.PassItemView passItem;

  /**
   * Binding of an included layout, not a plain view; the constructor registers it as contained in
   * this binding.
   */
  @NonNull
  public final com.qualevik.glide.person.databinding.ContentPassQrCodeBinding qrCodeContainer;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvNotesLabel;

  @NonNull
  public final android.widget.TextView tvNotesValue;

  /**
   * Also an included-layout binding; subclasses push validation status and user configuration into
   * it.
   */
  @NonNull
  public final com.qualevik.glide.person.databinding.ContentUserDetailsBinding userContent;

  @Bindable
  protected com.qualevik.glide.person.presentation.screens.home.pass.FlashPassViewModel mVm;

  protected FragmentFlashPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout llContent, NestedScrollView nestedView,
      PassItemView passItem, ContentPassQrCodeBinding qrCodeContainer,
      TextView tvDescription, TextView tvNotesLabel,
      TextView tvNotesValue, ContentUserDetailsBinding userContent) {
    // _localFieldCount is how many observable slots the subclass watches through onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.llContent = llContent;
    this.nestedView = nestedView;
    this.passItem = passItem;
    this.qrCodeContainer = qrCodeContainer;
    // Links the included binding to this one, so its rebinds are driven from this binding's
    // passes.
    setContainedBinding(this.qrCodeContainer);
    this.tvDescription = tvDescription;
    this.tvNotesLabel = tvNotesLabel;
    this.tvNotesValue = tvNotesValue;
    this.userContent = userContent;
    setContainedBinding(this.userContent);
  }

  public abstract void setVm(@Nullable com.qualevik.glide.person.presentation.screens.home.pass.FlashPassViewModel Vm);

  @Nullable
  public com.qualevik.glide.person.presentation.screens.home.pass.FlashPassViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFlashPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_flash_pass under root and attaches it only when attachToRoot is true,
    // returning the binding for its root view.
    return ViewDataBinding.<FragmentFlashPassBinding>inflateInternal(inflater, R.layout.fragment_flash_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlashPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentFlashPassBinding>inflateInternal(inflater, R.layout.fragment_flash_pass, null, false, component);
  }

  @NonNull
  public static FragmentFlashPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlashPassBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_flash_pass layout for the cast to this type to hold.
    return (FragmentFlashPassBinding)bind(component, view, R.layout.fragment_flash_pass);
  }
}
