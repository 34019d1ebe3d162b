/*
 * Binds the bottom_sheet layout by plain view lookup, with no dirty flags, observers or lifecycle.
 * Both inflate forms inflate the layout and then call bind, which finds the single RecyclerView by
 * id and wraps it together with the root. A missing view ends in a NullPointerException that names
 * the resource id. The root must be a LinearLayout, because bind casts it to that type.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qualevik.glide.person.R;

/**
 * Binding for the bottom sheet list: one RecyclerView of rows.
 */
public final class BottomSheetBinding implements ViewBinding {
  /**
   * This is the LinearLayout root returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added by hand instead. When attachToParent is true,
    // parent must be non-null, or the addView call throws.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out to a single error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new BottomSheetBinding((LinearLayout) rootView, rvList);
    }
    // Turns the id that failed into its resource name, so the exception message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
