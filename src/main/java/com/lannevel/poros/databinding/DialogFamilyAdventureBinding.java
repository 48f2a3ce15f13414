/*
 * Binds the views of a dialog with four story check boxes, three gift slots, a member
 * RecyclerView, several labels and six divider-like Views. The views are reached through 32 public
 * final fields. inflate creates the tree and hands its root to bind. bind looks up each child id
 * in a fixed order and passes every found view to the private constructor. If any lookup fails,
 * bind throws instead, so a binding object always has all 32 fields filled. getRoot returns the
 * root ConstraintLayout for the caller to attach or show.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFamilyAdventureBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The story check boxes are four separate fields, cbStory1 to cbStory4, not an array. Code that
   * treats them as a group has to name each field.
   */
  @NonNull
  public final CheckBox cbStory1;

  @NonNull
  public final CheckBox cbStory2;

  @NonNull
  public final CheckBox cbStory3;

  @NonNull
  public final CheckBox cbStory4;

  @NonNull
  public final ConstraintLayout clAll;

  /**
   * The gift-related fields use the suffixes 1 to 3. bind finds each one by its own id, so no slot
   * can be reached by index.
   */
  @NonNull
  public final ConstraintLayout clGift1;

  @NonNull
  public final ConstraintLayout clGift2;

  @NonNull
  public final ConstraintLayout clGift3;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout flMember;

  @NonNull
  public final ImageView ivGiftIcon1;

  @NonNull
  public final ImageView ivGiftIcon2;

  @NonNull
  public final ImageView ivGiftIcon3;

  @NonNull
  public final LinearLayout llGift;

  /**
   * This RecyclerView gets no adapter or layout manager here; the caller must set both before
   * items show.
   */
  @NonNull
  public final RecyclerView member;

  @NonNull
  public final TextView tvChooseGift;

  @NonNull
  public final TextView tvChooseUser;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDoThings;

  @NonNull
  public final TextView tvGiftIcon1;

  @NonNull
  public final TextView tvGiftIcon2;

  @NonNull
  public final TextView tvGiftIcon3;

  @NonNull
  public final TextView tvGiftName1;

  @NonNull
  public final TextView tvGiftName2;

  @NonNull
  public final TextView tvGiftName3;

  @NonNull
  public final TextView tvNextList;

  /**
   * The six viewLine fields are typed only as View. Callers need a cast to use any subclass
   * methods.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private DialogFamilyAdventureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbStory1, @NonNull CheckBox cbStory2, @NonNull CheckBox cbStory3,
      @NonNull CheckBox cbStory4, @NonNull ConstraintLayout clAll,
      @NonNull ConstraintLayout clGift1, @NonNull ConstraintLayout clGift2,
      @NonNull ConstraintLayout clGift3, @NonNull ImageView close, @NonNull FrameLayout flMember,
      @NonNull ImageView ivGiftIcon1, @NonNull ImageView ivGiftIcon2, @NonNull ImageView ivGiftIcon3,
      @NonNull LinearLayout llGift, @NonNull RecyclerView member, @NonNull TextView tvChooseGift,
      @NonNull TextView tvChooseUser, @NonNull TextView tvConfirm, @NonNull TextView tvDoThings,
      @NonNull TextView tvGiftIcon1, @NonNull TextView tvGiftIcon2, @NonNull TextView tvGiftIcon3,
      @NonNull TextView tvGiftName1, @NonNull TextView tvGiftName2, @NonNull TextView tvGiftName3,
      @NonNull TextView tvNextList, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6) {
    // The assignments follow the parameter order, and the parameters match the argument order in
    // bind's return statement. Reordering the parameters means updating that call as well.
    this.rootView = rootView;
    this.cbStory1 = cbStory1;
    this.cbStory2 = cbStory2;
    this.cbStory3 = cbStory3;
    this.cbStory4 = cbStory4;
    this.clAll = clAll;
    this.clGift1 = clGift1;
    this.clGift2 = clGift2;
    this.clGift3 = clGift3;
    this.close = close;
    this.flMember = flMember;
    this.ivGiftIcon1 = ivGiftIcon1;
    this.ivGiftIcon2 = ivGiftIcon2;
    this.ivGiftIcon3 = ivGiftIcon3;
    this.llGift = llGift;
    this.member = member;
    this.tvChooseGift = tvChooseGift;
    this.tvChooseUser = tvChooseUser;
    this.tvConfirm = tvConfirm;
    this.tvDoThings = tvDoThings;
    this.tvGiftIcon1 = tvGiftIcon1;
    this.tvGiftIcon2 = tvGiftIcon2;
    this.tvGiftIcon3 = tvGiftIcon3;
    this.tvGiftName1 = tvGiftName1;
    this.tvGiftName2 = tvGiftName2;
    this.tvGiftName3 = tvGiftName3;
    this.tvNextList = tvNextList;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  /**
   * Returns the ConstraintLayout that was cast in bind, typed narrowly so callers get
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. The root therefore gets no layout params from a
   * parent, and the caller is responsible for attaching it.
   */
  @NonNull
  public static DialogFamilyAdventureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyAdventureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asked to attach.
    // LayoutInflater.inflate returns the parent rather than the new view when it attaches, so
    // attaching by hand below keeps root pointing at the layout's own root.
    View root = inflater.inflate(R.layout.dialog_family_adventure, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs 32 lookups in field declaration order. The first one that fails ends the method with
   * an exception, so no partial binding is ever returned.
   */
  @NonNull
  public static DialogFamilyAdventureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    // If both cb_story_1 and tv_confirm are absent, the first check breaks out with id set to
    // R.id.cb_story_1, and the message names only that view. Once it is fixed, the next run
    // reports tv_confirm.
    missingId: {
      id = R.id.cb_story_1;
      // findChildViewById is generic, and its result is assigned straight to CheckBox. A view of
      // another class under this id throws ClassCastException here instead of producing null.
      CheckBox cbStory1 = ViewBindings.findChildViewById(rootView, id);
      if (cbStory1 == null) {
        break missingId;
      }

      id = R.id.cb_story_2;
      CheckBox cbStory2 = ViewBindings.findChildViewById(rootView, id);
      if (cbStory2 == null) {
        break missingId;
      }

      id = R.id.cb_story_3;
      CheckBox cbStory3 = ViewBindings.findChildViewById(rootView, id);
      if (cbStory3 == null) {
        break missingId;
      }

      id = R.id.cb_story_4;
      CheckBox cbStory4 = ViewBindings.findChildViewById(rootView, id);
      if (cbStory4 == null) {
        break missingId;
      }

      id = R.id.cl_all;
      ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.cl_gift_1;
      ConstraintLayout clGift1 = ViewBindings.findChildViewById(rootView, id);
      if (clGift1 == null) {
        break missingId;
      }

      id = R.id.cl_gift_2;
      ConstraintLayout clGift2 = ViewBindings.findChildViewById(rootView, id);
      if (clGift2 == null) {
        break missingId;
      }

      id = R.id.cl_gift_3;
      ConstraintLayout clGift3 = ViewBindings.findChildViewById(rootView, id);
      if (clGift3 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fl_member;
      FrameLayout flMember = ViewBindings.findChildViewById(rootView, id);
      if (flMember == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon_1;
      ImageView ivGiftIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon_2;
      ImageView ivGiftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon_3;
      ImageView ivGiftIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon3 == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      // The field is named member but is a RecyclerView. Its id is looked up the same way as the
      // rest.
      id = R.id.member;
      RecyclerView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.tv_choose_gift;
      TextView tvChooseGift = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGift == null) {
        break missingId;
      }

      id = R.id.tv_choose_user;
      TextView tvChooseUser = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseUser == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_do_things;
      TextView tvDoThings = ViewBindings.findChildViewById(rootView, id);
      if (tvDoThings == null) {
        break missingId;
      }

      id = R.id.tv_gift_icon_1;
      TextView tvGiftIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_icon_2;
      TextView tvGiftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_icon_3;
      TextView tvGiftIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftIcon3 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_1;
      TextView tvGiftName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_2;
      TextView tvGiftName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_3;
      TextView tvGiftName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName3 == null) {
        break missingId;
      }

      id = R.id.tv_next_list;
      TextView tvNextList = ViewBindings.findChildViewById(rootView, id);
      if (tvNextList == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all 32 ids were found.
      id = R.id.view_line_6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order, because several parameters share a type and a swap would still compile.
      return new DialogFamilyAdventureBinding((ConstraintLayout) rootView, cbStory1, cbStory2,
          cbStory3, cbStory4, clAll, clGift1, clGift2, clGift3, close, flMember, ivGiftIcon1,
          ivGiftIcon2, ivGiftIcon3, llGift, member, tvChooseGift, tvChooseUser, tvConfirm,
          tvDoThings, tvGiftIcon1, tvGiftIcon2, tvGiftIcon3, tvGiftName1, tvGiftName2, tvGiftName3,
          tvNextList, viewLine1, viewLine2, viewLine3, viewLine4, viewLine5, viewLine6);
    }
    // Runs only after a break. getResourceName turns the numeric id into the package:type/entry
    // form, which is easier to read in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never receive a binding
    // with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
