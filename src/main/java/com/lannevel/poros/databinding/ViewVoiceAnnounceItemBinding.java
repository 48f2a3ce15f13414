/*
 * Binds the children of the view_voice_announce_item layout, whose root must be a FrameLayout,
 * into a holder of typed, final view fields. Inflating goes through the two-argument-plus-flag
 * inflate, which hands the new root to bind. bind resolves every required child in a fixed
 * sequence before calling the private constructor. If any id is absent, bind throws instead of
 * returning a partial holder. One field, ivLantaRenAnnounce, is filled from the id
 * iv_voice_room_announce rather than from an id matching its own name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * bind is the only way to obtain an instance, so all thirteen child fields and the root are set
 * together.
 */
public final class ViewVoiceAnnounceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout anchorInfoLayout;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final ImageView avatarAnchor;

  @NonNull
  public final ImageView cvAnnounceAvatar1;

  @NonNull
  public final ImageView cvAnnounceAvatar2;

  @NonNull
  public final LinearLayout femaleInfoLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView ivLantaRenAnnounce;

  @NonNull
  public final LinearLayout maleInfoLayout;

  @NonNull
  public final Space spaceAvatar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvUserNameFemale;

  @NonNull
  public final TextView tvUserNameMale;

  private ViewVoiceAnnounceItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout anchorInfoLayout, @NonNull TextView anchorName,
      @NonNull ImageView avatarAnchor, @NonNull ImageView cvAnnounceAvatar1,
      @NonNull ImageView cvAnnounceAvatar2, @NonNull LinearLayout femaleInfoLayout,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView ivLantaRenAnnounce,
      @NonNull LinearLayout maleInfoLayout, @NonNull Space spaceAvatar,
      @NonNull TextView titleView, @NonNull TextView tvUserNameFemale,
      @NonNull TextView tvUserNameMale) {
    this.rootView = rootView;
    this.anchorInfoLayout = anchorInfoLayout;
    this.anchorName = anchorName;
    this.avatarAnchor = avatarAnchor;
    this.cvAnnounceAvatar1 = cvAnnounceAvatar1;
    this.cvAnnounceAvatar2 = cvAnnounceAvatar2;
    this.femaleInfoLayout = femaleInfoLayout;
    this.infoLayout = infoLayout;
    this.ivLantaRenAnnounce = ivLantaRenAnnounce;
    this.maleInfoLayout = maleInfoLayout;
    this.spaceAvatar = spaceAvatar;
    this.titleView = titleView;
    this.tvUserNameFemale = tvUserNameFemale;
    this.tvUserNameMale = tvUserNameMale;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceAnnounceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceAnnounceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Adding the
    // view is left to the flag check below, and the inflated view, not the parent, is then bound.
    View root = inflater.inflate(R.layout.view_voice_announce_item, parent, false);
    if (attachToParent) {
      // Reached only when the flag is true; a null parent here throws from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceAnnounceItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run top to bottom, and id always holds the id being searched. With anchorInfoLayout
    // and title_view both missing, the exception names anchorInfoLayout, because the search stops
    // there.
    missingId: {
      id = R.id.anchorInfoLayout;
      // A child found under this id but of a class other than the local's type fails the generic
      // cast with ClassCastException, not with the missing-view error.
      LinearLayout anchorInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorInfoLayout == null) {
        break missingId;
      }

      id = R.id.anchorName;
      TextView anchorName = ViewBindings.findChildViewById(rootView, id);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.avatarAnchor;
      ImageView avatarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (avatarAnchor == null) {
        break missingId;
      }

      id = R.id.cv_announce_avatar1;
      ImageView cvAnnounceAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (cvAnnounceAvatar1 == null) {
        break missingId;
      }

      id = R.id.cv_announce_avatar2;
      ImageView cvAnnounceAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (cvAnnounceAvatar2 == null) {
        break missingId;
      }

      id = R.id.femaleInfoLayout;
      LinearLayout femaleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleInfoLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The id and the field name differ. Renaming the layout id means changing this lookup, not
      // anything named after the field.
      id = R.id.iv_voice_room_announce;
      ImageView ivLantaRenAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (ivLantaRenAnnounce == null) {
        break missingId;
      }

      id = R.id.maleInfoLayout;
      LinearLayout maleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (maleInfoLayout == null) {
        break missingId;
      }

      id = R.id.space_avatar;
      // The Space is required like every other child; if it is missing, binding stops even though
      // the rest of the layout is intact.
      Space spaceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (spaceAvatar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_userName_female;
      TextView tvUserNameFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameFemale == null) {
        break missingId;
      }

      id = R.id.tv_userName_male;
      TextView tvUserNameMale = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameMale == null) {
        break missingId;
      }

      // The cast makes a FrameLayout root a requirement; a different root class throws
      // ClassCastException after all children were found.
      return new ViewVoiceAnnounceItemBinding((FrameLayout) rootView, anchorInfoLayout, anchorName,
          avatarAnchor, cvAnnounceAvatar1, cvAnnounceAvatar2, femaleInfoLayout, infoLayout,
          ivLantaRenAnnounce, maleInfoLayout, spaceAvatar, titleView, tvUserNameFemale,
          tvUserNameMale);
    }
    // The message carries the full package:type/entry resource name of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
