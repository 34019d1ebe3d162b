/*
 * Holds direct references to the views of content_showcase_description, a ConstraintLayout with a
 * title, description text and image, a cancel image, a done button and an included next/previous
 * button row. inflate creates the layout and then calls bind. bind looks up each required child by
 * ID, fails on the first one that is absent, and then builds the binding through the private
 * constructor. The included row is wrapped in its own
 * ContentShowcaseNextPreviousButtonsLayoutBinding, so its buttons are reached through
 * buttonContainer.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevik.glide.person.R;

public final class ContentShowcaseDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included row, not a plain view.
   */
  @NonNull
  public final ContentShowcaseNextPreviousButtonsLayoutBinding buttonContainer;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final ImageView imageViewDescription;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDescriptionTitle;

  private ContentShowcaseDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentShowcaseNextPreviousButtonsLayoutBinding buttonContainer,
      @NonNull Button buttonDone, @NonNull ImageView imageViewDescription,
      @NonNull ImageView imgCancel, @NonNull TextView textViewDescription,
      @NonNull TextView textViewDescriptionTitle) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonDone = buttonDone;
    this.imageViewDescription = imageViewDescription;
    this.imgCancel = imgCancel;
    this.textViewDescription = textViewDescription;
    this.textViewDescriptionTitle = textViewDescriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShowcaseDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShowcaseDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent's layout params still apply, then adds the
    // view by hand; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_showcase_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShowcaseDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error below, with id still
    // holding the ID that was being searched for.
    missingId: {
      id = R.id.button_container;
      View buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }
      // Binding the included view checks its own children, so a missing img_next or img_previous
      // throws from that call instead.
      ContentShowcaseNextPreviousButtonsLayoutBinding buttonContainerBinding = ContentShowcaseNextPreviousButtonsLayoutBinding.bind(buttonContainer);

      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.imageView_description;
      ImageView imageViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDescription == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_description_title;
      TextView textViewDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ContentShowcaseDescriptionBinding((ConstraintLayout) rootView,
          buttonContainerBinding, buttonDone, imageViewDescription, imgCancel, textViewDescription,
          textViewDescriptionTitle);
    }
    // Example: if img_cancel is absent, the three earlier lookups succeeded, id equals
    // R.id.img_cancel and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
