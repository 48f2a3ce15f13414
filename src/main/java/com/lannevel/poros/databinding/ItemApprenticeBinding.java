/*
 * Binds the item_apprentice layout: a ConstraintLayout root holding an SVGA animation view, three
 * ImageViews, a Group, a generic View and three TextViews. The root is also exposed as the
 * rlContent field. inflate turns the layout resource into views and passes the root to bind. bind
 * resolves each child once into a final field and throws if any is missing. Callers then update
 * the row through these fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemApprenticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An SVGAImageView from the svgaplayer library, looked up the same way as the plain image views.
   */
  @NonNull
  public final SVGAImageView ivAnim;

  @NonNull
  public final ImageView ivFriendIcon;

  @NonNull
  public final ImageView ivOnlineState;

  @NonNull
  public final ImageView ivRedPack;

  /**
   * A ConstraintLayout Group; setting its visibility applies to each view it references.
   */
  @NonNull
  public final Group liveStatusGp;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View llFriendLive;

  /**
   * The root itself, not a child; it refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final TextView tvFriendContent;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvFriendStatus;

  /**
   * Reached only from bind, after all nine ID lookups succeed.
   */
  private ItemApprenticeBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView ivAnim,
      @NonNull ImageView ivFriendIcon, @NonNull ImageView ivOnlineState,
      @NonNull ImageView ivRedPack, @NonNull Group liveStatusGp, @NonNull View llFriendLive,
      @NonNull ConstraintLayout rlContent, @NonNull TextView tvFriendContent,
      @NonNull TextView tvFriendName, @NonNull TextView tvFriendStatus) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.ivFriendIcon = ivFriendIcon;
    this.ivOnlineState = ivOnlineState;
    this.ivRedPack = ivRedPack;
    this.liveStatusGp = liveStatusGp;
    this.llFriendLive = llFriendLive;
    this.rlContent = rlContent;
    this.tvFriendContent = tvFriendContent;
    this.tvFriendName = tvFriendName;
    this.tvFriendStatus = tvFriendStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprenticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; otherwise the parent only shapes the
   * root's layout params.
   */
  @NonNull
  public static ItemApprenticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apprentice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprenticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Lookups follow field order and stop at the first miss. For example, if iv_red_pack is
    // absent, the three views before it are found, id is left at R.id.iv_red_pack, and the text
    // views are never searched.
    missingId: {
      id = R.id.iv_anim;
      SVGAImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_friend_icon;
      ImageView ivFriendIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendIcon == null) {
        break missingId;
      }

      id = R.id.iv_online_state;
      ImageView ivOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineState == null) {
        break missingId;
      }

      id = R.id.iv_red_pack;
      ImageView ivRedPack = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPack == null) {
        break missingId;
      }

      id = R.id.live_status_gp;
      Group liveStatusGp = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusGp == null) {
        break missingId;
      }

      id = R.id.ll_friend_live;
      View llFriendLive = ViewBindings.findChildViewById(rootView, id);
      if (llFriendLive == null) {
        break missingId;
      }

      // Cast without an ID lookup, since the content layout is the root. A root of another type
      // throws ClassCastException here, after the first six lookups.
      ConstraintLayout rlContent = (ConstraintLayout) rootView;

      id = R.id.tv_friend_content;
      TextView tvFriendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendContent == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_friend_status;
      TextView tvFriendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendStatus == null) {
        break missingId;
      }

      return new ItemApprenticeBinding((ConstraintLayout) rootView, ivAnim, ivFriendIcon,
          ivOnlineState, ivRedPack, liveStatusGp, llFriendLive, rlContent, tvFriendContent,
          tvFriendName, tvFriendStatus);
    }
    // Reports the ID held when the block was left, as a package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
