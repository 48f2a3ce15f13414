/*
 * Binds the item_announce_cp_home layout to typed view references. The root is a ConstraintLayout
 * with fourteen required children. inflate turns the layout resource into a view tree, and bind
 * walks that tree to find each child. Each child is resolved once, when bind runs, and kept in a
 * final field, so callers read it directly instead of searching by ID each time. Both inflate
 * overloads end in bind, so a freshly inflated view and an existing one pass the same checks. A
 * missing child or a root of another type makes bind throw instead of returning a partial object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemAnnounceCpHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is held privately and exposed only through getRoot, which
   * narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView femaleAvatarIv;

  @NonNull
  public final TextView femaleNameTv;

  @NonNull
  public final TextView homeNameTv;

  @NonNull
  public final TextView homeNumTv;

  @NonNull
  public final ImageView loveIv;

  @NonNull
  public final ImageView maleAvatarIv;

  @NonNull
  public final TextView maleNameTv;

  @NonNull
  public final ImageView onMicAvatar1;

  @NonNull
  public final ImageView onMicAvatar2;

  @NonNull
  public final ImageView onMicAvatar3;

  @NonNull
  public final LinearLayout onMicInfoLayout;

  @NonNull
  public final TextView onMicNum;

  @NonNull
  public final ConstraintLayout titleCl;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null. Arguments arrive in the order the fields are declared.
   */
  private ItemAnnounceCpHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull ImageView femaleAvatarIv, @NonNull TextView femaleNameTv,
      @NonNull TextView homeNameTv, @NonNull TextView homeNumTv, @NonNull ImageView loveIv,
      @NonNull ImageView maleAvatarIv, @NonNull TextView maleNameTv,
      @NonNull ImageView onMicAvatar1, @NonNull ImageView onMicAvatar2,
      @NonNull ImageView onMicAvatar3, @NonNull LinearLayout onMicInfoLayout,
      @NonNull TextView onMicNum, @NonNull ConstraintLayout titleCl) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.femaleAvatarIv = femaleAvatarIv;
    this.femaleNameTv = femaleNameTv;
    this.homeNameTv = homeNameTv;
    this.homeNumTv = homeNumTv;
    this.loveIv = loveIv;
    this.maleAvatarIv = maleAvatarIv;
    this.maleNameTv = maleNameTv;
    this.onMicAvatar1 = onMicAvatar1;
    this.onMicAvatar2 = onMicAvatar2;
    this.onMicAvatar3 = onMicAvatar3;
    this.onMicInfoLayout = onMicInfoLayout;
    this.onMicNum = onMicNum;
    this.titleCl = titleCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent. It delegates with a null parent and
   * attachToParent false, so the root's layout attributes are not turned into layout params.
   */
  @NonNull
  public static ItemAnnounceCpHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnounceCpHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root, but attachment
    // is left false here and done by the explicit addView below. This makes inflate return the
    // layout's own root in both cases.
    View root = inflater.inflate(R.layout.item_announce_cp_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child is reported only once the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemAnnounceCpHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // id always holds the last ID tried, so it names the first missing view. For example, if
    // love_iv is absent, the five lookups before it succeed, the block exits with id set to
    // R.id.love_iv, and later views are never searched.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.female_avatar_iv;
      ImageView femaleAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (femaleAvatarIv == null) {
        break missingId;
      }

      id = R.id.female_name_tv;
      TextView femaleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (femaleNameTv == null) {
        break missingId;
      }

      id = R.id.home_name_tv;
      TextView homeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (homeNameTv == null) {
        break missingId;
      }

      id = R.id.home_num_tv;
      TextView homeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (homeNumTv == null) {
        break missingId;
      }

      id = R.id.love_iv;
      ImageView loveIv = ViewBindings.findChildViewById(rootView, id);
      if (loveIv == null) {
        break missingId;
      }

      id = R.id.male_avatar_iv;
      ImageView maleAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (maleAvatarIv == null) {
        break missingId;
      }

      id = R.id.male_name_tv;
      TextView maleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (maleNameTv == null) {
        break missingId;
      }

      id = R.id.on_mic_avatar_1;
      ImageView onMicAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (onMicAvatar1 == null) {
        break missingId;
      }

      id = R.id.on_mic_avatar_2;
      ImageView onMicAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (onMicAvatar2 == null) {
        break missingId;
      }

      id = R.id.on_mic_avatar_3;
      ImageView onMicAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (onMicAvatar3 == null) {
        break missingId;
      }

      id = R.id.on_mic_info_layout;
      LinearLayout onMicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (onMicInfoLayout == null) {
        break missingId;
      }

      id = R.id.on_mic_num;
      TextView onMicNum = ViewBindings.findChildViewById(rootView, id);
      if (onMicNum == null) {
        break missingId;
      }

      id = R.id.title_cl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view message.
      return new ItemAnnounceCpHomeBinding((ConstraintLayout) rootView, bgIv, femaleAvatarIv,
          femaleNameTv, homeNameTv, homeNumTv, loveIv, maleAvatarIv, maleNameTv, onMicAvatar1,
          onMicAvatar2, onMicAvatar3, onMicInfoLayout, onMicNum, titleCl);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // view's ID rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
