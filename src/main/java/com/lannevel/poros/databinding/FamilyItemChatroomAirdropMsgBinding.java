/*
 * Binds the family_item_chatroom_airdrop_msg layout. The root ConstraintLayout doubles as
 * airdropContainer. ivAirdrop, tvStatus and tvTitle are found as its children. inflate hands the
 * new tree to bind, which resolves the three children in order and throws naming the first missing
 * id.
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

public final class FamilyItemChatroomAirdropMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout airdropContainer;

  @NonNull
  public final ImageView ivAirdrop;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private FamilyItemChatroomAirdropMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout airdropContainer, @NonNull ImageView ivAirdrop,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.airdropContainer = airdropContainer;
    this.ivAirdrop = ivAirdrop;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomAirdropMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomAirdropMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params. With attachToParent true, the
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.family_item_chatroom_airdrop_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomAirdropMsgBinding bind(@NonNull View rootView) {
    // airdropContainer is the root itself, not a child, so it is cast before any lookup and can
    // never be reported as missing. The cast throws ClassCastException if the root is not a
    // ConstraintLayout.
    ConstraintLayout airdropContainer = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // findChildViewById skips the root, which is why the container above is taken directly and
      // only its descendants are searched here.
      id = R.id.iv_airdrop;
      ImageView ivAirdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivAirdrop == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and airdropContainer end up as the same object, so getRoot and airdropContainer
      // return one view.
      return new FamilyItemChatroomAirdropMsgBinding((ConstraintLayout) rootView, airdropContainer,
          ivAirdrop, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
