/*
 * Inflates or wraps the item_party_room_gift_rank layout and exposes its ConstraintLayout root
 * plus six required children: two ImageViews and four TextViews. inflate creates the root
 * unattached, adds it to the parent only on request, and hands it to bind. bind resolves the six
 * ids in a fixed order and either builds the holder or throws, naming the first absent id. Only
 * bind calls the private constructor, so a returned instance never has a null view field.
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

public final class ItemPartyRoomGiftRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * ivRankTop3 and tvRankAfter3 are both required and both bound every time. The binding does not
   * choose between them, so which one is visible is up to the caller.
   */
  @NonNull
  public final ImageView ivRankTop3;

  @NonNull
  public final TextView tvGenderAge;

  @NonNull
  public final TextView tvLoveNum;

  @NonNull
  public final TextView tvRankAfter3;

  @NonNull
  public final TextView tvUserName;

  private ItemPartyRoomGiftRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivRankTop3, @NonNull TextView tvGenderAge,
      @NonNull TextView tvLoveNum, @NonNull TextView tvRankAfter3, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRankTop3 = ivRankTop3;
    this.tvGenderAge = tvGenderAge;
    this.tvLoveNum = tvLoveNum;
    this.tvRankAfter3 = tvRankAfter3;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyRoomGiftRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived LayoutParams, so whoever adds
    // it to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyRoomGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes inflate return the layout root instead of the parent. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_party_room_gift_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyRoomGiftRankBinding bind(@NonNull View rootView) {
    // Finds each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // Checked first, so if ivAvatar and any later view are both missing, the error names
      // ivAvatar.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRankTop3;
      ImageView ivRankTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankTop3 == null) {
        break missingId;
      }

      id = R.id.tvGenderAge;
      TextView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAge == null) {
        break missingId;
      }

      id = R.id.tvLoveNum;
      TextView tvLoveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveNum == null) {
        break missingId;
      }

      id = R.id.tvRankAfter3;
      TextView tvRankAfter3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankAfter3 == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemPartyRoomGiftRankBinding((ConstraintLayout) rootView, ivAvatar, ivRankTop3,
          tvGenderAge, tvLoveNum, tvRankAfter3, tvUserName);
    }
    // id holds the lookup that failed. For example, if only tvLoveNum is absent, the four checks
    // before it pass, and the message ends with a name of the form package:id/tvLoveNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
