/*
 * Binds include_cp_pk_live_tip, a ConstraintLayout holding a head ImageView and a status TextView,
 * to typed fields. inflate hands the new tree to bind, which requires iv_live_head and
 * tv_live_status and throws a NullPointerException naming the first one missing. The root itself
 * is exposed twice, as getRoot() and as rlCpPkLive.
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

public final class IncludeCpPkLiveTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveHead;

  /**
   * Not a child: bind assigns the cast root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rlCpPkLive;

  @NonNull
  public final TextView tvLiveStatus;

  private IncludeCpPkLiveTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveHead, @NonNull ConstraintLayout rlCpPkLive,
      @NonNull TextView tvLiveStatus) {
    this.rootView = rootView;
    this.ivLiveHead = ivLiveHead;
    this.rlCpPkLive = rlCpPkLive;
    this.tvLiveStatus = tvLiveStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCpPkLiveTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCpPkLiveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_cp_pk_live_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCpPkLiveTipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_live_head;
      ImageView ivLiveHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveHead == null) {
        break missingId;
      }

      // rlCpPkLive gets no lookup; the root is cast directly, so a root of another class fails
      // here with ClassCastException once iv_live_head has been found.
      ConstraintLayout rlCpPkLive = (ConstraintLayout) rootView;

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root, which gives the same reference as
      // rlCpPkLive.
      return new IncludeCpPkLiveTipBinding((ConstraintLayout) rootView, ivLiveHead, rlCpPkLive,
          tvLiveStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
