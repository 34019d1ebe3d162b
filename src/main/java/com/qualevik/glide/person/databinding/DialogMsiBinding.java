/*
 * Holds the dialog_msi layout's ConstraintLayout root and its single TextView, tvMsiMessage, which
 * a caller fills with text. Instances come only from inflate or bind, and bind rejects a tree
 * without tvMsiMessage, so the field is always set.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevik.glide.person.R;

public final class DialogMsiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMsiMessage;

  private DialogMsiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMsiMessage) {
    this.rootView = rootView;
    this.tvMsiMessage = tvMsiMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that need one are dropped. Use the three-argument
    // form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_msi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsiBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw below can still read it after a break.
    int id;
    missingId: {
      id = R.id.tvMsiMessage;
      TextView tvMsiMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMsiMessage == null) {
        break missingId;
      }

      return new DialogMsiBinding((ConstraintLayout) rootView, tvMsiMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the resource name of
    // tvMsiMessage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
