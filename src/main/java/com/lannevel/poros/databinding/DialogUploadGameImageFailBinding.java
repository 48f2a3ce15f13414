/*
 * Maps the dialog_upload_game_image_fail layout onto typed fields. The inflate overloads create
 * the tree and forward its root to bind. bind resolves eight required children in a fixed order
 * and hands them to the private constructor, so an instance exists only when all of them were
 * found. The first missing id ends binding with a NullPointerException carrying that id's resource
 * name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogUploadGameImageFailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the only member not found by a lookup, since bind takes it straight
   * from its argument and casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomLine;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView failView;

  @NonNull
  public final View recordResultBg;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView uploadImage;

  /**
   * Arguments are positional, and several share the type ImageView or TextView. The call in bind
   * must keep this exact order, or fields would point at the wrong views and still compile.
   */
  private DialogUploadGameImageFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomLine, @NonNull ImageView close, @NonNull TextView confirm,
      @NonNull ImageView failView, @NonNull View recordResultBg, @NonNull TextView tips,
      @NonNull TextView title, @NonNull ImageView uploadImage) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.close = close;
    this.confirm = confirm;
    this.failView = failView;
    this.recordResultBg = recordResultBg;
    this.tips = tips;
    this.title = title;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadGameImageFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadGameImageFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own root view, not parent. A true
    // attachToParent is then handled by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upload_game_image_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadGameImageFailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first one, here
      // bottom_line, is reported.
      id = R.id.bottom_line;
      // The result type follows the declared variable, so a view of another class under this id
      // throws ClassCastException instead of returning null.
      Space bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.fail_view;
      ImageView failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.record_result_bg;
      View recordResultBg = ViewBindings.findChildViewById(rootView, id);
      if (recordResultBg == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload_image;
      ImageView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogUploadGameImageFailBinding((ConstraintLayout) rootView, bottomLine, close,
          confirm, failView, recordResultBg, tips, title, uploadImage);
    }
    // getResourceName turns the id into a readable name, such as package:id/upload_image, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
