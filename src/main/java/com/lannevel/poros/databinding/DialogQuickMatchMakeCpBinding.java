/*
 * Binds the dialog_quick_match_make_cp layout, exposing its LinearLayout root, left and right
 * ImageViews, a content text view and a second text view as final fields. bind performs all
 * lookups and is the sole caller of the private constructor. Both inflate overloads end there, so
 * no instance exists with a missing child view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogQuickMatchMakeCpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMakeCp;

  /**
   * Reached only from bind after all four lookups returned non-null views.
   */
  private DialogQuickMatchMakeCpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull TextView tvContent, @NonNull TextView tvMakeCp) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvContent = tvContent;
    this.tvMakeCp = tvMakeCp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickMatchMakeCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickMatchMakeCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets that container's layout params
    // while the returned view is still the root. If attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_quick_match_make_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickMatchMakeCpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order left image, right image, content, tv_make_cp, and the first null
    // ends the block with id naming that view. For example, it is tv_content when both images
    // exist but tv_content does not.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_make_cp;
      TextView tvMakeCp = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeCp == null) {
        break missingId;
      }

      return new DialogQuickMatchMakeCpBinding((LinearLayout) rootView, ivLeft, ivRight, tvContent,
          tvMakeCp);
    }
    // Reached only by break; turns the ID into its resource name so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
