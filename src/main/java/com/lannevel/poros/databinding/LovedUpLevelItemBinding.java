/*
 * Gives typed access to the views of the loved_up_level_item layout: both inflate methods inflate
 * it and pass the root to bind, which checks each child id in order and constructs the binding
 * only if all are present. A missing id stops bind with a NullPointerException naming that id, and
 * the root, which must be a ConstraintLayout, is also exposed as itemCl.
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
import com.lannevel.porostwo.business.live.view.CpBlindGiftProgressView;

public final class LovedUpLevelItemBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the same view as itemCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarLeftIv;

  @NonNull
  public final ImageView avatarRightIv;

  @NonNull
  public final CpBlindGiftProgressView blindGift;

  @NonNull
  public final ImageView cpLevelIv;

  @NonNull
  public final TextView cpLevelTv;

  @NonNull
  public final TextView desTv;

  /**
   * Filled with the root view by bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final TextView selfTipTv;

  /**
   * Callable only from bind, with views already known to be non-null.
   */
  private LovedUpLevelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarLeftIv, @NonNull ImageView avatarRightIv,
      @NonNull CpBlindGiftProgressView blindGift, @NonNull ImageView cpLevelIv,
      @NonNull TextView cpLevelTv, @NonNull TextView desTv, @NonNull ConstraintLayout itemCl,
      @NonNull TextView selfTipTv) {
    this.rootView = rootView;
    this.avatarLeftIv = avatarLeftIv;
    this.avatarRightIv = avatarRightIv;
    this.blindGift = blindGift;
    this.cpLevelIv = cpLevelIv;
    this.cpLevelTv = cpLevelTv;
    this.desTv = desTv;
    this.itemCl = itemCl;
    this.selfTipTv = selfTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static LovedUpLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LovedUpLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false here so that the parent only supplies layout params; attachment is
    // decided by the flag next.
    View root = inflater.inflate(R.layout.loved_up_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LovedUpLevelItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // avatarLeftIv is looked up first, so it is the id reported when several are missing at
      // once.
      id = R.id.avatarLeftIv;
      ImageView avatarLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeftIv == null) {
        break missingId;
      }

      id = R.id.avatarRightIv;
      ImageView avatarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarRightIv == null) {
        break missingId;
      }

      id = R.id.blindGift;
      CpBlindGiftProgressView blindGift = ViewBindings.findChildViewById(rootView, id);
      if (blindGift == null) {
        break missingId;
      }

      id = R.id.cpLevelIv;
      ImageView cpLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (cpLevelIv == null) {
        break missingId;
      }

      id = R.id.cpLevelTv;
      TextView cpLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (cpLevelTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      // Cast instead of looked up; a root that is not a ConstraintLayout throws ClassCastException
      // here, before selfTipTv is checked.
      ConstraintLayout itemCl = (ConstraintLayout) rootView;

      id = R.id.selfTipTv;
      TextView selfTipTv = ViewBindings.findChildViewById(rootView, id);
      if (selfTipTv == null) {
        break missingId;
      }

      return new LovedUpLevelItemBinding((ConstraintLayout) rootView, avatarLeftIv, avatarRightIv,
          blindGift, cpLevelIv, cpLevelTv, desTv, itemCl, selfTipTv);
    }
    // id still holds the failed lookup; a missing selfTipTv gives a message ending in
    // id/selfTipTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
