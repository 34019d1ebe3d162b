/*
 * Declares the typed view handles and the bindable UserPassViewModel for the fragment_user_pass
 * layout. Static inflate and bind entry points all end in ViewDataBinding with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). setVm is left to the
 * concrete subclass, which stores the model in mVm.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.glide.PassItemView;
import com.qualevik.glide.person.presentation.customview.indicator.ArrowNavigationView;
import com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentUserPassBinding extends ViewDataBinding {
  @NonNull
  public final ArrowNavigationView arrowNavigation;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final PassItemView passItem;

  @NonNull
  public final QrCodeToggleView qrCodeToggle;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final RecyclerView vpCredentials;

  /**
   * Returned by getVm and read by the subclass when binding; it starts null, and the shown code
   * sets it only through setVm.
   */
  @Bindable
  protected UserPassViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the view arguments
   * are stored as given, so the subclass must pass them in this order.
   */
  protected FragmentUserPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArrowNavigationView arrowNavigation, MaterialCardView cardView, ConstraintLayout llContent,
      NestedScrollView nestedView, PassItemView passItem, QrCodeToggleView qrCodeToggle,
      RecyclerView rvNotes, RecyclerView vpCredentials) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowNavigation = arrowNavigation;
    this.cardView = cardView;
    this.llContent = llContent;
    this.nestedView = nestedView;
    this.passItem = passItem;
    this.qrCodeToggle = qrCodeToggle;
    this.rvNotes = rvNotes;
    this.vpCredentials = vpCredentials;
  }

  public abstract void setVm(@Nullable UserPassViewModel vm);

  @Nullable
  public UserPassViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentUserPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a parent end here with R.layout.fragment_user_pass, which selects
    // the layout and hence its binding class.
    return ViewDataBinding.<FragmentUserPassBinding>inflateInternal(inflater, R.layout.fragment_user_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentUserPassBinding>inflateInternal(inflater, R.layout.fragment_user_pass, null, false, component);
  }

  @NonNull
  public static FragmentUserPassBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPassBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserPassBinding)bind(component, view, R.layout.fragment_user_pass);
  }
}
