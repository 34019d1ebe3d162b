/*
 * Wraps the item_active_digital_pass layout, whose root is itself the single icon image. As a
 * result, getRoot and ivItemActiveDigitalPassIcon return the same view. inflate builds the tree
 * and hands it to bind, which does no child lookup.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.glide.person.R;

public final class ItemActiveDigitalPassBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivItemActiveDigitalPassIcon;

  private ItemActiveDigitalPassBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivItemActiveDigitalPassIcon) {
    this.rootView = rootView;
    this.ivItemActiveDigitalPassIcon = ivItemActiveDigitalPassIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveDigitalPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveDigitalPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_active_digital_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveDigitalPassBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because otherwise the cast below would pass null through and the
    // binding would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not an ImageView.
    ImageView ivItemActiveDigitalPassIcon = (ImageView) rootView;

    return new ItemActiveDigitalPassBinding((ImageView) rootView, ivItemActiveDigitalPassIcon);
  }
}
