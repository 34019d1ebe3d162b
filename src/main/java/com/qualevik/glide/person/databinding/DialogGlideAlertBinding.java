/*
 * Wraps the dialog_glide_alert layout in a binding that holds an action button, a divider image,
 * and title and message text views under a CardView root. inflate creates the view tree and hands
 * it to bind. bind resolves each child by ID and throws if any is absent, so a constructed binding
 * always has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevik.glide.person.R;

public final class DialogGlideAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btAction;

  /**
   * findChildViewById casts to the declared type at this assignment, so the layout's view with
   * this ID must be an ImageView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogGlideAlertBinding(@NonNull CardView rootView, @NonNull Button btAction,
      @NonNull ImageView divider, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.divider = divider;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlideAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlideAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps layout params suited to that parent on
    // the root. Adding it when attachToParent is true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_glide_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlideAlertBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order btAction, divider, message, title. The first null breaks out with id
    // still naming that view.
    missingId: {
      id = R.id.btAction;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogGlideAlertBinding((CardView) rootView, btAction, divider, tvDialogMessage,
          tvDialogTitle);
    }
    // Reached only through a break, so id is the missing view's ID and getResourceName can resolve
    // it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
