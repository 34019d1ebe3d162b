/*
 * Holds typed references to the divider, privacy switch, text and title views of the
 * item_privacy_card_list layout, and offers the static factories that produce them. Every inflate
 * and bind overload ends in a ViewDataBinding helper. That helper inflates or tags the layout and
 * asks the binding mapper for the concrete subclass, so callers never construct this type
 * directly. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones that take it as Object.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.glide.DividerView;

/**
 * Data binding base for item_privacy_card_list; the instance comes from ItemPrivacyCardListBindingImpl through the mapper.
 */
public abstract class ItemPrivacyCardListBinding extends ViewDataBinding {
  @NonNull
  public final DividerView dvItemCardDivider;

  @NonNull
  public final SwitchCompat swPrivacy;

  @NonNull
  public final TextView tvItemCardText;

  @NonNull
  public final TextView tvItemCardTitle;

  /**
   * Receives the views already resolved by the subclass and stores them in final fields, so a
   * binding points at the same views for its whole lifetime; _localFieldCount goes to
   * ViewDataBinding, which sizes its observed-field slots from it.
   */
  protected ItemPrivacyCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DividerView dvItemCardDivider,
      SwitchCompat swPrivacy,
      TextView tvItemCardText,
      TextView tvItemCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dvItemCardDivider = dvItemCardDivider;
    this.swPrivacy = swPrivacy;
    this.tvItemCardText = tvItemCardText;
    this.tvItemCardTitle = tvItemCardTitle;
  }

  @NonNull
  public static ItemPrivacyCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflated layout take layout params from that parent, while
    // attachToRoot decides separately whether it is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemPrivacyCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the resource to inflate and, through the mapper, which binding
    // subclass is instantiated.
    return ViewDataBinding.<ItemPrivacyCardListBinding>inflateInternal(inflater, R.layout.item_privacy_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivacyCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemPrivacyCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout params from the XML are not
    // resolved against any container.
    return ViewDataBinding.<ItemPrivacyCardListBinding>inflateInternal(inflater, R.layout.item_privacy_card_list, null, false, component);
  }

  public static ItemPrivacyCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPrivacyCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds because the mapper returns the subclass
    // registered for item_privacy_card_list.
    return (ItemPrivacyCardListBinding)bind(component, view, R.layout.item_privacy_card_list);
  }
}
