/*
 * Holds typed references into the item_union_v2_family_room_card layout, all under a LinearLayout
 * root. The layout has a cover image with a mask view, a title, a tag row with icon and text, and
 * four avatar slots; each slot is a FrameLayout, an ImageView and a count TextView. Both inflate
 * overloads inflate the layout and forward its root to bind, which searches for the eighteen
 * children in field order. A holder is returned only when every one is found; otherwise bind
 * throws naming the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemUnionV2FamilyRoomCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardCover;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCardMask;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final LinearLayout llCardTag;

  @NonNull
  public final ImageView ivCardTagIcon;

  @NonNull
  public final TextView tvCardTagText;

  /**
   * Fields ending in 1 through 4 form four parallel groups of FrameLayout, ImageView and count
   * TextView, declared and looked up in the same order.
   */
  @NonNull
  public final FrameLayout flAvatar1;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final FrameLayout flAvatar2;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final FrameLayout flAvatar3;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final FrameLayout flAvatar4;

  @NonNull
  public final ImageView ivAvatar4;

  @NonNull
  public final TextView tvCount4;

  /**
   * Arguments follow the same order as the field declarations and the lookups in bind. The call at
   * the end of bind must keep that order, since many parameters share a type and a swap would
   * still compile.
   */
  private ItemUnionV2FamilyRoomCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCardCover, @NonNull View vCardMask, @NonNull TextView tvCardTitle,
      @NonNull LinearLayout llCardTag, @NonNull ImageView ivCardTagIcon,
      @NonNull TextView tvCardTagText, @NonNull FrameLayout flAvatar1, @NonNull ImageView ivAvatar1,
      @NonNull TextView tvCount1, @NonNull FrameLayout flAvatar2, @NonNull ImageView ivAvatar2,
      @NonNull TextView tvCount2, @NonNull FrameLayout flAvatar3, @NonNull ImageView ivAvatar3,
      @NonNull TextView tvCount3, @NonNull FrameLayout flAvatar4, @NonNull ImageView ivAvatar4,
      @NonNull TextView tvCount4) {
    this.rootView = rootView;
    this.ivCardCover = ivCardCover;
    this.vCardMask = vCardMask;
    this.tvCardTitle = tvCardTitle;
    this.llCardTag = llCardTag;
    this.ivCardTagIcon = ivCardTagIcon;
    this.tvCardTagText = tvCardTagText;
    this.flAvatar1 = flAvatar1;
    this.ivAvatar1 = ivAvatar1;
    this.tvCount1 = tvCount1;
    this.flAvatar2 = flAvatar2;
    this.ivAvatar2 = ivAvatar2;
    this.tvCount2 = tvCount2;
    this.flAvatar3 = flAvatar3;
    this.ivAvatar3 = ivAvatar3;
    this.tvCount3 = tvCount3;
    this.flAvatar4 = flAvatar4;
    this.ivAvatar4 = ivAvatar4;
    this.tvCount4 = tvCount4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionV2FamilyRoomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionV2FamilyRoomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root, not the parent. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_union_v2_family_room_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionV2FamilyRoomCardBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the child being sought, so a break leaves it on the first
    // missing child and every later lookup is skipped.
    missingId: {
      id = R.id.iv_card_cover;
      ImageView ivCardCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCover == null) {
        break missingId;
      }

      id = R.id.v_card_mask;
      View vCardMask = ViewBindings.findChildViewById(rootView, id);
      if (vCardMask == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.ll_card_tag;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // LinearLayout throws ClassCastException at this assignment instead of reaching the null
      // check. The same holds for each typed lookup here.
      LinearLayout llCardTag = ViewBindings.findChildViewById(rootView, id);
      if (llCardTag == null) {
        break missingId;
      }

      id = R.id.iv_card_tag_icon;
      ImageView ivCardTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_tag_text;
      TextView tvCardTagText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTagText == null) {
        break missingId;
      }

      id = R.id.fl_avatar1;
      FrameLayout flAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.tv_count1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.fl_avatar2;
      FrameLayout flAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.fl_avatar3;
      FrameLayout flAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.tv_count3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.fl_avatar4;
      FrameLayout flAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar4;
      ImageView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      id = R.id.tv_count4;
      TextView tvCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount4 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ItemUnionV2FamilyRoomCardBinding((LinearLayout) rootView, ivCardCover, vCardMask,
          tvCardTitle, llCardTag, ivCardTagIcon, tvCardTagText, flAvatar1, ivAvatar1, tvCount1,
          flAvatar2, ivAvatar2, tvCount2, flAvatar3, ivAvatar3, tvCount3, flAvatar4, ivAvatar4,
          tvCount4);
    }
    // For example, if slots 1 and 2 are complete but fl_avatar3 is absent, id equals
    // R.id.fl_avatar3 here and the message names it. The rest of slot 3 and all of slot 4 are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
