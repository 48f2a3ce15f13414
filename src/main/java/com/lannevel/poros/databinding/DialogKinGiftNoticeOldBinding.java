/*
 * Maps the dialog_kin_gift_notice_old layout onto seven typed child views under a ConstraintLayout
 * root. Every field matches one in DialogKinGiftNoticeBinding and uses the same R.id constant.
 * inflate builds the tree and defers to bind. bind checks each id in turn and either returns an
 * immutable holder or throws, naming the first absent id.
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

public final class DialogKinGiftNoticeOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView rejectTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView topTip;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private DialogKinGiftNoticeOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeTv, @NonNull ImageView avatar1, @NonNull ImageView avatar2,
      @NonNull ImageView giftIcon, @NonNull TextView rejectTv, @NonNull TextView tipTv,
      @NonNull TextView topTip) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.giftIcon = giftIcon;
    this.rejectTv = rejectTv;
    this.tipTv = tipTv;
    this.topTip = topTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKinGiftNoticeOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKinGiftNoticeOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This binding and DialogKinGiftNoticeBinding look up the same R.id values. Each one, though,
    // inflates and searches only its own layout resource.
    View root = inflater.inflate(R.layout.dialog_kin_gift_notice_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKinGiftNoticeOldBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agree_tv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.avatar1;
      ImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      // A view with this id but of a class other than ImageView would fail with a
      // ClassCastException at this assignment.
      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.reject_tv;
      TextView rejectTv = ViewBindings.findChildViewById(rootView, id);
      if (rejectTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.top_tip;
      TextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. TextView and ImageView arguments repeat their
      // types, so this order must track the constructor or views get swapped silently.
      return new DialogKinGiftNoticeOldBinding((ConstraintLayout) rootView, agreeTv, avatar1,
          avatar2, giftIcon, rejectTv, tipTv, topTip);
    }
    // For example, if top_tip is the only absent view, id ends at R.id.top_tip and the message
    // carries its package:id/top_tip name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
