/*
 * Gives typed access to the views of the dialog_room_cp_order layout. Both inflate overloads build
 * the layout and pass its root to bind. bind finds 21 child views by ID and hands them, with the
 * root, to the private constructor. bind can also be called on a view tree that was already
 * inflated from this layout. Every field is final and set once, so a binding stays tied to the
 * single view tree it was built from. If any required child is missing, bind throws instead of
 * returning a partial binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.zhy.view.flowlayout.FlowLayout;

import org.libpag.PAGImageView;

/**
 * Implements ViewBinding, so generic code can reach the top-level ConstraintLayout through getRoot
 * without knowing this class's fields.
 */
public final class DialogRoomCpOrderBinding implements ViewBinding {
  /**
   * Unlike the child fields, this one is private and reachable only through getRoot. It is the
   * same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final ConstraintLayout bgLayout;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout clGame2Name;

  @NonNull
  public final ConstraintLayout clGame2ZoneRange;

  @NonNull
  public final ImageView cloneFl;

  /**
   * A FlowLayout from the com.zhy flowlayout library. Views placed inside it at runtime are not
   * bound here.
   */
  @NonNull
  public final FlowLayout flLayout;

  /**
   * Typed as libpag's PAGImageView, so callers get that class's own API on it directly.
   */
  @NonNull
  public final PAGImageView ivAnnounceCp;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ConstraintLayout rlGame2Zone;

  @NonNull
  public final TextView titleTipTv;

  @NonNull
  public final TextView tvGame2Name;

  @NonNull
  public final TextView tvGame2Range;

  @NonNull
  public final TextView tvGame2Zone;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRange2;

  @NonNull
  public final TextView tvRemainCount;

  /**
   * Separate from titleTipTv: the two fields are bound from different IDs, tv_tip_title and
   * title_tip_tv.
   */
  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvZone2;

  /**
   * Private, so instances come only from bind, called directly or through inflate. bind reaches
   * this call only after every argument has been found non-null.
   */
  private DialogRoomCpOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout avatarLayout, @NonNull ConstraintLayout bgLayout,
      @NonNull View bgView, @NonNull ConstraintLayout clGame2Name,
      @NonNull ConstraintLayout clGame2ZoneRange, @NonNull ImageView cloneFl,
      @NonNull FlowLayout flLayout, @NonNull PAGImageView ivAnnounceCp, @NonNull ImageView ivSex,
      @NonNull ImageView ivUserHead, @NonNull ConstraintLayout rlGame2Zone,
      @NonNull TextView titleTipTv, @NonNull TextView tvGame2Name, @NonNull TextView tvGame2Range,
      @NonNull TextView tvGame2Zone, @NonNull TextView tvName2, @NonNull TextView tvNickName,
      @NonNull TextView tvRange2, @NonNull TextView tvRemainCount, @NonNull TextView tvTipTitle,
      @NonNull TextView tvZone2) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.bgLayout = bgLayout;
    this.bgView = bgView;
    this.clGame2Name = clGame2Name;
    this.clGame2ZoneRange = clGame2ZoneRange;
    this.cloneFl = cloneFl;
    this.flLayout = flLayout;
    this.ivAnnounceCp = ivAnnounceCp;
    this.ivSex = ivSex;
    this.ivUserHead = ivUserHead;
    this.rlGame2Zone = rlGame2Zone;
    this.titleTipTv = titleTipTv;
    this.tvGame2Name = tvGame2Name;
    this.tvGame2Range = tvGame2Range;
    this.tvGame2Zone = tvGame2Zone;
    this.tvName2 = tvName2;
    this.tvNickName = tvNickName;
    this.tvRange2 = tvRange2;
    this.tvRemainCount = tvRemainCount;
    this.tvTipTitle = tvTipTitle;
    this.tvZone2 = tvZone2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent type to build
   * LayoutParams against. The caller attaches the root itself.
   */
  @NonNull
  public static DialogRoomCpOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomCpOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that match
    // parent's type, while leaving the actual adding to the next step.
    View root = inflater.inflate(R.layout.dialog_room_cp_order, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogRoomCpOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Because id was
    // assigned just before that lookup, the throw below names it. Lookups run in the order shown,
    // so when several children are missing only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.avatarLayout;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID. Assigning the result to a LinearLayout variable casts it, so a view of another class
      // under this ID throws ClassCastException.
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.bgLayout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cl_game2_name;
      ConstraintLayout clGame2Name = ViewBindings.findChildViewById(rootView, id);
      if (clGame2Name == null) {
        break missingId;
      }

      id = R.id.cl_game2_zone_range;
      ConstraintLayout clGame2ZoneRange = ViewBindings.findChildViewById(rootView, id);
      if (clGame2ZoneRange == null) {
        break missingId;
      }

      id = R.id.clone_fl;
      ImageView cloneFl = ViewBindings.findChildViewById(rootView, id);
      if (cloneFl == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FlowLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.iv_announce_cp;
      PAGImageView ivAnnounceCp = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnounceCp == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.rl_game2_zone;
      ConstraintLayout rlGame2Zone = ViewBindings.findChildViewById(rootView, id);
      if (rlGame2Zone == null) {
        break missingId;
      }

      id = R.id.title_tip_tv;
      TextView titleTipTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTipTv == null) {
        break missingId;
      }

      id = R.id.tv_game2_name;
      TextView tvGame2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvGame2Name == null) {
        break missingId;
      }

      id = R.id.tv_game2_range;
      TextView tvGame2Range = ViewBindings.findChildViewById(rootView, id);
      if (tvGame2Range == null) {
        break missingId;
      }

      id = R.id.tv_game2_zone;
      TextView tvGame2Zone = ViewBindings.findChildViewById(rootView, id);
      if (tvGame2Zone == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_range_2;
      TextView tvRange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRange2 == null) {
        break missingId;
      }

      id = R.id.tvRemainCount;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_zone_2;
      TextView tvZone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZone2 == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // class fails here, even after all children were found.
      return new DialogRoomCpOrderBinding((ConstraintLayout) rootView, avatarLayout, bgLayout,
          bgView, clGame2Name, clGame2ZoneRange, cloneFl, flLayout, ivAnnounceCp, ivSex, ivUserHead,
          rlGame2Zone, titleTipTv, tvGame2Name, tvGame2Range, tvGame2Zone, tvName2, tvNickName,
          tvRange2, tvRemainCount, tvTipTitle, tvZone2);
    }
    // getResourceName gives the package:type/entry form, so a missing bg_view is reported with a
    // name ending in :id/bg_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that want to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
