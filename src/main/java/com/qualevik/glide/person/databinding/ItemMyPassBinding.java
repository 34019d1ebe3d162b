/*
 * Wraps a pass card row whose card root holds one PassItemView. inflate builds the card, and bind
 * confirms the PassItemView is present before the binding is made. When it is missing, the id's
 * resource name is thrown in a NullPointerException.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.card.MaterialCardView;
import com.qualevik.glide.person.presentation.customview.glide.PassItemView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qualevik.glide.person.R;

/**
 * Binds item_my_pass: a MaterialCardView root holding one required PassItemView.
 */
public final class ItemMyPassBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final PassItemView myPassView;

  private ItemMyPassBinding(@NonNull MaterialCardView rootView, @NonNull PassItemView myPassView) {
    this.rootView = rootView;
    this.myPassView = myPassView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params apply and the card is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the card itself; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_my_pass, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myPassView;
      // If a view with this id exists but is not a PassItemView, the typed assignment fails with
      // ClassCastException rather than reaching the null check.
      PassItemView myPassView = ViewBindings.findChildViewById(rootView, id);
      if (myPassView == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView, the root of item_my_pass.
      return new ItemMyPassBinding((MaterialCardView) rootView, myPassView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
