/*
 * Binds the partner point award dialog, exposing a background image, a score icon, the score
 * number and score text, and a title. bind resolves these five children beneath the root in that
 * order, and both inflate overloads end in bind, so every path to an instance checks all five.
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

public final class DialogPartnerPointAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivScore;

  /**
   * Calling setText with an int here would treat it as a string resource ID, so a numeric score
   * must be turned into a CharSequence first.
   */
  @NonNull
  public final TextView tvScoreNum;

  @NonNull
  public final TextView tvScoreText;

  @NonNull
  public final TextView tvTitle;

  private DialogPartnerPointAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivScore, @NonNull TextView tvScoreNum,
      @NonNull TextView tvScoreText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivScore = ivScore;
    this.tvScoreNum = tvScoreNum;
    this.tvScoreText = tvScoreText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartnerPointAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartnerPointAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_partner_point_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartnerPointAwardBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      id = 2131363940;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // ivScore and the two score texts are checked after ivBg, so a missing background is
      // reported even if the score views are also absent.
      id = 2131364209;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = 2131367946;
      TextView tvScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = 2131367947;
      TextView tvScoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreText == null) {
        break missingId;
      }

      id = 2131368037;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, after all five lookups.
      return new DialogPartnerPointAwardBinding((ConstraintLayout) rootView, ivBg, ivScore,
          tvScoreNum, tvScoreText, tvTitle);
    }
    // When ivBg is missing, id still holds 2131363940 from its assignment, and that is the ID
    // whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
