/*
 * Typed access to fragment_my_documents_list, which holds a RecyclerView and a TextView, plus the
 * MyDocumentsViewModel stored in mVm. The static inflate and bind factories pass the layout id to
 * ViewDataBinding and cast the result. The model is supplied afterwards through setVm, which a
 * subclass implements. getVm returns the last model stored, or null if none has been set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsViewModel;

public abstract class FragmentMyDocumentsListBinding extends ViewDataBinding {
  /**
   * Nothing here gives the list an adapter or layout manager, so it shows no items until the owner
   * sets them.
   */
  @NonNull
  public final RecyclerView rvMyDocumentsList;

  @NonNull
  public final TextView tvMyDocumentNoData;

  /**
   * Written only through the subclass's setVm.
   */
  @Bindable
  protected MyDocumentsViewModel mVm;

  /**
   * Both views are passed in by the subclass after it has looked them up in the inflated tree, and
   * they are never reassigned.
   */
  protected FragmentMyDocumentsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMyDocumentsList, TextView tvMyDocumentNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMyDocumentsList = rvMyDocumentsList;
    this.tvMyDocumentNoData = tvMyDocumentNoData;
  }

  /**
   * Abstract, so the subclass decides what storing the model involves.
   */
  public abstract void setVm(@Nullable MyDocumentsViewModel vm);

  @Nullable
  public MyDocumentsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMyDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. False leaves it detached, with layout parameters
    // taken from a non-null root.
    return ViewDataBinding.<FragmentMyDocumentsListBinding>inflateInternal(inflater, R.layout.fragment_my_documents_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyDocumentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the view with no parent.
    return ViewDataBinding.<FragmentMyDocumentsListBinding>inflateInternal(inflater, R.layout.fragment_my_documents_list, null, false, component);
  }

  public static FragmentMyDocumentsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyDocumentsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_my_documents_list.
    return (FragmentMyDocumentsListBinding)bind(component, view, R.layout.fragment_my_documents_list);
  }
}
