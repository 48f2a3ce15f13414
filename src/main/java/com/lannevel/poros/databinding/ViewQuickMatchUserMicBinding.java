/*
 * Binds the ten named child views of the view_quick_match_user_mic layout to typed public fields.
 * These are the avatar and its frame views, three reminder ImageViews, an SVGAImageView, a Space,
 * a CpTagView and a name TextView. inflate attaches the layout to a given parent and binds that
 * parent. bind resolves each id in order and returns a binding only when all ten exist beneath the
 * root; otherwise it throws a NullPointerException with the resource name of the first one
 * missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.quickmatch.view.CpTagView;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGImageView;

public final class ViewQuickMatchUserMicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  /**
   * Typed as PAGImageView from libpag, not android.widget.ImageView, so callers use the PAG API on
   * it rather than ImageView methods.
   */
  @NonNull
  public final PAGImageView ivAvatarFramePag;

  @NonNull
  public final ImageView ivNotBindPhone;

  @NonNull
  public final ImageView ivNotBindPhoneRemindOther;

  @NonNull
  public final ImageView ivNotBindPhoneRemindSelf;

  @NonNull
  public final SVGAImageView lavVoiceAvatar;

  /**
   * Uses the androidx.legacy.widget Space class, so the layout entry with id space_line must be
   * that class, or the lookup's cast fails with ClassCastException.
   */
  @NonNull
  public final Space spaceLine;

  @NonNull
  public final CpTagView tagView;

  @NonNull
  public final TextView tvName;

  /**
   * Ten views are stored as given. Three of the ImageView parameters are the not-bind-phone views,
   * adjacent and same-typed, so reordering arguments in bind would silently swap them.
   */
  private ViewQuickMatchUserMicBinding(@NonNull View rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull PAGImageView ivAvatarFramePag,
      @NonNull ImageView ivNotBindPhone, @NonNull ImageView ivNotBindPhoneRemindOther,
      @NonNull ImageView ivNotBindPhoneRemindSelf, @NonNull SVGAImageView lavVoiceAvatar,
      @NonNull Space spaceLine, @NonNull CpTagView tagView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivAvatarFramePag = ivAvatarFramePag;
    this.ivNotBindPhone = ivNotBindPhone;
    this.ivNotBindPhoneRemindOther = ivNotBindPhoneRemindOther;
    this.ivNotBindPhoneRemindSelf = ivNotBindPhoneRemindSelf;
    this.lavVoiceAvatar = lavVoiceAvatar;
    this.spaceLine = spaceLine;
    this.tagView = tagView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickMatchUserMicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at run time, since the annotation is not enforced for Java
    // callers.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent here is what lets the following bind call find the new children under
    // it.
    inflater.inflate(R.layout.view_quick_match_user_mic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuickMatchUserMicBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The ten lookups run from iv_avatar through tv_name. If iv_avatar_frame_pag is missing, id
    // holds R.id.iv_avatar_frame_pag when the block is left and the six later ids are never looked
    // up.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame_pag;
      PAGImageView ivAvatarFramePag = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFramePag == null) {
        break missingId;
      }

      id = R.id.iv_not_bind_phone;
      ImageView ivNotBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivNotBindPhone == null) {
        break missingId;
      }

      id = R.id.iv_not_bind_phone_remind_other;
      ImageView ivNotBindPhoneRemindOther = ViewBindings.findChildViewById(rootView, id);
      if (ivNotBindPhoneRemindOther == null) {
        break missingId;
      }

      id = R.id.iv_not_bind_phone_remind_self;
      ImageView ivNotBindPhoneRemindSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivNotBindPhoneRemindSelf == null) {
        break missingId;
      }

      id = R.id.lav_voice_avatar;
      SVGAImageView lavVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lavVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.space_line;
      Space spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.tag_view;
      CpTagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewQuickMatchUserMicBinding(rootView, ivAvatar, ivAvatarFrame, ivAvatarFramePag,
          ivNotBindPhone, ivNotBindPhoneRemindOther, ivNotBindPhoneRemindSelf, lavVoiceAvatar,
          spaceLine, tagView, tvName);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
