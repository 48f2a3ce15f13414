/*
 * Binds the family_item_chatroom_base layout, a ConstraintLayout root with nine required children.
 * These include a content ConstraintLayout, a constraint Group, a spacer, several images, a
 * BgPAGImageView and a TagTextView. Each inflate overload creates the tree and hands it to bind.
 * bind looks the children up in a fixed order, stops at the first one it cannot find, and throws
 * with that id's resource name. Once built, the binding only exposes the references. Changing the
 * layout's ids or view types requires matching changes here, because each lookup is assigned to a
 * typed local.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.BgPAGImageView;
import com.lannevel.porostwo.widgets.TagTextView;

public final class FamilyItemChatroomBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivCpHead;

  @NonNull
  public final BgPAGImageView ivOfficialCp;

  @NonNull
  public final ImageView ivUniqueCpAvatar;

  @NonNull
  public final ImageView ivUniqueCpTag;

  @NonNull
  public final TagTextView nameAndTags;

  @NonNull
  public final Group showTipGp;

  @NonNull
  public final View spacer;

  private FamilyItemChatroomBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ConstraintLayout content, @NonNull ImageView ivCpHead,
      @NonNull BgPAGImageView ivOfficialCp, @NonNull ImageView ivUniqueCpAvatar,
      @NonNull ImageView ivUniqueCpTag, @NonNull TagTextView nameAndTags, @NonNull Group showTipGp,
      @NonNull View spacer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.ivCpHead = ivCpHead;
    this.ivOfficialCp = ivOfficialCp;
    this.ivUniqueCpAvatar = ivUniqueCpAvatar;
    this.ivUniqueCpTag = ivUniqueCpTag;
    this.nameAndTags = nameAndTags;
    this.showTipGp = showTipGp;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.family_item_chatroom_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The content id is read from another library's R class. findChildViewById compares only the
      // integer, so this constant must equal the id the layout assigns to the content view.
      id = com.bun.miitmdid.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_cp_head;
      ImageView ivCpHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCpHead == null) {
        break missingId;
      }

      id = R.id.iv_official_cp;
      // The result is assigned to a BgPAGImageView, so the view with this id must be that type; a
      // different type would fail with a ClassCastException.
      BgPAGImageView ivOfficialCp = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialCp == null) {
        break missingId;
      }

      id = R.id.iv_unique_cp_avatar;
      ImageView ivUniqueCpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUniqueCpAvatar == null) {
        break missingId;
      }

      id = R.id.iv_unique_cp_tag;
      ImageView ivUniqueCpTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUniqueCpTag == null) {
        break missingId;
      }

      id = R.id.nameAndTags;
      TagTextView nameAndTags = ViewBindings.findChildViewById(rootView, id);
      if (nameAndTags == null) {
        break missingId;
      }

      id = R.id.showTipGp;
      // Group is a ConstraintLayout helper and still a child view, so it is found like any other
      // child and is required.
      Group showTipGp = ViewBindings.findChildViewById(rootView, id);
      if (showTipGp == null) {
        break missingId;
      }

      // Like content, spacer's id constant comes from another library's R class and must match the
      // layout's integer id.
      id = com.bun.miitmdid.R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // All nine lookups have passed by this point. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new FamilyItemChatroomBaseBinding((ConstraintLayout) rootView, avatar, content,
          ivCpHead, ivOfficialCp, ivUniqueCpAvatar, ivUniqueCpTag, nameAndTags, showTipGp, spacer);
    }
    // id holds whichever lookup failed first, so a layout missing both avatar and spacer reports
    // avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
