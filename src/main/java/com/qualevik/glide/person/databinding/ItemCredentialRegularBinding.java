/*
 * Binds item_credential_regular, a card with an action button, a "more" image, a validity view, an
 * active label/value pair, a notes pair and two included dividers. Either inflate overload creates
 * the card and passes it to bind. bind finds ten children in a fixed order, wraps both included
 * dividers in ViewDividerBinding, and throws a NullPointerException naming the first id it cannot
 * find. Once built, the object only holds the views for callers to fill.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.glide.DividerView;
import com.qualevik.glide.person.presentation.customview.glide.ValidityView;
import com.google.android.material.card.MaterialCardView;

public final class ItemCredentialRegularBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final DividerView dividerViewNote;

  /**
   * Nested binding of the first included divider, through which callers reach the views inside it.
   */
  @NonNull
  public final ViewDividerBinding include4;

  @NonNull
  public final ViewDividerBinding include5;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvActiveLabel;

  @NonNull
  public final TextView tvActiveValue;

  @NonNull
  public final TextView tvNotesLabel;

  @NonNull
  public final TextView tvNotesValue;

  @NonNull
  public final ValidityView validityView;

  private ItemCredentialRegularBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btAction, @NonNull DividerView dividerViewNote,
      @NonNull ViewDividerBinding include4, @NonNull ViewDividerBinding include5,
      @NonNull ImageView ivMore, @NonNull TextView tvActiveLabel, @NonNull TextView tvActiveValue,
      @NonNull TextView tvNotesLabel, @NonNull TextView tvNotesValue,
      @NonNull ValidityView validityView) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.dividerViewNote = dividerViewNote;
    this.include4 = include4;
    this.include5 = include5;
    this.ivMore = ivMore;
    this.tvActiveLabel = tvActiveLabel;
    this.tvActiveValue = tvActiveValue;
    this.tvNotesLabel = tvNotesLabel;
    this.tvNotesValue = tvNotesValue;
    this.validityView = validityView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCredentialRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCredentialRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root here. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_credential_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCredentialRegularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so the failure path can name it. The sequence starts at
      // btAction and ends at validityView, and that order decides which missing view is reported
      // first.
      id = R.id.btAction;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.dividerViewNote;
      DividerView dividerViewNote = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewNote == null) {
        break missingId;
      }

      id = R.id.include4;
      // The include is looked up by its include id, so a missing include is reported as include4
      // and not as a view inside it.
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      // Bound only after the null check above, so the nested bind always receives a found view.
      ViewDividerBinding binding_include4 = ViewDividerBinding.bind(include4);

      id = R.id.include5;
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      // The second divider is bound the same way once its include is found.
      ViewDividerBinding binding_include5 = ViewDividerBinding.bind(include5);

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The active label and value are looked up the same way as the other text views.
      id = R.id.tvActiveLabel;
      TextView tvActiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLabel == null) {
        break missingId;
      }

      id = R.id.tvActiveValue;
      TextView tvActiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveValue == null) {
        break missingId;
      }

      id = R.id.tvNotesLabel;
      TextView tvNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvNotesValue;
      TextView tvNotesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesValue == null) {
        break missingId;
      }

      id = R.id.validityView;
      ValidityView validityView = ViewBindings.findChildViewById(rootView, id);
      if (validityView == null) {
        break missingId;
      }

      // Reaching this line means all ten views were found. The root must be a MaterialCardView, or
      // the cast throws ClassCastException.
      return new ItemCredentialRegularBinding((MaterialCardView) rootView, btAction,
          dividerViewNote, binding_include4, binding_include5, ivMore, tvActiveLabel, tvActiveValue,
          tvNotesLabel, tvNotesValue, validityView);
    }
    // Resolves the last id tried into its resource name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
