/*
 * Binds the item_family_game_channel_game_result_view layout: a FrameLayout root holding an
 * ImageView, a ConstraintLayout and a TextView. Both inflate overloads lead to bind. bind resolves
 * the three children in order and constructs the binding, or throws a NullPointerException naming
 * the first missing id. Callers then work through the typed fields and getRoot.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemFamilyGameChannelGameResultViewBinding implements ViewBinding {
  /**
   * The FrameLayout root stays private and is returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final TextView contentTv;

  private ItemFamilyGameChannelGameResultViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarIv, @NonNull ConstraintLayout contentCl,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contentCl = contentCl;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyGameChannelGameResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the FrameLayout root gets no LayoutParams at this point. Whoever adds it
    // to a container provides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyGameChannelGameResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate so that bind receives the inflated FrameLayout. If attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_family_game_channel_game_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyGameChannelGameResultViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    // Checks avatar_iv, content_cl, then content_tv. The block is left at the first null, with id
    // naming that view.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      // The content_tv id also appears in ItemFamilyChatChannelGameViewBinding. Because the lookup
      // searches only under this rootView, each layout resolves its own view.
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // All three children exist here. The cast needs the root to be a FrameLayout.
      return new ItemFamilyGameChannelGameResultViewBinding((FrameLayout) rootView, avatarIv,
          contentCl, contentTv);
    }
    // With avatar_iv present and content_cl missing, id equals R.id.content_cl. The exception
    // message then names content_cl, and content_tv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
