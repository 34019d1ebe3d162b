/*
 * Exposes the scanner view, its FrameLayout and two TextViews of fragment_barcode_scanner_base as
 * final fields, with static inflate and bind entry points for that layout. A concrete subclass
 * finds the views in the inflated tree and passes them in once through the protected constructor.
 * Each default-component overload forwards to a deprecated one that takes the component as Object
 * and calls ViewDataBinding.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public abstract class FragmentBarcodeScannerBaseBinding extends ViewDataBinding {
  /**
   * Scanner widget of type CompoundBarcodeView, taken from the layout's barCodeScanner id.
   */
  @NonNull
  public final CompoundBarcodeView barCodeScanner;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvCloseBarCodeScanner;

  @NonNull
  public final TextView tvHelp;

  /**
   * Parameters follow alphabetical field order, not slot order, so the subclass takes
   * barCodeScanner from slot 2 and frameLayout from slot 1.
   */
  protected FragmentBarcodeScannerBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CompoundBarcodeView barCodeScanner, FrameLayout frameLayout,
      TextView tvCloseBarCodeScanner, TextView tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCodeScanner = barCodeScanner;
    this.frameLayout = frameLayout;
    this.tvCloseBarCodeScanner = tvCloseBarCodeScanner;
    this.tvHelp = tvHelp;
  }

  @NonNull
  public static FragmentBarcodeScannerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component set through DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentBarcodeScannerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<FragmentBarcodeScannerBaseBinding>inflateInternal(inflater, R.layout.fragment_barcode_scanner_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeScannerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentBarcodeScannerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the root are not applied.
    return ViewDataBinding.<FragmentBarcodeScannerBaseBinding>inflateInternal(inflater, R.layout.fragment_barcode_scanner_base, null, false, component);
  }

  public static FragmentBarcodeScannerBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentBarcodeScannerBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_barcode_scanner_base.
    return (FragmentBarcodeScannerBaseBinding)bind(component, view, R.layout.fragment_barcode_scanner_base);
  }
}
