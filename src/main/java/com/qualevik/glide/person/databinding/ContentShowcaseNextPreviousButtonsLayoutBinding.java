/*
 * Binds the next/previous row layout, whose root ConstraintLayout is exposed both through getRoot
 * and as buttonContainer, with its two ImageButtons. inflate creates the layout and delegates to
 * bind, which checks for img_next and then img_previous and throws a NullPointerException naming
 * the first missing ID.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevik.glide.person.R;

public final class ContentShowcaseNextPreviousButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final ImageButton imgNext;

  @NonNull
  public final ImageButton imgPrevious;

  private ContentShowcaseNextPreviousButtonsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull ImageButton imgNext,
      @NonNull ImageButton imgPrevious) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShowcaseNextPreviousButtonsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShowcaseNextPreviousButtonsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_showcase_next_previous_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShowcaseNextPreviousButtonsLayoutBinding bind(@NonNull View rootView) {
    // The container is the root view itself, so this cast and the one in the constructor call
    // refer to the same object.
    ConstraintLayout buttonContainer = (ConstraintLayout) rootView;

    int id;
    // Lookups run in order, so when both buttons are absent the message names img_next.
    missingId: {
      id = R.id.img_next;
      ImageButton imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_previous;
      ImageButton imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      return new ContentShowcaseNextPreviousButtonsLayoutBinding((ConstraintLayout) rootView,
          buttonContainer, imgNext, imgPrevious);
    }
    // getResourceName gives the full package:type/name form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
