/*
 * Holds typed references to the get-started layout's views without any data binding. Both inflate
 * methods inflate the layout unattached, optionally add it to the parent, and pass the root to
 * bind. bind looks up each required child by id in a fixed order and throws on the first one that
 * is absent, and it is the only path that builds an instance.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevik.glide.person.R;

public final class ContentGetStartedBinding implements ViewBinding {
  /**
   * The layout's top ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvGetStartedCard;

  @NonNull
  public final ImageView ivGetStartedSearch;

  @NonNull
  public final ConstraintLayout layoutGetStartedSearch;

  @NonNull
  public final TextView tvGetStartedInstructions;

  @NonNull
  public final TextView tvGetStartedSearch;

  @NonNull
  public final TextView tvGetStartedTitle;

  private ContentGetStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvGetStartedCard, @NonNull ImageView ivGetStartedSearch,
      @NonNull ConstraintLayout layoutGetStartedSearch,
      @NonNull TextView tvGetStartedInstructions, @NonNull TextView tvGetStartedSearch,
      @NonNull TextView tvGetStartedTitle) {
    this.rootView = rootView;
    this.cvGetStartedCard = cvGetStartedCard;
    this.ivGetStartedSearch = ivGetStartedSearch;
    this.layoutGetStartedSearch = layoutGetStartedSearch;
    this.tvGetStartedInstructions = tvGetStartedInstructions;
    this.tvGetStartedSearch = tvGetStartedSearch;
    this.tvGetStartedTitle = tvGetStartedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout itself. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.content_get_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGetStartedBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this labelled block on null, skipping the constructor and falling
    // through to the exception.
    missingId: {
      id = R.id.cvGetStartedCard;
      // findChildViewById searches the descendants of rootView for the id.
      CardView cvGetStartedCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.cvGetStartedCard);
      if (cvGetStartedCard == null) {
        break missingId;
      }

      id = R.id.ivGetStartedSearch;
      ImageView ivGetStartedSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivGetStartedSearch);
      if (ivGetStartedSearch == null) {
        break missingId;
      }

      id = R.id.layoutGetStartedSearch;
      ConstraintLayout layoutGetStartedSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutGetStartedSearch);
      if (layoutGetStartedSearch == null) {
        break missingId;
      }

      id = R.id.tvGetStartedInstructions;
      TextView tvGetStartedInstructions = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGetStartedInstructions);
      if (tvGetStartedInstructions == null) {
        break missingId;
      }

      id = R.id.tvGetStartedSearch;
      TextView tvGetStartedSearch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGetStartedSearch);
      if (tvGetStartedSearch == null) {
        break missingId;
      }

      id = R.id.tvGetStartedTitle;
      TextView tvGetStartedTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGetStartedTitle);
      if (tvGetStartedTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new ContentGetStartedBinding((ConstraintLayout) rootView, cvGetStartedCard,
          ivGetStartedSearch, layoutGetStartedSearch, tvGetStartedInstructions, tvGetStartedSearch,
          tvGetStartedTitle);
    }
    // getResourceName gives the package-qualified name, such as package:id/tvGetStartedTitle when
    // the title is missing, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
