/*
 * View binding for one account list item. bind looks up the card, the more icon and three text
 * views under a ConstraintLayout root, keeps them in final fields, and fails at once if any is
 * absent. The inflate overloads inflate item_account_item without attaching, optionally add it to
 * the parent, and then go through bind. Every path therefore checks the same ids.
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

public final class ItemAccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAccountItemCard;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvAccountItemAdditionalDescription;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemAccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAccountItemCard, @NonNull ImageView ivMore,
      @NonNull TextView tvAccountItemAdditionalDescription, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvAccountItemCard = cvAccountItemCard;
    this.ivMore = ivMore;
    this.tvAccountItemAdditionalDescription = tvAccountItemAdditionalDescription;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item's own layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the item view itself, not the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.item_account_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null; the binding is returned only when all
    // five views are found.
    missingId: {
      id = R.id.cvAccountItemCard;
      // The search covers views below the root, so the root itself never matches an id.
      CardView cvAccountItemCard = ViewBindings.findChildViewById(rootView, id);
      if (cvAccountItemCard == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvAccountItemAdditionalDescription;
      TextView tvAccountItemAdditionalDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountItemAdditionalDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemAccountItemBinding((ConstraintLayout) rootView, cvAccountItemCard, ivMore,
          tvAccountItemAdditionalDescription, tvDescription, tvTitle);
    }
    // Example: if tvDescription is absent, id still holds that id after the break, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
