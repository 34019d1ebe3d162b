/*
 * Declares the data-binding type for the item_card_list layout: public fields for a divider, an
 * icon, a "more" image and a text line. Building the object is left to a subclass. Every inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with the item_card_list
 * layout id. When the caller gives no component, DataBindingUtil's default component is used.
 * Callers see only this abstract type.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.glide.DividerView;

public abstract class ItemCardListBinding extends ViewDataBinding {
  @NonNull
  public final DividerView dvItemCardDivider;

  @NonNull
  public final ImageView ivItemCardIcon;

  @NonNull
  public final ImageView ivItemCardMore;

  @NonNull
  public final TextView tvItemCardText;

  /**
   * The subclass passes in views it has already found. _localFieldCount goes straight to
   * ViewDataBinding and sets how many observable fields it tracks.
   */
  protected ItemCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DividerView dvItemCardDivider, ImageView ivItemCardIcon, ImageView ivItemCardMore,
      TextView tvItemCardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dvItemCardDivider = dvItemCardDivider;
    this.ivItemCardIcon = ivItemCardIcon;
    this.ivItemCardMore = ivItemCardMore;
    this.tvItemCardText = tvItemCardText;
  }

  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates item_card_list under root, attaching it only if asked, and returns the
    // binding object made for that layout.
    return ViewDataBinding.<ItemCardListBinding>inflateInternal(inflater, R.layout.item_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root receives no parent-derived layout params.
    return ViewDataBinding.<ItemCardListBinding>inflateInternal(inflater, R.layout.item_card_list, null, false, component);
  }

  public static ItemCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for a binding of view against the item_card_list layout id and narrows the
    // result to this type.
    return (ItemCardListBinding)bind(component, view, R.layout.item_card_list);
  }
}
