/*
 * Holds direct references to the views of the item_message_list_cp_mem_day_view layout, so callers
 * reach them as fields instead of looking them up again. Both inflate overloads build the layout
 * and pass its root to bind. bind looks up each required child id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The binding keeps no other
 * state: every field is set once in the constructor, and the root itself also serves as rlContent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemMessageListCpMemDayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivRightHead;

  /**
   * Not looked up by id: bind fills it with the root view cast to ConstraintLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Filled from the tv_cp_letter id rather than an id matching this field's name, so search the
   * layout for tv_cp_letter when tracing this view.
   */
  @NonNull
  public final TextView tvAlriNor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightName;

  /**
   * Private, so instances come only through bind, which has already checked that every argument is
   * non-null.
   */
  private ItemMessageListCpMemDayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemBg, @NonNull ImageView ivLeftHead, @NonNull ImageView ivLove,
      @NonNull ImageView ivRightHead, @NonNull ConstraintLayout rlContent,
      @NonNull Space spaceCenter, @NonNull TextView tvBtn, @NonNull TextView tvCountdown,
      @NonNull TextView tvAlriNor, @NonNull TextView tvDesc, @NonNull TextView tvLeftName,
      @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.ivItemBg = ivItemBg;
    this.ivLeftHead = ivLeftHead;
    this.ivLove = ivLove;
    this.ivRightHead = ivRightHead;
    this.rlContent = rlContent;
    this.spaceCenter = spaceCenter;
    this.tvBtn = tvBtn;
    this.tvCountdown = tvCountdown;
    this.tvAlriNor = tvAlriNor;
    this.tvDesc = tvDesc;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListCpMemDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller must
    // add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListCpMemDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs. The parent, if given, still supplies layout params. With attachToParent true the
    // parent must be non-null, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_message_list_cp_mem_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListCpMemDayViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup. When a lookup fails and
    // breaks out, it therefore still holds the id that was missing, which the code after the block
    // reports.
    int id;
    missingId: {
      id = R.id.iv_item_bg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.iv_left_head;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      // No lookup happens here; the root itself is cast. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, after the first four lookups have already
      // succeeded.
      ConstraintLayout rlContent = (ConstraintLayout) rootView;

      id = R.id.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_cp_letter;
      TextView tvAlriNor = ViewBindings.findChildViewById(rootView, id);
      if (tvAlriNor == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so the constructor never receives
      // a null view.
      return new ItemMessageListCpMemDayViewBinding((ConstraintLayout) rootView, ivItemBg,
          ivLeftHead, ivLove, ivRightHead, rlContent, spaceCenter, tvBtn, tvCountdown, tvAlriNor,
          tvDesc, tvLeftName, tvRightName);
    }
    // Turns the int id into its full resource name in package:type/entry form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
