/*
 * Wraps the inflated include_guard_live_tip layout so callers reach its head image, status text
 * and root RelativeLayout through typed fields instead of repeated id lookups. Either inflate
 * overload creates the views and hands the root to bind, which resolves the children and builds
 * the instance; bind can also be called directly on a view that is already inflated.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class IncludeGuardLiveTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuardLiveHead;

  @NonNull
  public final RelativeLayout rlGuardLive;

  @NonNull
  public final TextView tvGuardLiveStatus;

  private IncludeGuardLiveTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGuardLiveHead, @NonNull RelativeLayout rlGuardLive,
      @NonNull TextView tvGuardLiveStatus) {
    this.rootView = rootView;
    this.ivGuardLiveHead = ivGuardLiveHead;
    this.rlGuardLive = rlGuardLive;
    this.tvGuardLiveStatus = tvGuardLiveStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGuardLiveTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGuardLiveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the new root rather than parent, which bind
    // needs, while a non-null parent still supplies its LayoutParams; attaching happens below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_guard_live_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGuardLiveTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_guard_live_head;
      ImageView ivGuardLiveHead = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardLiveHead == null) {
        break missingId;
      }

      // rlGuardLive is the root itself, taken by cast rather than looked up, because
      // findChildViewById searches only beneath rootView; so it is the same object getRoot
      // returns, and a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlGuardLive = (RelativeLayout) rootView;

      id = R.id.tv_guard_live_status;
      TextView tvGuardLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardLiveStatus == null) {
        break missingId;
      }

      return new IncludeGuardLiveTipBinding((RelativeLayout) rootView, ivGuardLiveHead,
          rlGuardLive, tvGuardLiveStatus);
    }
    // For a missing status text the message ends in com.lannevel.poros:id/tv_guard_live_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
