/*
 * Finds the views of activity_check_face by id, once, in bind, and exposes them as final fields.
 * The included result layout becomes a nested ContentSelfieResultBinding. The inflate overloads
 * build the view tree and then go through bind. bind throws at once if any required view is
 * absent, naming its resource, so a binding never holds a null view.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qualevik.glide.person.R;

/**
 * Binds activity_check_face: the cropped face, the checking progress and the result panel.
 */
public final class ActivityCheckFaceBinding implements ViewBinding {
  /**
   * The inflated root itself. The cast in bind requires the layout's root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivCroppedImage;

  @NonNull
  public final ProgressBar pbChecking;

  /**
   * Binding of the included result layout, built by the nested bind from the view that carries the
   * previewGroup id.
   */
  @NonNull
  public final ContentSelfieResultBinding previewGroup;

  /**
   * A ConstraintLayout Group, which toggles the visibility of the views it references together.
   */
  @NonNull
  public final Group groupPreview;

  private ActivityCheckFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content,
      @NonNull ImageView ivCroppedImage,
      @NonNull ProgressBar pbChecking,
      @NonNull ContentSelfieResultBinding previewGroup,
      @NonNull Group groupPreview) {
    this.rootView = rootView;
    this.content = content;
    this.ivCroppedImage = ivCroppedImage;
    this.pbChecking = pbChecking;
    this.previewGroup = previewGroup;
    this.groupPreview = groupPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root itself when asked. With attachToParent
    // true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_check_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckFaceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so that after a break the error message names
    // exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivCroppedImage;
      ImageView ivCroppedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCroppedImage == null) {
        break missingId;
      }

      id = R.id.pbChecking;
      ProgressBar pbChecking = ViewBindings.findChildViewById(rootView, id);
      if (pbChecking == null) {
        break missingId;
      }

      id = R.id.previewGroup;
      View previewGroup = ViewBindings.findChildViewById(rootView, id);
      if (previewGroup == null) {
        break missingId;
      }
      // The nested bind may itself throw if the included layout lacks one of its own required
      // views.
      ContentSelfieResultBinding binding_previewGroup = ContentSelfieResultBinding.bind(previewGroup);

      id = R.id.groupPreview;
      Group groupPreview = ViewBindings.findChildViewById(rootView, id);
      if (groupPreview == null) {
        break missingId;
      }

      return new ActivityCheckFaceBinding((ConstraintLayout) rootView, content, ivCroppedImage, pbChecking, binding_previewGroup, groupPreview);
    }
    // Turns the failing id into its resource name for the message, for example a missing
    // pbChecking is reported by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
