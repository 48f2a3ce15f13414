/*
 * Holds typed references to the nine children of the item_send_gift_level layout: four ImageViews
 * and four TextViews suffixed A to D, plus ivSweet. inflate creates the tree, attaches it to a
 * parent only on request, and calls bind. bind resolves each id in turn and builds the instance
 * only when all nine are found. Instances carry no state beyond these final view references and
 * the root.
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

public final class ItemSendGiftLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevelA;

  @NonNull
  public final ImageView ivLevelB;

  @NonNull
  public final ImageView ivLevelC;

  @NonNull
  public final ImageView ivLevelD;

  @NonNull
  public final ImageView ivSweet;

  @NonNull
  public final TextView tvCountA;

  @NonNull
  public final TextView tvCountB;

  @NonNull
  public final TextView tvCountC;

  @NonNull
  public final TextView tvCountD;

  /**
   * Private, so bind is the sole producer of instances and no field can be stored without first
   * passing its null check.
   */
  private ItemSendGiftLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLevelA, @NonNull ImageView ivLevelB, @NonNull ImageView ivLevelC,
      @NonNull ImageView ivLevelD, @NonNull ImageView ivSweet, @NonNull TextView tvCountA,
      @NonNull TextView tvCountB, @NonNull TextView tvCountC, @NonNull TextView tvCountD) {
    this.rootView = rootView;
    this.ivLevelA = ivLevelA;
    this.ivLevelB = ivLevelB;
    this.ivLevelC = ivLevelC;
    this.ivLevelD = ivLevelD;
    this.ivSweet = ivSweet;
    this.tvCountA = tvCountA;
    this.tvCountB = tvCountB;
    this.tvCountC = tvCountC;
    this.tvCountD = tvCountD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendGiftLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are not turned into LayoutParams and
    // the returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendGiftLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_send_gift_level, parent, false);
    // Passing true with a null parent fails here with NullPointerException, because addView is
    // called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendGiftLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLevelA;
      ImageView ivLevelA = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelA == null) {
        break missingId;
      }

      id = R.id.ivLevelB;
      ImageView ivLevelB = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelB == null) {
        break missingId;
      }

      id = R.id.ivLevelC;
      ImageView ivLevelC = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelC == null) {
        break missingId;
      }

      id = R.id.ivLevelD;
      ImageView ivLevelD = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelD == null) {
        break missingId;
      }

      // The nine lookups run in a fixed order and stop at the first miss. If ivLevelA through
      // ivLevelD are found but this returns null, id is R.id.iv_sweet and any later missing count
      // views go unreported.
      id = R.id.iv_sweet;
      ImageView ivSweet = ViewBindings.findChildViewById(rootView, id);
      if (ivSweet == null) {
        break missingId;
      }

      id = R.id.tvCountA;
      TextView tvCountA = ViewBindings.findChildViewById(rootView, id);
      if (tvCountA == null) {
        break missingId;
      }

      id = R.id.tvCountB;
      TextView tvCountB = ViewBindings.findChildViewById(rootView, id);
      if (tvCountB == null) {
        break missingId;
      }

      id = R.id.tvCountC;
      TextView tvCountC = ViewBindings.findChildViewById(rootView, id);
      if (tvCountC == null) {
        break missingId;
      }

      id = R.id.tvCountD;
      TextView tvCountD = ViewBindings.findChildViewById(rootView, id);
      if (tvCountD == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException at this point, only after every child was found.
      return new ItemSendGiftLevelBinding((ConstraintLayout) rootView, ivLevelA, ivLevelB, ivLevelC,
          ivLevelD, ivSweet, tvCountA, tvCountB, tvCountC, tvCountD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
