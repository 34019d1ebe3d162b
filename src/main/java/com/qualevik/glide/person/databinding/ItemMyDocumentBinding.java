/*
 * Declares the two text views of a document list row, with no variables. It also offers the ways
 * to get a binding for that row: inflating item_my_document, or binding a row view that already
 * exists. All paths end in ViewDataBinding with a component object, which is DataBindingUtil's
 * default unless one is given.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qualevik.glide.person.R;

/**
 * Binding base type for item_my_document: a document row with its title and description.
 */
public abstract class ItemMyDocumentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMyDocumentItemDescription;

  @NonNull
  public final TextView tvMyDocumentItemTitle;

  protected ItemMyDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMyDocumentItemDescription, TextView tvMyDocumentItemTitle) {
    // With no variables, the concrete class passes 0 as _localFieldCount; the two text views are
    // stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMyDocumentItemDescription = tvMyDocumentItemDescription;
    this.tvMyDocumentItemTitle = tvMyDocumentItemTitle;
  }

  @NonNull
  public static ItemMyDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_my_document and returns its binding; when attachToRoot is true, the
    // row is added to root at once.
    return ViewDataBinding.<ItemMyDocumentBinding>inflateInternal(inflater, R.layout.item_my_document, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params apply to the row.
    return ViewDataBinding.<ItemMyDocumentBinding>inflateInternal(inflater, R.layout.item_my_document, null, false, component);
  }

  public static ItemMyDocumentBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view, so view must be the root of item_my_document.
    return (ItemMyDocumentBinding)bind(component, view, R.layout.item_my_document);
  }
}
