/*
 * Binds item_wealth_level_privilege, which is inflated straight into a caller-supplied parent, so
 * the binding's root is that parent typed as a plain View. The single inflate overload attaches
 * the content, then hands the parent to bind. bind locates seven children by id, a Barrier among
 * them, and throws if any is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemWealthLevelPrivilegeBinding implements ViewBinding {
  /**
   * Typed as View because bind receives the container the layout was inflated into, not a root
   * declared by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStatus;

  private ItemWealthLevelPrivilegeBinding(@NonNull View rootView, @NonNull View bg,
      @NonNull Barrier bottomBarrier, @NonNull ImageView ivLevel, @NonNull ImageView ivUnlock,
      @NonNull TextView tvLevel, @NonNull TextView tvReward, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomBarrier = bottomBarrier;
    this.ivLevel = ivLevel;
    this.ivUnlock = ivUnlock;
    this.tvLevel = tvLevel;
    this.tvReward = tvReward;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWealthLevelPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and it becomes the root passed to
    // bind. A null parent stops here with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the children end
    // up inside it and bind searches parent itself.
    inflater.inflate(R.layout.item_wealth_level_privilege, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemWealthLevelPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, from bg through tv_status. The first null breaks out with
    // id still set to that child, so the message names it.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemWealthLevelPrivilegeBinding(rootView, bg, bottomBarrier, ivLevel, ivUnlock,
          tvLevel, tvReward, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
