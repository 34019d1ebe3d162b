/*
 * Binds one row of the bottom sheet list by plain view lookup. The inflate forms inflate
 * bottom_sheet_item and pass the root to bind. bind finds the icon and then the title by id, and
 * returns a binding only when both exist. Otherwise it throws a NullPointerException naming
 * whichever view was missing first. The root must be a ConstraintLayout, because bind casts it to
 * that type.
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
 * Binding for one bottom sheet row: its icon and its title.
 */
public final class BottomSheetItemBinding implements ViewBinding {
  /**
   * This is the ConstraintLayout root returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvItemName;

  private BottomSheetItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemImage, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the row is added by hand. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the view that failed: ivItemImage before
    // tvItemName.
    missingId: {
      id = R.id.ivItemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new BottomSheetItemBinding((ConstraintLayout) rootView, ivItemImage, tvItemName);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
