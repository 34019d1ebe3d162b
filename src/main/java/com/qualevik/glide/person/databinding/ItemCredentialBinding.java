/*
 * Binds item_credential, a card that shows a validity view, date, time and notes label/value
 * pairs, an action button and a "more" image, plus two included divider layouts and a guideline.
 * inflate builds the card and hands it to bind. bind finds each child by id in a fixed order and
 * gives up at the first one that is absent. The two included dividers are found as plain views and
 * wrapped by ViewDividerBinding.bind, so callers get nested bindings rather than raw views. Once
 * built, the object only holds view references.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.glide.DividerView;
import com.qualevik.glide.person.presentation.customview.glide.ValidityView;
import com.google.android.material.card.MaterialCardView;

public final class ItemCredentialBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final DividerView dividerViewNote;

  /**
   * A layout helper that bind requires like any drawn child.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * Nested binding for the first included divider, built from the view that carries the include's
   * id.
   */
  @NonNull
  public final ViewDividerBinding include4;

  @NonNull
  public final ViewDividerBinding include5;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvNotesLabel;

  @NonNull
  public final TextView tvNotesValue;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final ValidityView validityView;

  private ItemCredentialBinding(@NonNull MaterialCardView rootView, @NonNull Button btAction,
      @NonNull DividerView dividerViewNote, @NonNull Guideline guideline2,
      @NonNull ViewDividerBinding include4, @NonNull ViewDividerBinding include5,
      @NonNull ImageView ivMore, @NonNull TextView tvDateLabel, @NonNull TextView tvDateValue,
      @NonNull TextView tvNotesLabel, @NonNull TextView tvNotesValue, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvTimeValue, @NonNull ValidityView validityView) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.dividerViewNote = dividerViewNote;
    this.guideline2 = guideline2;
    this.include4 = include4;
    this.include5 = include5;
    this.ivMore = ivMore;
    this.tvDateLabel = tvDateLabel;
    this.tvDateValue = tvDateValue;
    this.tvNotesLabel = tvNotesLabel;
    this.tvNotesValue = tvNotesValue;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTimeValue = tvTimeValue;
    this.validityView = validityView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCredentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_credential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCredentialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup, so on a miss the exception names that exact view.
      // If several are missing, the earliest in this order is reported: btAction first,
      // validityView last.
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

      id = R.id.guideline2;
      // The guideline is required too, so a layout without it fails here even though nothing is
      // drawn for it.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.include4;
      // The included layout is found by the id set on its include, so a missing include reports
      // include4 and not a view inside it.
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      ViewDividerBinding binding_include4 = ViewDividerBinding.bind(include4);

      id = R.id.include5;
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      // The second included divider is handled the same way as the first.
      ViewDividerBinding binding_include5 = ViewDividerBinding.bind(include5);

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvDateValue;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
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

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.validityView;
      ValidityView validityView = ViewBindings.findChildViewById(rootView, id);
      if (validityView == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root cast assumes a MaterialCardView top element and
      // throws ClassCastException otherwise.
      return new ItemCredentialBinding((MaterialCardView) rootView, btAction, dividerViewNote,
          guideline2, binding_include4, binding_include5, ivMore, tvDateLabel, tvDateValue,
          tvNotesLabel, tvNotesValue, tvTimeLabel, tvTimeValue, validityView);
    }
    // getResourceName maps the failed id to its full resource name, for example one ending in
    // id/validityView when the validity view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
