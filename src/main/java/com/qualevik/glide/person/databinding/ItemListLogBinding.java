/*
 * Binds item_list_log, whose root is a single TextView, so getRoot and tvLogItem return the same
 * view. inflate builds it, and bind only checks for null and casts, with no child lookup.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.glide.person.R;

public final class ItemListLogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLogItem;

  private ItemListLogBinding(@NonNull TextView rootView, @NonNull TextView tvLogItem) {
    this.rootView = rootView;
    this.tvLogItem = tvLogItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLogBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because otherwise the casts would pass null through and both fields
    // would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    TextView tvLogItem = (TextView) rootView;

    return new ItemListLogBinding((TextView) rootView, tvLogItem);
  }
}
