/*
 * Binds the root ConstraintLayout of the contest dialog layout and seven descendants, among them a
 * RecyclerView, a nested ConstraintLayout and an AppCompatTextView, to public fields.
 * inflate(inflater) forwards to the three-argument overload with no parent. That overload inflates
 * the layout, adds the root to parent when asked, and passes it to bind. bind resolves each child
 * by id and constructs the object, or throws a NullPointerException naming the first absent id, so
 * a constructed instance holds only non-null views.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogGameContestDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTopGuide;

  @NonNull
  public final RecyclerView rvListView;

  /**
   * A ConstraintLayout found inside the root, distinct from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView topTopGameFail;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogGameContestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTopGuide, @NonNull RecyclerView rvListView,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView topTopGameFail,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgTopGuide = imgTopGuide;
    this.rvListView = rvListView;
    this.topLayout = topLayout;
    this.topTopGameFail = topTopGameFail;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameContestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not turned into LayoutParams, and
    // attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameContestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so root is always the
    // layout's own top view and bind can cast it.
    View root = inflater.inflate(R.layout.dialog_game_contest_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameContestDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imgTopGuide;
      ImageView imgTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgTopGuide == null) {
        break missingId;
      }

      // The resource id is rv_list_view while the field is rvListView; renaming the id in the
      // layout removes this constant.
      id = R.id.rv_list_view;
      RecyclerView rvListView = ViewBindings.findChildViewById(rootView, id);
      if (rvListView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topTopGameFail;
      ImageView topTopGameFail = ViewBindings.findChildViewById(rootView, id);
      if (topTopGameFail == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Declared as AppCompatTextView, so a view with this id that is not one throws
      // ClassCastException on assignment.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGameContestDialogBinding((ConstraintLayout) rootView, imgTopGuide, rvListView,
          topLayout, topTopGameFail, tvCancel, tvConfirm, tvTitle);
    }
    // If, say, topLayout is absent, imgTopGuide and rvListView pass first, the break leaves id at
    // R.id.topLayout, and the exception text ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
