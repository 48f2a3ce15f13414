/*
 * Holds typed references to the eight required child views of layout
 * family_item_chatroom_qunique_cp_failed_msg, whose root is a ConstraintLayout. Each inflate
 * overload inflates the layout and passes it to bind, which can also wrap an existing view. bind
 * resolves the children in a fixed order and throws naming the first missing one; otherwise it
 * returns the holder. clRoot is a child found by id, distinct from the root.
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

public final class FamilyItemChatroomQuniqueCpFailedMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout beneath the root, found by the id clRoot; it is not rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOtherSubTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvWithdrawTip;

  private FamilyItemChatroomQuniqueCpFailedMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView giftImg, @NonNull ImageView imgBg,
      @NonNull TextView title, @NonNull TextView tvContent, @NonNull TextView tvOtherSubTitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvWithdrawTip) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.giftImg = giftImg;
    this.imgBg = imgBg;
    this.title = title;
    this.tvContent = tvContent;
    this.tvOtherSubTitle = tvOtherSubTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvWithdrawTip = tvWithdrawTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomQuniqueCpFailedMsgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomQuniqueCpFailedMsgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; addView below attaches and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.family_item_chatroom_qunique_cp_failed_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomQuniqueCpFailedMsgBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If giftImg and tvContent are both missing, the exception
    // names giftImg, which is checked earlier.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.giftImg;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // The id constant comes from androidx.media.R rather than the app's own R class. The
      // layout's title view must carry the id that constant resolves to.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOtherSubTitle;
      TextView tvOtherSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTip;
      TextView tvWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      // Only here is the root cast, and it throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FamilyItemChatroomQuniqueCpFailedMsgBinding((ConstraintLayout) rootView, clRoot,
          giftImg, imgBg, title, tvContent, tvOtherSubTitle, tvSubTitle, tvWithdrawTip);
    }
    // Converts the numeric id into its resource name so the exception tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
