/*
 * Binds the item_union_v2_family_room_card_voice layout: a title, a room index and an idle tag, a
 * tag row with icon and text, an avatar row with seven slots, a count text and a single-nick text.
 * Callers get an instance from either inflate overload, or from bind on a view that is already
 * inflated. Every path builds the instance through bind, which resolves twenty-three child views
 * by ID in field order and passes them to the private constructor. A missing ID aborts with a
 * NullPointerException that names it, so a returned binding has every field filled.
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

public final class ItemUnionV2FamilyRoomCardVoiceBinding implements ViewBinding {
  /**
   * The same view bind received, typed as LinearLayout because bind casts it; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvRoomIndex;

  @NonNull
  public final TextView tvIdleTag;

  @NonNull
  public final LinearLayout llCardTag;

  @NonNull
  public final ImageView ivCardTagIcon;

  @NonNull
  public final TextView tvCardTagText;

  /**
   * Bound alongside the seven avatar frames, which have fields of their own, so code reaches a
   * slot by name rather than by walking this row's children.
   */
  @NonNull
  public final LinearLayout llAvatars;

  /**
   * Each of the seven slots is bound as a pair, flAvatarN and ivAvatarN for N from 1 to 7, with
   * the frame and the image in separate fields.
   */
  @NonNull
  public final FrameLayout flAvatar1;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final FrameLayout flAvatar2;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final FrameLayout flAvatar3;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final FrameLayout flAvatar4;

  @NonNull
  public final ImageView ivAvatar4;

  @NonNull
  public final FrameLayout flAvatar5;

  @NonNull
  public final ImageView ivAvatar5;

  @NonNull
  public final FrameLayout flAvatar6;

  @NonNull
  public final ImageView ivAvatar6;

  @NonNull
  public final FrameLayout flAvatar7;

  @NonNull
  public final ImageView ivAvatar7;

  /**
   * Among these fields, only the seventh slot has a count text.
   */
  @NonNull
  public final TextView tvCount7;

  @NonNull
  public final TextView tvSingleNick;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup succeeds.
   */
  private ItemUnionV2FamilyRoomCardVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCardTitle, @NonNull TextView tvRoomIndex, @NonNull TextView tvIdleTag,
      @NonNull LinearLayout llCardTag, @NonNull ImageView ivCardTagIcon,
      @NonNull TextView tvCardTagText, @NonNull LinearLayout llAvatars,
      @NonNull FrameLayout flAvatar1, @NonNull ImageView ivAvatar1, @NonNull FrameLayout flAvatar2,
      @NonNull ImageView ivAvatar2, @NonNull FrameLayout flAvatar3, @NonNull ImageView ivAvatar3,
      @NonNull FrameLayout flAvatar4, @NonNull ImageView ivAvatar4, @NonNull FrameLayout flAvatar5,
      @NonNull ImageView ivAvatar5, @NonNull FrameLayout flAvatar6, @NonNull ImageView ivAvatar6,
      @NonNull FrameLayout flAvatar7, @NonNull ImageView ivAvatar7, @NonNull TextView tvCount7,
      @NonNull TextView tvSingleNick) {
    this.rootView = rootView;
    this.tvCardTitle = tvCardTitle;
    this.tvRoomIndex = tvRoomIndex;
    this.tvIdleTag = tvIdleTag;
    this.llCardTag = llCardTag;
    this.ivCardTagIcon = ivCardTagIcon;
    this.tvCardTagText = tvCardTagText;
    this.llAvatars = llAvatars;
    this.flAvatar1 = flAvatar1;
    this.ivAvatar1 = ivAvatar1;
    this.flAvatar2 = flAvatar2;
    this.ivAvatar2 = ivAvatar2;
    this.flAvatar3 = flAvatar3;
    this.ivAvatar3 = ivAvatar3;
    this.flAvatar4 = flAvatar4;
    this.ivAvatar4 = ivAvatar4;
    this.flAvatar5 = flAvatar5;
    this.ivAvatar5 = ivAvatar5;
    this.flAvatar6 = flAvatar6;
    this.ivAvatar6 = ivAvatar6;
    this.flAvatar7 = flAvatar7;
    this.ivAvatar7 = ivAvatar7;
    this.tvCount7 = tvCount7;
    this.tvSingleNick = tvSingleNick;
  }

  /**
   * Returns the root that bind cast. When inflate is not asked to attach, this is the view the
   * caller adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionV2FamilyRoomCardVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionV2FamilyRoomCardVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the branch below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_union_v2_family_room_card_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws even though the root may already
    // sit in parent.
    return bind(root);
  }

  @NonNull
  public static ItemUnionV2FamilyRoomCardVoiceBinding bind(@NonNull View rootView) {
    // Holds the last ID tried. It is read only after a break, so the message names the failed
    // lookup.
    int id;
    missingId: {
      id = R.id.tv_card_title;
      // Lookups run in the same order as the fields; the first null one breaks out, and later IDs
      // go unchecked.
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_index;
      TextView tvRoomIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomIndex == null) {
        break missingId;
      }

      id = R.id.tv_idle_tag;
      TextView tvIdleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleTag == null) {
        break missingId;
      }

      id = R.id.ll_card_tag;
      // findChildViewById casts its result to the declared type without checking it, so an element
      // of another class under this ID fails with ClassCastException on this assignment, not with
      // the missing-view error.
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

      id = R.id.ll_avatars;
      LinearLayout llAvatars = ViewBindings.findChildViewById(rootView, id);
      if (llAvatars == null) {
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

      id = R.id.fl_avatar5;
      FrameLayout flAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar5 == null) {
        break missingId;
      }

      id = R.id.iv_avatar5;
      ImageView ivAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar5 == null) {
        break missingId;
      }

      id = R.id.fl_avatar6;
      FrameLayout flAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar6 == null) {
        break missingId;
      }

      id = R.id.iv_avatar6;
      ImageView ivAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar6 == null) {
        break missingId;
      }

      id = R.id.fl_avatar7;
      FrameLayout flAvatar7 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar7 == null) {
        break missingId;
      }

      id = R.id.iv_avatar7;
      ImageView ivAvatar7 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar7 == null) {
        break missingId;
      }

      id = R.id.tv_count7;
      TextView tvCount7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount7 == null) {
        break missingId;
      }

      id = R.id.tv_single_nick;
      TextView tvSingleNick = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleNick == null) {
        break missingId;
      }

      // All 23 lookups have succeeded when control gets here. The cast to LinearLayout requires
      // the layout's root element to be one.
      return new ItemUnionV2FamilyRoomCardVoiceBinding((LinearLayout) rootView, tvCardTitle,
          tvRoomIndex, tvIdleTag, llCardTag, ivCardTagIcon, tvCardTagText, llAvatars, flAvatar1,
          ivAvatar1, flAvatar2, ivAvatar2, flAvatar3, ivAvatar3, flAvatar4, ivAvatar4, flAvatar5,
          ivAvatar5, flAvatar6, ivAvatar6, flAvatar7, ivAvatar7, tvCount7, tvSingleNick);
    }
    // getResourceName gives the full resource name, for example one ending in id/tv_idle_tag when
    // the idle tag is missing. An ID absent from these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
