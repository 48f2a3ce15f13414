/*
 * Binds the live_chat_session_item layout, a ConstraintLayout root holding seven children: three
 * ImageViews, three TextViews and one plain View. The short inflate calls the long one with no
 * parent. The long one inflates without attaching, adds the root to parent on request, then runs
 * bind. bind fetches each child by id in field order and builds the binding only after every one
 * is found; otherwise it throws a NullPointerException with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LiveChatSessionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView badgeGroup;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvFamilyGroup;

  private LiveChatSessionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarIv, @NonNull TextView badge, @NonNull ImageView badgeGroup,
      @NonNull View bg, @NonNull ImageView statusIv, @NonNull TextView tvFamily,
      @NonNull TextView tvFamilyGroup) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.badge = badge;
    this.badgeGroup = badgeGroup;
    this.bg = bg;
    this.statusIv = statusIv;
    this.tvFamily = tvFamily;
    this.tvFamilyGroup = tvFamilyGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_chat_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatSessionItemBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id first. For example, with avatar_iv and badge found but badge_group
    // missing, the break leaves id at badge_group and the remaining four lookups are skipped.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badge_group;
      ImageView badgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (badgeGroup == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // This id is spelled statusIv rather than in the underscored form of the others. The layout
      // must declare it exactly that way, or the lookup returns null.
      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.tv_family;
      TextView tvFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tv_family_group;
      TextView tvFamilyGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyGroup == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new LiveChatSessionItemBinding((ConstraintLayout) rootView, avatarIv, badge,
          badgeGroup, bg, statusIv, tvFamily, tvFamilyGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
