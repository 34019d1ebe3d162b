/*
 * Binds the dialog_loading layout, a ConstraintLayout holding one LoadingView from the app's
 * customview package, and exposes that view as lvLoading. inflate builds the tree and passes it to
 * bind. If the LoadingView is absent, bind throws a NullPointerException naming its ID.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.customview.LoadingView;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  private DialogLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingView lvLoading) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lvLoading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      // bind must receive a ConstraintLayout root, or this cast throws ClassCastException.
      return new DialogLoadingBinding((ConstraintLayout) rootView, lvLoading);
    }
    // The block has only one lookup, so here id can only be R.id.lvLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
