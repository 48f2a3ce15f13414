/*
 * Binds a picture selection dialog layout whose root is itself a LinearLayout holding three text
 * options. bind reuses the root as llPictureSelector instead of looking it up, then finds the
 * three text views by id. A missing text view aborts binding with an exception naming its id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentPictureSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout llPictureSelector;

  @NonNull
  public final TextView tvAlbumChoose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShotChoose;

  private FragmentPictureSelectorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPictureSelector, @NonNull TextView tvAlbumChoose,
      @NonNull TextView tvCancel, @NonNull TextView tvShotChoose) {
    this.rootView = rootView;
    this.llPictureSelector = llPictureSelector;
    this.tvAlbumChoose = tvAlbumChoose;
    this.tvCancel = tvCancel;
    this.tvShotChoose = tvShotChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root is not yet in any container, and the caller adds
    // it.
    View root = inflater.inflate(R.layout.fragment_picture_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureSelectorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cannot be found with findChildViewById, which searches only below it, so it is
      // cast directly; a root that is not a LinearLayout throws ClassCastException before any
      // lookup.
      LinearLayout llPictureSelector = (LinearLayout) rootView;

      // id is first assigned here, ahead of every break, so the message built after the block
      // always has a set id.
      id = R.id.tv_album_choose;
      TextView tvAlbumChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumChoose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_shot_choose;
      TextView tvShotChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvShotChoose == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new FragmentPictureSelectorDialogBinding((LinearLayout) rootView, llPictureSelector,
          tvAlbumChoose, tvCancel, tvShotChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
