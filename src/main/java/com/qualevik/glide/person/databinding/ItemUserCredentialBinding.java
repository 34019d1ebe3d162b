/*
 * Exposes the views of the item_user_credential card: the root card, header and footer text, and a
 * status layer with mode icon, loading indicator, status icon and status text. Callers get an
 * instance only through the static inflate and bind overloads. These call ViewDataBinding helpers
 * that inflate or tag the layout and ask the binding mapper for the matching concrete subclass.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms that take it as Object.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.qualevik.glide.person.R;

/**
 * Data binding base for item_user_credential; the instance comes from ItemUserCredentialBindingImpl through the mapper.
 */
public abstract class ItemUserCredentialBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar cpbLoading;

  @NonNull
  public final ImageView ivModeIcon;

  @NonNull
  public final ImageView ivStatusIcon;

  /**
   * The card is the view in slot 0, the layout root itself, so this field and getRoot() refer to
   * the same view.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final RelativeLayout rvStatusLayer;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvStatus;

  /**
   * Takes the eight views in alphabetical field order, not slot order. A view added here must sit
   * at the same position in the subclass's super call.
   */
  protected ItemUserCredentialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar cpbLoading,
      ImageView ivModeIcon,
      ImageView ivStatusIcon,
      MaterialCardView rootCard,
      RelativeLayout rvStatusLayer,
      TextView tvFooter,
      TextView tvHeader,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpbLoading = cpbLoading;
    this.ivModeIcon = ivModeIcon;
    this.ivStatusIcon = ivStatusIcon;
    this.rootCard = rootCard;
    this.rvStatusLayer = rvStatusLayer;
    this.tvFooter = tvFooter;
    this.tvHeader = tvHeader;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemUserCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a non-null root resolves the card's layout params, and
    // attachToRoot also adds the card to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemUserCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the resource to inflate and, through the mapper, the subclass to
    // create.
    return ViewDataBinding.<ItemUserCredentialBinding>inflateInternal(inflater, R.layout.item_user_credential, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserCredentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemUserCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the card's root layout params are not resolved against
    // any container.
    return ViewDataBinding.<ItemUserCredentialBinding>inflateInternal(inflater, R.layout.item_user_credential, null, false, component);
  }

  public static ItemUserCredentialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemUserCredentialBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_user_credential view; the cast relies on the mapper returning
    // this layout's subclass.
    return (ItemUserCredentialBinding)bind(component, view, R.layout.item_user_credential);
  }
}
