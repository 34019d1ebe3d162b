/*
 * Exposes the two buttons and the image view of the content_pass_qr_code layout together with a
 * FlashQRCodeState variable. The inflate overloads without a component fill in DataBindingUtil's
 * default component and go through inflateInternal with the layout id, while bind builds the same
 * type over a view that is already inflated. setState is abstract, so how the state reaches the
 * views depends on a subclass, while getState returns the stored mState.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.pass.FlashQRCodeState;

public abstract class ContentPassQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btCloseQrCode;

  @NonNull
  public final Button btShoQrCode;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * getState returns this field as it is; nothing in this class assigns it.
   */
  @Bindable
  protected FlashQRCodeState mState;

  /**
   * The subclass supplies _localFieldCount, which is the number of observable fields it tracks,
   * along with the three views found in the layout.
   */
  protected ContentPassQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCloseQrCode, Button btShoQrCode, ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCloseQrCode = btCloseQrCode;
    this.btShoQrCode = btShoQrCode;
    this.ivQrCode = ivQrCode;
  }

  public abstract void setState(@Nullable FlashQRCodeState state);

  @Nullable
  public FlashQRCodeState getState() {
    return mState;
  }

  @NonNull
  public static ContentPassQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPassQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ContentPassQrCodeBinding>inflateInternal(inflater, R.layout.content_pass_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPassQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPassQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without layout params derived
    // from a parent.
    return ViewDataBinding.<ContentPassQrCodeBinding>inflateInternal(inflater, R.layout.content_pass_qr_code, null, false, component);
  }

  public static ContentPassQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPassQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding be built over an existing view hierarchy for
    // content_pass_qr_code.
    return (ContentPassQrCodeBinding)bind(component, view, R.layout.content_pass_qr_code);
  }
}
