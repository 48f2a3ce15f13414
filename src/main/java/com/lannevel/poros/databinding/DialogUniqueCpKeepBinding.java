/*
 * Binds the dialog_unique_cp_keep layout to typed fields, so callers reach its views without
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds every required child by id, in a fixed order, and only then passes them all to the
 * private constructor. Every field is final and set once, so a binding stays tied to the tree it
 * was built from. The first absent id stops construction with a NullPointerException naming that
 * id, so a partly filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogUniqueCpKeepBinding implements ViewBinding {
  /**
   * Same object as clRoot. It is kept private and exposed through getRoot, the one method the
   * ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so clRoot and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View dayListBg;

  @NonNull
  public final View dayRightListBg;

  /**
   * A nested binding rather than a view. Its own fields reach the views inside the included score
   * layout, and its root is the view found under include_score.
   */
  @NonNull
  public final LayoutUniqueCpScoreDayBinding includeScore;

  @NonNull
  public final ImageView ivCpLevelAbout;

  @NonNull
  public final ImageView ivFemaleAvatar;

  @NonNull
  public final ImageView ivMaleAvatar;

  @NonNull
  public final ImageView ivUniqueCpTag;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rcvDayList;

  @NonNull
  public final TextView tvIKnown;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTwo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvRelationValue1;

  @NonNull
  public final TextView tvRelationValue2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument was found. The constructor
   * stores each argument as given and checks none of them itself.
   */
  private DialogUniqueCpKeepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull ConstraintLayout clRoot,
      @NonNull View dayListBg, @NonNull View dayRightListBg,
      @NonNull LayoutUniqueCpScoreDayBinding includeScore, @NonNull ImageView ivCpLevelAbout,
      @NonNull ImageView ivFemaleAvatar, @NonNull ImageView ivMaleAvatar,
      @NonNull ImageView ivUniqueCpTag, @NonNull View line, @NonNull RecyclerView rcvDayList,
      @NonNull TextView tvIKnown, @NonNull TextView tvMessage, @NonNull TextView tvMessageTwo,
      @NonNull TextView tvNickname, @NonNull TextView tvRelation,
      @NonNull TextView tvRelationValue1, @NonNull TextView tvRelationValue2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.clRoot = clRoot;
    this.dayListBg = dayListBg;
    this.dayRightListBg = dayRightListBg;
    this.includeScore = includeScore;
    this.ivCpLevelAbout = ivCpLevelAbout;
    this.ivFemaleAvatar = ivFemaleAvatar;
    this.ivMaleAvatar = ivMaleAvatar;
    this.ivUniqueCpTag = ivUniqueCpTag;
    this.line = line;
    this.rcvDayList = rcvDayList;
    this.tvIKnown = tvIKnown;
    this.tvMessage = tvMessage;
    this.tvMessageTwo = tvMessageTwo;
    this.tvNickname = tvNickname;
    this.tvRelation = tvRelation;
    this.tvRelationValue1 = tvRelationValue1;
    this.tvRelationValue2 = tvRelationValue2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container is available to turn the
   * root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static DialogUniqueCpKeepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUniqueCpKeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be made for it. attachToRoot is always
    // false because with true, inflate returns parent rather than the layout root, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_unique_cp_keep, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added here by hand
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, not only one made by inflate. rootView must
   * itself be a ConstraintLayout, or the cast for clRoot throws ClassCastException.
   */
  @NonNull
  public static DialogUniqueCpKeepBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order. If several ids are absent, only the first one reached, such
      // as cl_avatar here, is named in the error.
      id = R.id.cl_avatar;
      // findChildViewById searches below the root, and its result type comes from the assignment.
      // A view of another class under this id therefore fails with ClassCastException, not with a
      // null.
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.day_list_bg;
      View dayListBg = ViewBindings.findChildViewById(rootView, id);
      if (dayListBg == null) {
        break missingId;
      }

      id = R.id.day_right_list_bg;
      View dayRightListBg = ViewBindings.findChildViewById(rootView, id);
      if (dayRightListBg == null) {
        break missingId;
      }

      id = R.id.include_score;
      View includeScore = ViewBindings.findChildViewById(rootView, id);
      if (includeScore == null) {
        break missingId;
      }
      // The included layout's nested binding is built as soon as its root is found, before the
      // remaining ids below are checked.
      LayoutUniqueCpScoreDayBinding binding_includeScore = LayoutUniqueCpScoreDayBinding.bind(includeScore);

      id = R.id.iv_cp_level_about;
      ImageView ivCpLevelAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivCpLevelAbout == null) {
        break missingId;
      }

      id = R.id.iv_female_avatar;
      ImageView ivFemaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_male_avatar;
      ImageView ivMaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_unique_cp_tag;
      ImageView ivUniqueCpTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUniqueCpTag == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rcv_day_list;
      RecyclerView rcvDayList = ViewBindings.findChildViewById(rootView, id);
      if (rcvDayList == null) {
        break missingId;
      }

      id = R.id.tv_i_known;
      TextView tvIKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnown == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_two;
      TextView tvMessageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTwo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_relation_value1;
      TextView tvRelationValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationValue1 == null) {
        break missingId;
      }

      id = R.id.tv_relation_value2;
      TextView tvRelationValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationValue2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, the same object already held in clRoot.
      return new DialogUniqueCpKeepBinding((ConstraintLayout) rootView, clAvatar, clRoot, dayListBg,
          dayRightListBg, binding_includeScore, ivCpLevelAbout, ivFemaleAvatar, ivMaleAvatar,
          ivUniqueCpTag, line, rcvDayList, tvIKnown, tvMessage, tvMessageTwo, tvNickname,
          tvRelation, tvRelationValue1, tvRelationValue2, tvTitle);
    }
    // getResourceName turns the integer id into its full name, in the form package:id/tv_title
    // when tv_title is absent, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every path through the labelled block either returns a complete binding or ends here, so
    // bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
