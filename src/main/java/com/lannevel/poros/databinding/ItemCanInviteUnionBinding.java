/*
 * Exposes the item_can_invite_union layout: a ConstraintLayout root with an ImageView channelIv
 * and two TextViews, inviteTv and unionNameTv. Both inflate overloads pass the inflated root to
 * bind. bind checks the three children in order, throws on the first one that is absent, and
 * otherwise builds the binding through the private constructor.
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

public final class ItemCanInviteUnionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelIv;

  @NonNull
  public final TextView inviteTv;

  @NonNull
  public final TextView unionNameTv;

  /**
   * Private, so no instance can hold a null child: bind checks every argument before calling this.
   */
  private ItemCanInviteUnionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelIv, @NonNull TextView inviteTv, @NonNull TextView unionNameTv) {
    this.rootView = rootView;
    this.channelIv = channelIv;
    this.inviteTv = inviteTv;
    this.unionNameTv = unionNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanInviteUnionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCanInviteUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. The attachment below is
    // optional and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_can_invite_union, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCanInviteUnionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView channelIv = ViewBindings.findChildViewById(rootView, R.id.channelIv);
      if (channelIv == null) {
        id = R.id.channelIv;
        break missingId;
      }

      // If channelIv exists but inviteTv and unionNameTv are both absent, the exception names
      // inviteTv, the earlier of the two in this order.
      TextView inviteTv = ViewBindings.findChildViewById(rootView, R.id.inviteTv);
      if (inviteTv == null) {
        id = R.id.inviteTv;
        break missingId;
      }

      TextView unionNameTv = ViewBindings.findChildViewById(rootView, R.id.unionNameTv);
      if (unionNameTv == null) {
        id = R.id.unionNameTv;
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemCanInviteUnionBinding((ConstraintLayout) rootView, channelIv, inviteTv,
          unionNameTv);
    }
    // The message carries the resource name in package:type/entry form, such as
    // "<package>:id/unionNameTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
