/*
 * Typed view holder for fragment_my_documents_details, plus the MyDocumentDetailsViewModel kept in
 * mVm. The layout has ten views: three text views, two cards, an image, a carousel, a
 * ConstraintLayout group, a divider and a button. The subclass constructor fills every view field
 * once, so each one is final and refers to the same view for the life of the binding. Callers get
 * an instance from the static inflate or bind factories, which forward the layout id to
 * ViewDataBinding. They then supply the model through setVm; getVm returns it, or null before any
 * call.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.glide.DividerView;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel;
import com.synnapps.carouselview.CarouselView;

public abstract class FragmentMyDocumentsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDocumentDetailsDelete;

  @NonNull
  public final CardView cvDocumentDetailsBodyTextCard;

  @NonNull
  public final CardView cvDocumentDetailsImage;

  @NonNull
  public final DividerView dividerMyDocumentDetails;

  /**
   * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
   * references at once.
   */
  @NonNull
  public final Group groupDocumentDetailsExpired;

  @NonNull
  public final ImageView ivDocumentDetailsExpiredImage;

  /**
   * Despite its prefix this field is a CarouselView, not an ImageView, so code that uses it works
   * through the carousel API.
   */
  @NonNull
  public final CarouselView ivDocumentDetailsImage;

  @NonNull
  public final TextView tvDocumentDetailsExpiredText;

  @NonNull
  public final TextView tvMyDocumentDetailsBodyText;

  @NonNull
  public final TextView tvMyDocumentDetailsTitle;

  /**
   * Written only through the subclass's setVm.
   */
  @Bindable
  protected MyDocumentDetailsViewModel mVm;

  /**
   * Arguments come in the alphabetical order of the field names. The subclass picks each one from
   * its own binding slot, for example slot 9 for btnDocumentDetailsDelete and slot 1 for
   * tvMyDocumentDetailsTitle.
   */
  protected FragmentMyDocumentsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDocumentDetailsDelete,
      CardView cvDocumentDetailsBodyTextCard, CardView cvDocumentDetailsImage,
      DividerView dividerMyDocumentDetails, Group groupDocumentDetailsExpired,
      ImageView ivDocumentDetailsExpiredImage, CarouselView ivDocumentDetailsImage,
      TextView tvDocumentDetailsExpiredText, TextView tvMyDocumentDetailsBodyText,
      TextView tvMyDocumentDetailsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDocumentDetailsDelete = btnDocumentDetailsDelete;
    this.cvDocumentDetailsBodyTextCard = cvDocumentDetailsBodyTextCard;
    this.cvDocumentDetailsImage = cvDocumentDetailsImage;
    this.dividerMyDocumentDetails = dividerMyDocumentDetails;
    this.groupDocumentDetailsExpired = groupDocumentDetailsExpired;
    this.ivDocumentDetailsExpiredImage = ivDocumentDetailsExpiredImage;
    this.ivDocumentDetailsImage = ivDocumentDetailsImage;
    this.tvDocumentDetailsExpiredText = tvDocumentDetailsExpiredText;
    this.tvMyDocumentDetailsBodyText = tvMyDocumentDetailsBodyText;
    this.tvMyDocumentDetailsTitle = tvMyDocumentDetailsTitle;
  }

  /**
   * Abstract, so the subclass decides what storing the model involves.
   */
  public abstract void setVm(@Nullable MyDocumentDetailsViewModel vm);

  @Nullable
  public MyDocumentDetailsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMyDocumentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDocumentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMyDocumentsDetailsBinding>inflateInternal(inflater, R.layout.fragment_my_documents_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyDocumentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDocumentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the view with no parent.
    return ViewDataBinding.<FragmentMyDocumentsDetailsBinding>inflateInternal(inflater, R.layout.fragment_my_documents_details, null, false, component);
  }

  public static FragmentMyDocumentsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyDocumentsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from fragment_my_documents_details, otherwise the cast to this type does not
    // hold.
    return (FragmentMyDocumentsDetailsBinding)bind(component, view, R.layout.fragment_my_documents_details);
  }
}
