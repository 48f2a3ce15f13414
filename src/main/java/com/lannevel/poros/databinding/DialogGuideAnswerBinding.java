/*
 * Binds the dialog_guide_answer layout to five required views under a ConstraintLayout root. The
 * inflate overloads produce the tree and call bind. bind looks up each child in field order,
 * throws on the first missing id, and otherwise passes all five to the private constructor. Unlike
 * the other bindings here, bind names its ids with integer literals instead of R.id fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogGuideAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as ImageView, so bind throws ClassCastException if the layout puts another view class
   * under this id.
   */
  @NonNull
  public final ImageView tvHeadBg;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogGuideAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull ImageView tvHeadBg, @NonNull TextView tvMessage,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvHeadBg = tvHeadBg;
    this.tvMessage = tvMessage;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each literal must equal the id of a view inside the inflated layout. If a value names no
      // resource at all, getResourceName in the error path throws Resources.NotFoundException
      // instead of the NullPointerException below.
      id = 2131367457;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131367657;
      ImageView tvHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadBg == null) {
        break missingId;
      }

      id = 2131367764;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = 2131368005;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = 2131368037;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast accepts only a ConstraintLayout root. The five children are known to be non-null
      // at this point, because every null case broke out above.
      return new DialogGuideAnswerBinding((ConstraintLayout) rootView, tvCancel, tvHeadBg,
          tvMessage, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
