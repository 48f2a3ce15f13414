/*
 * Binds the dialog_voice_room_manager layout and exposes its LinearLayout root as final fields,
 * along with an announcement text, an announcement view, and an avatar and name for each of two
 * people. Every instance is built by bind, reached directly or from either inflate overload, and
 * only after all six child lookups succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogLantaRenManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnnounce;

  /**
   * Typed as plain View, so any view class carrying the g_announce ID satisfies the lookup.
   */
  @NonNull
  public final View gAnnounce;

  @NonNull
  public final ImageView ivMaleAvatar;

  @NonNull
  public final TextView tvMaleName;

  @NonNull
  public final ImageView ivFemaleAvatar;

  @NonNull
  public final TextView tvFemaleName;

  private DialogLantaRenManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnnounce,
      @NonNull View gAnnounce, @NonNull ImageView ivMaleAvatar, @NonNull TextView tvMaleName,
      @NonNull ImageView ivFemaleAvatar, @NonNull TextView tvFemaleName) {
    this.rootView = rootView;
    this.tvAnnounce = tvAnnounce;
    this.gAnnounce = gAnnounce;
    this.ivMaleAvatar = ivMaleAvatar;
    this.tvMaleName = tvMaleName;
    this.ivFemaleAvatar = ivFemaleAvatar;
    this.tvFemaleName = tvFemaleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLantaRenManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLantaRenManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached by the inflater, so layout params come
    // from parent while the return value stays the layout root. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_voice_room_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLantaRenManagerBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order, each first storing its ID in id, and the first null breaks out.
    // For example, with tv_announce and g_announce present but iv_male_avatar absent, id is
    // iv_male_avatar when the exception is built, and the remaining views are never looked up.
    missingId: {
      id = R.id.tv_announce;
      TextView tvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounce == null) {
        break missingId;
      }

      id = R.id.g_announce;
      View gAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (gAnnounce == null) {
        break missingId;
      }

      id = R.id.iv_male_avatar;
      ImageView ivMaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleAvatar == null) {
        break missingId;
      }

      id = R.id.tv_male_name;
      TextView tvMaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleName == null) {
        break missingId;
      }

      id = R.id.iv_female_avatar;
      ImageView ivFemaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleAvatar == null) {
        break missingId;
      }

      id = R.id.tv_female_name;
      TextView tvFemaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the bound tree is not a
      // LinearLayout.
      return new DialogLantaRenManagerBinding((LinearLayout) rootView, tvAnnounce, gAnnounce,
          ivMaleAvatar, tvMaleName, ivFemaleAvatar, tvFemaleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
