/*
 * Holds typed references to the six named views of the dialog_base_image_title layout plus the
 * ConstraintLayout at its root. A caller gets an instance in one of two ways: call one of the
 * inflate methods, which build the layout and then hand its root to bind, or pass an already
 * inflated root to bind directly. bind looks each view up by id in a fixed order and calls the
 * constructor only when every lookup has found something. As a result each public field is set
 * exactly once and is non-null for the life of the object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogBaseImageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final Space lineSpace;

  @NonNull
  public final FrameLayout subContentLayout;

  private DialogBaseImageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull ImageView imageTitle, @NonNull Space lineSpace,
      @NonNull FrameLayout subContentLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imageTitle = imageTitle;
    this.lineSpace = lineSpace;
    this.subContentLayout = subContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is forced to false, so the parent only supplies layout
    // parameters and attaching is left to the addView below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_base_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseImageTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is stored before each lookup, so after a break it names the view that was not found.
    // For example, if background_view is present and btn_cancel is absent, id stays
    // R.id.btn_cancel and that resource's name ends up in the message.
    missingId: {
      id = R.id.background_view;
      ConstraintLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.image_title;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.line_space;
      Space lineSpace = ViewBindings.findChildViewById(rootView, id);
      if (lineSpace == null) {
        break missingId;
      }

      id = R.id.sub_content_layout;
      FrameLayout subContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (subContentLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type fails here with a
      // ClassCastException instead of the missing-view exception.
      return new DialogBaseImageTitleBinding((ConstraintLayout) rootView, backgroundView, btnCancel,
          btnConfirm, imageTitle, lineSpace, subContentLayout);
    }
    // Reached only after a break; the numeric id is turned into its resource name so the failure
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
