/*
 * Binds the views of the activity_self_face_verify layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind finds each required child by id and builds the immutable holder only when all
 * eighteen are present; otherwise it throws, naming the first absent id. The holder keeps no other
 * state, and getRoot returns the same LinearLayout that bind received.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.widgets.CustomHeader;
import com.sobot.chat.R;

/**
 * Every public field is final and non-null once built, so a holder always refers to one fully
 * resolved view tree; a fresh inflation needs a fresh holder.
 */
public final class ActivitySelfFaceVerifyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flFront;

  @NonNull
  public final LinearLayout groupCapture;

  @NonNull
  public final LinearLayout groupConfirm;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBackHint;

  @NonNull
  public final TextView tvCertName;

  @NonNull
  public final TextView tvCertNo;

  @NonNull
  public final TextView tvFrontHint;

  @NonNull
  public final TextView tvLowConfidence;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRetake;

  @NonNull
  public final TextView tvStart;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySelfFaceVerifyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flFront, @NonNull LinearLayout groupCapture,
      @NonNull LinearLayout groupConfirm, @NonNull CustomHeader header, @NonNull ImageView ivBack,
      @NonNull ImageView ivChecked, @NonNull ImageView ivFront, @NonNull LinearLayout llAgreement,
      @NonNull TextView tvAgreement, @NonNull TextView tvBackHint, @NonNull TextView tvCertName,
      @NonNull TextView tvCertNo, @NonNull TextView tvFrontHint, @NonNull TextView tvLowConfidence,
      @NonNull TextView tvNext, @NonNull TextView tvRetake, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flFront = flFront;
    this.groupCapture = groupCapture;
    this.groupConfirm = groupConfirm;
    this.header = header;
    this.ivBack = ivBack;
    this.ivChecked = ivChecked;
    this.ivFront = ivFront;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvBackHint = tvBackHint;
    this.tvCertName = tvCertName;
    this.tvCertNo = tvCertNo;
    this.tvFrontHint = tvFrontHint;
    this.tvLowConfidence = tvLowConfidence;
    this.tvNext = tvNext;
    this.tvRetake = tvRetake;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivitySelfFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build layout params for the root; attachment is always
    // false here and done by hand below, so bind sees the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_self_face_verify, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids; the root itself must be a LinearLayout, or the
   * cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivitySelfFaceVerifyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block is left either by returning the finished holder or by break, so the code
    // after it runs only on a failed lookup, with id still holding the value that failed.
    missingId: {
      // Raw numeric ids and R.id constants are looked up the same way; this order fixes which id
      // is reported when several are absent.
      id = 2131363219;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = 2131363234;
      FrameLayout flFront = ViewBindings.findChildViewById(rootView, id);
      if (flFront == null) {
        break missingId;
      }

      id = 2131363503;
      LinearLayout groupCapture = ViewBindings.findChildViewById(rootView, id);
      if (groupCapture == null) {
        break missingId;
      }

      id = 2131363505;
      LinearLayout groupConfirm = ViewBindings.findChildViewById(rootView, id);
      if (groupConfirm == null) {
        break missingId;
      }

      id = 2131363608;
      // The generic lookup returns whatever type the assignment expects, so a view with this id
      // that is not a CustomHeader fails with ClassCastException, not with the missing-view error.
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = 2131368169;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = 2131368197;
      TextView tvBackHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHint == null) {
        break missingId;
      }

      id = 2131368231;
      TextView tvCertName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertName == null) {
        break missingId;
      }

      id = 2131368232;
      TextView tvCertNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCertNo == null) {
        break missingId;
      }

      id = 2131368403;
      TextView tvFrontHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontHint == null) {
        break missingId;
      }

      id = R.id.tv_low_confidence;
      TextView tvLowConfidence = ViewBindings.findChildViewById(rootView, id);
      if (tvLowConfidence == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_retake;
      TextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ActivitySelfFaceVerifyBinding((LinearLayout) rootView, flBack, flFront,
          groupCapture, groupConfirm, header, ivBack, ivChecked, ivFront, llAgreement, tvAgreement,
          tvBackHint, tvCertName, tvCertNo, tvFrontHint, tvLowConfidence, tvNext, tvRetake,
          tvStart);
    }
    // Example: if flBack and flFront are found but groupCapture is not, the third lookup breaks
    // out, later ids are never checked, and the message carries groupCapture's resource name from
    // the view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
