/*
 * Wraps the category header row of a locations list. inflate creates the view tree, and bind
 * checks it for the one required text view. When that view is absent, bind fails with the missing
 * id's resource name.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qualevik.glide.person.R;

/**
 * Binds item_my_locations_category: a LinearLayout root holding one required TextView.
 */
public final class ItemMyLocationsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMyLocationsCategory;

  private ItemMyLocationsCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMyLocationsCategory) {
    this.rootView = rootView;
    this.tvMyLocationsCategory = tvMyLocationsCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLocationsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLocationsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the row itself rather than the
    // parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_my_locations_category, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLocationsCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.tvMyLocationsCategory;
      TextView tvMyLocationsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLocationsCategory == null) {
        break missingId;
      }

      // The cast assumes the root of item_my_locations_category is a LinearLayout; any other root
      // type throws ClassCastException.
      return new ItemMyLocationsCategoryBinding((LinearLayout) rootView, tvMyLocationsCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into its full resource name, so the message names the view
    // rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
