/*
 * Binds the dialog_family_create_lanta_ren layout. inflate creates the tree and passes its root to
 * bind, which looks up two TextViews and stores them with the root. The root fills both rootView
 * and clRoot, so those two fields always refer to the same ConstraintLayout.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class DialogFamilyCreateLantaRenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvCreateRoomConfirm;

  @NonNull
  public final TextView tvMainTitle;

  private DialogFamilyCreateLantaRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvCreateRoomConfirm,
      @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvCreateRoomConfirm = tvCreateRoomConfirm;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyCreateLantaRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyCreateLantaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params, and attaching follows separately.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_family_create_lanta_ren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyCreateLantaRenBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root of another type fails with ClassCastException
    // before children are checked. The cast object is passed twice to the constructor.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // On a null lookup, break skips straight to the exception with id still set to that view's id.
    // For example, if tvCreateRoomConfirm is found and tvMainTitle is not, id equals
    // R.id.tv_main_title.
    missingId: {
      id = 2131368311;
      TextView tvCreateRoomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRoomConfirm == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      return new DialogFamilyCreateLantaRenBinding(clRoot, clRoot,
          tvCreateRoomConfirm, tvMainTitle);
    }
    // The resource name, not the raw number, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
