/*
 * Wraps the activity_play_help layout, a FrameLayout root holding a close ImageView and an
 * AdvanceTextureView, in one object whose fields are typed and non-null. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required id in a fixed order
 * and throws on the first one it cannot find. Callers that already have an inflated root can call
 * bind directly and skip inflation.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;

public final class ActivityPlayHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AdvanceTextureView vvPlay;

  private ActivityPlayHelpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull AdvanceTextureView vvPlay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.vvPlay = vvPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself rather than parent, while parent
    // still supplies layout params. Attaching is done by hand below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_play_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.vv_play;
      AdvanceTextureView vvPlay = ViewBindings.findChildViewById(rootView, id);
      if (vvPlay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPlayHelpBinding((FrameLayout) rootView, ivClose, vvPlay);
    }
    // getResourceName turns the int id into its full package, type and entry name, so the message
    // names the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
