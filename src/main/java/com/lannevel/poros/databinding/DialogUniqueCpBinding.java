/*
 * Binds the unique CP dialog layout, a ConstraintLayout with seventeen required children: three
 * Space views, a Group, a SelectionEditTex input, four ImageViews, seven TextViews and one plain
 * View. inflate builds the tree and passes it to bind. bind resolves each id in alphabetical order
 * of its resource name and constructs the binding only after all seventeen are non-null. getRoot
 * returns the outer layout.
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
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.SelectionEditTex;

public final class DialogUniqueCpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Space here is the androidx.legacy widget, not android.widget.Space, so the layout must declare
   * that class for the three Space fields to bind without a ClassCastException.
   */
  @NonNull
  public final Space centerAvatarSpace;

  @NonNull
  public final ImageView cpLvTagView;

  /**
   * A ConstraintLayout Group is itself a view in the tree, and setting its visibility applies to
   * every view it references, so it is looked up and required like any other child.
   */
  @NonNull
  public final Group groupCancelSure;

  /**
   * SelectionEditTex is the app's own widget class; the input_edit element must be of that type,
   * or the lookup throws ClassCastException.
   */
  @NonNull
  public final SelectionEditTex inputEdit;

  @NonNull
  public final ImageView ivAvatarHeart;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final Space leftAvatarSpace;

  @NonNull
  public final Space rightAvatarSpace;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvNickLeft;

  @NonNull
  public final TextView tvNickRight;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as plain View, so any view class carrying the view_input_bg id satisfies the lookup.
   */
  @NonNull
  public final View viewInputBg;

  /**
   * Private and called only from bind after all seventeen lookups succeed. The argument order must
   * match that call exactly, because neighbours such as ivAvatarLeft and ivAvatarRight share a
   * type and a swap would still compile.
   */
  private DialogUniqueCpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space centerAvatarSpace, @NonNull ImageView cpLvTagView,
      @NonNull Group groupCancelSure, @NonNull SelectionEditTex inputEdit,
      @NonNull ImageView ivAvatarHeart, @NonNull ImageView ivAvatarLeft,
      @NonNull ImageView ivAvatarRight, @NonNull Space leftAvatarSpace,
      @NonNull Space rightAvatarSpace, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvIKnow, @NonNull TextView tvInputCount, @NonNull TextView tvNickLeft,
      @NonNull TextView tvNickRight, @NonNull TextView tvSure, @NonNull View viewInputBg) {
    this.rootView = rootView;
    this.centerAvatarSpace = centerAvatarSpace;
    this.cpLvTagView = cpLvTagView;
    this.groupCancelSure = groupCancelSure;
    this.inputEdit = inputEdit;
    this.ivAvatarHeart = ivAvatarHeart;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.leftAvatarSpace = leftAvatarSpace;
    this.rightAvatarSpace = rightAvatarSpace;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvIKnow = tvIKnow;
    this.tvInputCount = tvInputCount;
    this.tvNickLeft = tvNickLeft;
    this.tvNickRight = tvNickRight;
    this.tvSure = tvSure;
    this.viewInputBg = viewInputBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUniqueCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUniqueCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; with attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_unique_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUniqueCpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // The reported id is the first absent one in this order; for example, if tv_desc and
    // view_input_bg are both missing, the block exits at tv_desc, so tv_desc is named.
    missingId: {
      id = R.id.center_avatar_space;
      Space centerAvatarSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerAvatarSpace == null) {
        break missingId;
      }

      id = R.id.cp_lv_tag_view;
      ImageView cpLvTagView = ViewBindings.findChildViewById(rootView, id);
      if (cpLvTagView == null) {
        break missingId;
      }

      id = R.id.group_cancel_sure;
      // Group goes through the same generic lookup as ordinary views, which works because Group
      // extends View.
      Group groupCancelSure = ViewBindings.findChildViewById(rootView, id);
      if (groupCancelSure == null) {
        break missingId;
      }

      id = R.id.input_edit;
      SelectionEditTex inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.iv_avatar_heart;
      ImageView ivAvatarHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarHeart == null) {
        break missingId;
      }

      id = R.id.iv_avatar_left;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.left_avatar_space;
      Space leftAvatarSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarSpace == null) {
        break missingId;
      }

      id = R.id.right_avatar_space;
      Space rightAvatarSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarSpace == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_nick_left;
      TextView tvNickLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNickLeft == null) {
        break missingId;
      }

      id = R.id.tv_nick_right;
      TextView tvNickRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNickRight == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      // Last check. Only after it passes does control reach the constructor call, which also casts
      // rootView to ConstraintLayout and throws ClassCastException for any other root.
      View viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      return new DialogUniqueCpBinding((ConstraintLayout) rootView, centerAvatarSpace, cpLvTagView,
          groupCancelSure, inputEdit, ivAvatarHeart, ivAvatarLeft, ivAvatarRight, leftAvatarSpace,
          rightAvatarSpace, tvCancel, tvDesc, tvIKnow, tvInputCount, tvNickLeft, tvNickRight, tvSure,
          viewInputBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id named here is whichever lookup failed, converted to its package:type/entry resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
