/*
 * Declares the typed binding for the fragment_add_pass layout. It exposes nine views as final
 * public fields and holds one bindable AddPassViewModel, and leaves setVm to a subclass that turns
 * the model into view updates. Each static inflate or bind method ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_add_pass. When the caller gives no component,
 * DataBindingUtil's default component is filled in.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.glide.PassItemView;
import com.qualevik.glide.person.presentation.screens.home.addpass.AddPassViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentAddPassBinding extends ViewDataBinding {
  @NonNull
  public final Button btReadMore;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ContentLoadingProgressBar credentialsLoading;

  @NonNull
  public final View include;

  @NonNull
  public final PassItemView passView;

  @NonNull
  public final RecyclerView rvCredentials;

  @NonNull
  public final TextView tvCredentialsLabel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionLabel;

  /**
   * Current view model. The concrete setVm stores it here and getVm returns it, and it stays null
   * until a model is set.
   */
  @Bindable
  protected AddPassViewModel mVm;

  /**
   * Receives views that the subclass has already resolved. _localFieldCount is the number of
   * observed-value slots the subclass registers; FragmentAddPassBindingImpl passes 2.
   */
  protected FragmentAddPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btReadMore, MaterialCardView cardView, ContentLoadingProgressBar credentialsLoading,
      View include, PassItemView passView, RecyclerView rvCredentials, TextView tvCredentialsLabel,
      TextView tvDescription, TextView tvDescriptionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btReadMore = btReadMore;
    this.cardView = cardView;
    this.credentialsLoading = credentialsLoading;
    this.include = include;
    this.passView = passView;
    this.rvCredentials = rvCredentials;
    this.tvCredentialsLabel = tvCredentialsLabel;
    this.tvDescription = tvDescription;
    this.tvDescriptionLabel = tvDescriptionLabel;
  }

  public abstract void setVm(@Nullable AddPassViewModel vm);

  @Nullable
  public AddPassViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAddPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, and root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPassBinding>inflateInternal(inflater, R.layout.fragment_add_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentAddPassBinding>inflateInternal(inflater, R.layout.fragment_add_pass, null, false, component);
  }

  public static FragmentAddPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_add_pass layout, because the library's result is
    // cast straight to this type.
    return (FragmentAddPassBinding)bind(component, view, R.layout.fragment_add_pass);
  }
}
