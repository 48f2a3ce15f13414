/*
 * Inflates or wraps the dialog_game_select_detail layout and exposes six children as final fields
 * beside the ConstraintLayout root: a RecyclerView, an ImageView, two JQTextView children, a
 * TextView and a plain View. Both inflate overloads end in bind, the only caller of the private
 * constructor, so an instance exists only once all six lookups succeed. Resource ids come from two
 * R classes. The unqualified R is the imported one, while the layout and most ids are written
 * fully qualified against com.lannevel.poros.R.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.porostwo.widgets.JQTextView;
import com.sobot.chat.R;

public final class DialogGameSelectDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gameRv;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as JQTextView, so the view with tv_clear_select must be a JQTextView or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JQTextView tvClearSelect;

  @NonNull
  public final JQTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private DialogGameSelectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gameRv, @NonNull ImageView ivBack,
      @NonNull JQTextView tvClearSelect, @NonNull JQTextView tvSave, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.gameRv = gameRv;
    this.ivBack = ivBack;
    this.tvClearSelect = tvClearSelect;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameSelectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameSelectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Written fully qualified because the bare R in this file refers to the imported class, not
    // com.lannevel.poros.R.
    View root = inflater.inflate(com.lannevel.poros.R.layout.dialog_game_select_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameSelectDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.lannevel.poros.R.id.gameRv;
      RecyclerView gameRv = ViewBindings.findChildViewById(rootView, id);
      if (gameRv == null) {
        break missingId;
      }

      // iv_back and view_line are read from the imported R. The lookup finds a child only if the
      // layout's view carries that same integer id.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.tv_clear_select;
      JQTextView tvClearSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvClearSelect == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.tv_save;
      JQTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. tvClearSelect and tvSave share a
      // type, so swapping them would still compile.
      return new DialogGameSelectDetailBinding((ConstraintLayout) rootView, gameRv, ivBack,
          tvClearSelect, tvSave, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
