/*
 * Binds the views of the dialog_add_pass layout, whose root is a CardView, to typed final fields
 * so callers can reach them without looking each one up. Both inflate overloads end in bind. bind
 * finds every required child by ID and only then calls the private constructor, so an instance
 * never holds a null field. A caller inflates, passes getRoot() to whatever shows the dialog, and
 * wires the two buttons and the list through the fields.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevik.glide.person.R;

public final class DialogAddPassBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDialogAddPassAdd;

  @NonNull
  public final Button btnDialogAddPassCancel;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * The list's adapter and layout manager are not set anywhere in this class, so the caller must
   * supply them before items can show.
   */
  @NonNull
  public final RecyclerView rvDialogAddPass;

  @NonNull
  public final TextView tvDialogAddPassDescription;

  @NonNull
  public final TextView tvDialogAddPassTitle;

  private DialogAddPassBinding(@NonNull CardView rootView, @NonNull Button btnDialogAddPassAdd,
      @NonNull Button btnDialogAddPassCancel, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull RecyclerView rvDialogAddPass,
      @NonNull TextView tvDialogAddPassDescription, @NonNull TextView tvDialogAddPassTitle) {
    this.rootView = rootView;
    this.btnDialogAddPassAdd = btnDialogAddPassAdd;
    this.btnDialogAddPassCancel = btnDialogAddPassCancel;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.rvDialogAddPass = rvDialogAddPass;
    this.tvDialogAddPassDescription = tvDialogAddPassDescription;
    this.tvDialogAddPassTitle = tvDialogAddPassTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, so
    // layout_* attributes on the root that need one are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach. It builds layout params that fit
    // the parent's type and leaves the adding to the next step. When attachToParent is true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_add_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPassBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path below. id is set just before each lookup,
    // so after a break it holds the ID that failed. Lookups run in field order, so when several
    // views are missing only the first is reported.
    missingId: {
      id = R.id.btnDialogAddPassAdd;
      Button btnDialogAddPassAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogAddPassAdd == null) {
        break missingId;
      }

      id = R.id.btnDialogAddPassCancel;
      Button btnDialogAddPassCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogAddPassCancel == null) {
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

      id = R.id.rvDialogAddPass;
      RecyclerView rvDialogAddPass = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogAddPass == null) {
        break missingId;
      }

      id = R.id.tvDialogAddPassDescription;
      TextView tvDialogAddPassDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAddPassDescription == null) {
        break missingId;
      }

      id = R.id.tvDialogAddPassTitle;
      TextView tvDialogAddPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAddPassTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a CardView.
      return new DialogAddPassBinding((CardView) rootView, btnDialogAddPassAdd,
          btnDialogAddPassCancel, leftGuideline, rightGuideline, rvDialogAddPass,
          tvDialogAddPassDescription, tvDialogAddPassTitle);
    }
    // getResourceName turns the int ID into its package:type/entry form. If only the list were
    // missing, the message would end in id/rvDialogAddPass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
