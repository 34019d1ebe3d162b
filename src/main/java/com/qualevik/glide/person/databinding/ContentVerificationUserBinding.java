/*
 * Abstract binding for the email-verification alert layout. It exposes the card, resend button,
 * loading bar and description text as public fields and holds one bindable input, a
 * MyPassesViewModel. Its static inflate and bind methods resolve to
 * R.layout.content_verification_user. setVm is abstract, so the concrete subclass stores the view
 * model, marks it dirty and requests the rebind.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel;

public abstract class ContentVerificationUserBinding extends ViewDataBinding {
  @NonNull
  public final CardView alertRoot;

  @NonNull
  public final Button btResend;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TextView tvVerificationDescription;

  /**
   * Nullable; changed only through setVm and returned as is by getVm.
   */
  @Bindable
  protected MyPassesViewModel mVm;

  /**
   * _localFieldCount is the number of LiveData fields the subclass observes; the views arrive
   * already looked up from the inflated layout.
   */
  protected ContentVerificationUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView alertRoot, Button btResend, ContentLoadingProgressBar loading,
      TextView tvVerificationDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertRoot = alertRoot;
    this.btResend = btResend;
    this.loading = loading;
    this.tvVerificationDescription = tvVerificationDescription;
  }

  public abstract void setVm(@Nullable MyPassesViewModel vm);

  @Nullable
  public MyPassesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ContentVerificationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentVerificationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return ViewDataBinding.<ContentVerificationUserBinding>inflateInternal(inflater, R.layout.content_verification_user, root, attachToRoot, component);
  }

  @NonNull
  public static ContentVerificationUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentVerificationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any view
    // group.
    return ViewDataBinding.<ContentVerificationUserBinding>inflateInternal(inflater, R.layout.content_verification_user, null, false, component);
  }

  public static ContentVerificationUserBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ContentVerificationUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of content_verification_user; the binding found for it
    // is cast to this type.
    return (ContentVerificationUserBinding)bind(component, view, R.layout.content_verification_user);
  }
}
