/*
 * Wraps one notification row. bind looks up three required children of the ConstraintLayout root
 * in turn and builds the binding only when all three are found. A missing view stops the lookups
 * at the first failure, and the error names that view's id. inflate creates the row unattached,
 * optionally adds it to a parent, then runs the same bind.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevik.glide.person.R;

/**
 * Binding for the item_person_notification layout: the notification's date, its text and the
 * delete action.
 */
public final class ItemPersonNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btAction;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNotification;

  private ItemPersonNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btAction, @NonNull TextView tvDate, @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.tvDate = tvDate;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so root is the row itself; adding it to parent
    // happens next.
    View root = inflater.inflate(R.layout.item_person_notification, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order, so when several views are missing the message names the
    // first: btAction, then tvDate, then tvNotification.
    missingId: {
      id = R.id.btAction;
      ImageView btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps the error path pointing at the view that was not
      // found.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout.
      return new ItemPersonNotificationBinding((ConstraintLayout) rootView, btAction, tvDate,
          tvNotification);
    }
    // For example, if only tvDate is missing, id holds R.id.tvDate here and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
