/*
 * Gives typed access to the fragment_document_preview layout and its one ZoomageView. Every static
 * factory ends in ViewDataBinding's inflateInternal or bind, called with that layout id, so the
 * object returned always belongs to this layout. The overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads that accept one.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.jsibbold.zoomage.ZoomageView;

public abstract class FragmentDocumentPreviewBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it refers to the same view for the whole life of the
   * binding.
   */
  @NonNull
  public final ZoomageView ivDocumentPreviewImage;

  protected FragmentDocumentPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZoomageView ivDocumentPreviewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDocumentPreviewImage = ivDocumentPreviewImage;
  }

  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was last registered as the default, and may
    // return null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root, when not null,
    // only supplies layout parameters, following LayoutInflater's rules.
    return ViewDataBinding.<FragmentDocumentPreviewBinding>inflateInternal(inflater, R.layout.fragment_document_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the view comes back with no parent and no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<FragmentDocumentPreviewBinding>inflateInternal(inflater, R.layout.fragment_document_preview, null, false, component);
  }

  public static FragmentDocumentPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_document_preview, because bind is
    // asked for that layout id.
    return (FragmentDocumentPreviewBinding)bind(component, view, R.layout.fragment_document_preview);
  }
}
