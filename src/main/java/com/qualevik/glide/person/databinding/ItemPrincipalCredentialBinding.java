/*
 * Declares the typed views of a credential card row, with the card itself as root: a name, a note,
 * a status chip and two buttons. The static inflate and bind methods go through ViewDataBinding
 * with R.layout.item_principal_credential and a component object, which defaults to
 * DataBindingUtil's default component. The object returned is the concrete subclass, cast to this
 * type. No variables are declared, so content reaches the card only through these view fields.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.qualevik.glide.person.R;

/**
 * Data binding base for item_principal_credential; the instance comes from ItemPrincipalCredentialBindingImpl through the mapper.
 */
public abstract class ItemPrincipalCredentialBinding extends ViewDataBinding {
  @NonNull
  public final Button btManage;

  @NonNull
  public final Button btView;

  /**
   * The card is the layout's root view, so this field and the binding's root are the same view.
   */
  @NonNull
  public final MaterialCardView principalCredentialCard;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvNote;

  /**
   * Typed as a Chip rather than a TextView, so chip methods are available on the status.
   */
  @NonNull
  public final Chip tvPrincipalCredentialStatus;

  protected ItemPrincipalCredentialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btManage,
      Button btView,
      MaterialCardView principalCredentialCard,
      TextView tvItemName,
      TextView tvNote,
      Chip tvPrincipalCredentialStatus) {
    // The concrete class passes 0 as _localFieldCount; the six views are stored once and never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btManage = btManage;
    this.btView = btView;
    this.principalCredentialCard = principalCredentialCard;
    this.tvItemName = tvItemName;
    this.tvNote = tvNote;
    this.tvPrincipalCredentialStatus = tvPrincipalCredentialStatus;
  }

  @NonNull
  public static ItemPrincipalCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemPrincipalCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_principal_credential under root and returns its binding; when attachToRoot is
    // false, the caller adds the card.
    return ViewDataBinding.<ItemPrincipalCredentialBinding>inflateInternal(inflater, R.layout.item_principal_credential, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrincipalCredentialBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemPrincipalCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A parentless inflate: no parent layout params apply and the card is not attached.
    return ViewDataBinding.<ItemPrincipalCredentialBinding>inflateInternal(inflater, R.layout.item_principal_credential, null, false, component);
  }

  public static ItemPrincipalCredentialBinding bind(@NonNull View view) {
    // Reuses a card view inflated elsewhere, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPrincipalCredentialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of item_principal_credential.
    return (ItemPrincipalCredentialBinding)bind(component, view, R.layout.item_principal_credential);
  }
}
