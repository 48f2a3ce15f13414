/*
 * Binds the teen mode reset screen layout, giving typed access to an ImageView, three TextViews
 * and three plain Views under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind. bind checks the seven ids in order and throws a NullPointerException naming the first one
 * missing, before the private constructor can run.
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

public final class ActivityResetTeenModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvStartVerify;

  /**
   * vDiv, vDiv1 and vDiv3 are bound as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View vDiv;

  @NonNull
  public final View vDiv1;

  @NonNull
  public final View vDiv3;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityResetTeenModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvStartVerify, @NonNull View vDiv, @NonNull View vDiv1,
      @NonNull View vDiv3) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvStartVerify = tvStartVerify;
    this.vDiv = vDiv;
    this.vDiv1 = vDiv1;
    this.vDiv3 = vDiv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetTeenModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetTeenModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding happens below so that bind receives the inflated
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_reset_teen_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetTeenModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the lookup in progress. If v_div is found but v_div1 is not, the break leaves id at
    // R.id.v_div1 for the message.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_start_verify;
      TextView tvStartVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvStartVerify == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      id = R.id.v_div1;
      View vDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv1 == null) {
        break missingId;
      }

      id = R.id.v_div3;
      View vDiv3 = ViewBindings.findChildViewById(rootView, id);
      if (vDiv3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed view is not a ConstraintLayout.
      return new ActivityResetTeenModeBinding((ConstraintLayout) rootView, ivBack, tvName, tvNo,
          tvStartVerify, vDiv, vDiv1, vDiv3);
    }
    // Failure is reported as an exception and never as a null return, so code using the fields
    // needs no null checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
