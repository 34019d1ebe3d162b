/*
 * Binds the dialog_verifly_qr_only layout: a CardView confirmation dialog with text, an icon, a
 * checkbox, two buttons and two guidelines. inflate and bind are the only ways to build an
 * instance. bind checks eight IDs in field order and throws on the first one that is absent.
 * Nothing here stores the checkbox state, so a caller reads doNotShowAgain when a button is
 * clicked.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevik.glide.person.R;

public final class DialogVeriflyQrOnlyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogConfirm;

  /**
   * Only the view is held here. Its checked state is not saved by this class, so a caller that
   * wants the choice to last must read isChecked and store it.
   */
  @NonNull
  public final CheckBox doNotShowAgain;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Guidelines only position other views and draw nothing. bind still requires both, so removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView tvDialogDescription;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogVeriflyQrOnlyBinding(@NonNull CardView rootView, @NonNull Button btnDialogCancel,
      @NonNull Button btnDialogConfirm, @NonNull CheckBox doNotShowAgain,
      @NonNull ImageView infoIcon, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull TextView tvDialogDescription,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogConfirm = btnDialogConfirm;
    this.doNotShowAgain = doNotShowAgain;
    this.infoIcon = infoIcon;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.tvDialogDescription = tvDialogDescription;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVeriflyQrOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVeriflyQrOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params for the given parent without being attached. Attaching when
    // attachToParent is true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_verifly_qr_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVeriflyQrOnlyBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups break to the error path on the first null. If the confirm button and the
    // description were both missing, only btnDialogConfirm would be reported, since it is checked
    // first.
    missingId: {
      id = R.id.btnDialogCancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogConfirm;
      Button btnDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.doNotShowAgain;
      CheckBox doNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (doNotShowAgain == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.tvDialogDescription;
      TextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires a CardView root, and any other type throws ClassCastException.
      return new DialogVeriflyQrOnlyBinding((CardView) rootView, btnDialogCancel, btnDialogConfirm,
          doNotShowAgain, infoIcon, leftGuideline, rightGuideline, tvDialogDescription,
          tvDialogTitle);
    }
    // After a break, id still holds the failed lookup's ID, which getResourceName turns into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
