/*
 * Holds the views of the view_validity layout: a ConstraintLayout root, a Group and three text
 * views. inflate creates the layout and passes it to bind, which resolves the four children by id
 * in a fixed order. It builds the binding only if every one exists; otherwise it throws, naming
 * the first absent id.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qualevik.glide.person.R;

/**
 * Binding for the validity view: title, status and the validity date group.
 */
public final class ViewValidityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; its visibility carries over to every view it references, so those
   * views can be shown or hidden together.
   */
  @NonNull
  public final Group groupValidaDate;

  @NonNull
  public final TextView tvValidityDate;

  @NonNull
  public final TextView tvValidityStatus;

  @NonNull
  public final TextView tvValidityTitle;

  private ViewValidityBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupValidaDate, @NonNull TextView tvValidityDate, @NonNull TextView tvValidityStatus, @NonNull TextView tvValidityTitle) {
    this.rootView = rootView;
    this.groupValidaDate = groupValidaDate;
    this.tvValidityDate = tvValidityDate;
    this.tvValidityStatus = tvValidityStatus;
    this.tvValidityTitle = tvValidityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewValidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout parameters but not attached by the inflater; addView
    // below does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewValidityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupValidaDate;
      Group groupValidaDate = ViewBindings.findChildViewById(rootView, id);
      if (groupValidaDate == null) {
        break missingId;
      }

      id = R.id.tvValidityDate;
      TextView tvValidityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityDate == null) {
        break missingId;
      }

      id = R.id.tvValidityStatus;
      TextView tvValidityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityStatus == null) {
        break missingId;
      }

      id = R.id.tvValidityTitle;
      TextView tvValidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new ViewValidityBinding((ConstraintLayout) rootView, groupValidaDate, tvValidityDate, tvValidityStatus, tvValidityTitle);
    }
    // Reached only by a break, so id is the first lookup that came back null. For example, it is
    // tvValidityStatus when the group and date text exist; its resource name goes into the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
