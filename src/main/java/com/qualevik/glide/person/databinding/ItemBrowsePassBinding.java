/*
 * Binds item_browse_pass, a card whose one required child is a PassItemView, so list code can
 * reach that view directly. inflate creates the card and passes it to bind. bind finds the pass
 * view by id, throws a NullPointerException naming the id if it is absent, and otherwise casts the
 * root to MaterialCardView.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.glide.PassItemView;
import com.google.android.material.card.MaterialCardView;

public final class ItemBrowsePassBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final PassItemView browsePassView;

  private ItemBrowsePassBinding(@NonNull MaterialCardView rootView,
      @NonNull PassItemView browsePassView) {
    this.rootView = rootView;
    this.browsePassView = browsePassView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowsePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowsePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_browse_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowsePassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the search so that the failure path can name the missing view.
      id = R.id.browsePassView;
      PassItemView browsePassView = ViewBindings.findChildViewById(rootView, id);
      if (browsePassView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a MaterialCardView. Any other root type
      // fails with ClassCastException instead of the missing-id exception.
      return new ItemBrowsePassBinding((MaterialCardView) rootView, browsePassView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
