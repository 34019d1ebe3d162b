/*
 * View binding for the divider item, which exposes only its ConstraintLayout root. The inflate
 * overloads inflate item_account_item_divider without attaching, optionally add it to the parent,
 * and hand the view to bind, which wraps it.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualevik.glide.person.R;

public final class ItemAccountItemDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAccountItemDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the divider's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_item_divider, parent, false);
    // The view is added separately so that bind always receives the divider's own root view; a
    // null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountItemDividerBinding bind(@NonNull View rootView) {
    // No child lookup runs on this path, so without this check a null root would be cast and
    // wrapped without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new ItemAccountItemDividerBinding((ConstraintLayout) rootView);
  }
}
