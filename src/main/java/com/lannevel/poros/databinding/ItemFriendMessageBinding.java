/*
 * Binds item_friend_message, a ConstraintLayout row whose binding exposes twenty-one public view
 * fields. bind looks up twenty of them by id in a fixed order and takes rlContent from the root
 * itself, so it and getRoot return the same object. The first id that cannot be found ends the
 * labeled block and leads to a NullPointerException naming it; only when every lookup succeeds is
 * the constructor called, so callers never see a partly filled binding. The field types, including
 * a Group, a plain View and two custom widgets, fix which view classes the layout may use for each
 * id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.GradientTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemFriendMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guardAngelTag;

  @NonNull
  public final TextView h5Tag;

  /**
   * Typed as SVGAImageView, so the ivAnim view in the layout must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SVGAImageView ivAnim;

  @NonNull
  public final ImageView ivCommonCity;

  @NonNull
  public final ImageView ivCpTag;

  @NonNull
  public final ImageView ivFriendIcon;

  @NonNull
  public final ImageView ivOnlineState;

  @NonNull
  public final ImageView ivVoiceState;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to the views it
   * references, so toggling it shows or hides several row views together.
   */
  @NonNull
  public final Group liveStatusGp;

  @NonNull
  public final LinearLayout llCity;

  /**
   * Typed only as View, so any view class with this id passes the lookup, and callers need a cast
   * to reach anything beyond View methods.
   */
  @NonNull
  public final View llFriendLive;

  /**
   * Not a child: this is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final TextView tvCityHint;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvFriendContent;

  @NonNull
  public final GradientTextView tvFriendName;

  @NonNull
  public final TextView tvFriendStatus;

  @NonNull
  public final TextView tvMatchLabel;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageUnreadCount;

  @NonNull
  public final TextView tvRelation;

  /**
   * Being private, it is reached only through bind, which has already rejected every null before
   * calling it.
   */
  private ItemFriendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guardAngelTag, @NonNull TextView h5Tag, @NonNull SVGAImageView ivAnim,
      @NonNull ImageView ivCommonCity, @NonNull ImageView ivCpTag, @NonNull ImageView ivFriendIcon,
      @NonNull ImageView ivOnlineState, @NonNull ImageView ivVoiceState,
      @NonNull Group liveStatusGp, @NonNull LinearLayout llCity, @NonNull View llFriendLive,
      @NonNull ConstraintLayout rlContent, @NonNull TextView tvCityHint,
      @NonNull TextView tvCityName, @NonNull TextView tvFriendContent,
      @NonNull GradientTextView tvFriendName, @NonNull TextView tvFriendStatus,
      @NonNull TextView tvMatchLabel, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageUnreadCount, @NonNull TextView tvRelation) {
    this.rootView = rootView;
    this.guardAngelTag = guardAngelTag;
    this.h5Tag = h5Tag;
    this.ivAnim = ivAnim;
    this.ivCommonCity = ivCommonCity;
    this.ivCpTag = ivCpTag;
    this.ivFriendIcon = ivFriendIcon;
    this.ivOnlineState = ivOnlineState;
    this.ivVoiceState = ivVoiceState;
    this.liveStatusGp = liveStatusGp;
    this.llCity = llCity;
    this.llFriendLive = llFriendLive;
    this.rlContent = rlContent;
    this.tvCityHint = tvCityHint;
    this.tvCityName = tvCityName;
    this.tvFriendContent = tvFriendContent;
    this.tvFriendName = tvFriendName;
    this.tvFriendStatus = tvFriendStatus;
    this.tvMatchLabel = tvMatchLabel;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageUnreadCount = tvMessageUnreadCount;
    this.tvRelation = tvRelation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout params even though false stops the inflater from
    // adding it; attaching is done explicitly next.
    View root = inflater.inflate(R.layout.item_friend_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order here sets which id is named when several are missing; with both h5_tag and
      // tv_relation absent, the break occurs at h5_tag, so the message names h5_tag.
      id = R.id.guard_angel_tag;
      ImageView guardAngelTag = ViewBindings.findChildViewById(rootView, id);
      if (guardAngelTag == null) {
        break missingId;
      }

      id = R.id.h5_tag;
      TextView h5Tag = ViewBindings.findChildViewById(rootView, id);
      if (h5Tag == null) {
        break missingId;
      }

      id = R.id.ivAnim;
      SVGAImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_common_city;
      ImageView ivCommonCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonCity == null) {
        break missingId;
      }

      id = R.id.iv_cp_tag;
      ImageView ivCpTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCpTag == null) {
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

      id = R.id.iv_voice_state;
      ImageView ivVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceState == null) {
        break missingId;
      }

      // Group is a View subclass, so it is found by id like any other child.
      id = R.id.live_status_gp;
      Group liveStatusGp = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusGp == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_friend_live;
      View llFriendLive = ViewBindings.findChildViewById(rootView, id);
      if (llFriendLive == null) {
        break missingId;
      }

      // rl_content is not searched for: the root is cast directly, so a root of another type
      // throws ClassCastException here, before tv_city_hint and the remaining ids are checked and
      // without reaching the missing-id message.
      ConstraintLayout rlContent = (ConstraintLayout) rootView;

      id = R.id.tv_city_hint;
      TextView tvCityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCityHint == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_friend_content;
      TextView tvFriendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendContent == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      // The assignment casts to GradientTextView, so tv_friend_name must be declared as that class
      // or a subclass.
      GradientTextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_friend_status;
      TextView tvFriendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendStatus == null) {
        break missingId;
      }

      id = R.id.tv_match_label;
      TextView tvMatchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchLabel == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_unread_count;
      TextView tvMessageUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      // rootView fills both the private root and, through rlContent, a public field, so the two
      // always refer to one object.
      return new ItemFriendMessageBinding((ConstraintLayout) rootView, guardAngelTag, h5Tag, ivAnim,
          ivCommonCity, ivCpTag, ivFriendIcon, ivOnlineState, ivVoiceState, liveStatusGp, llCity,
          llFriendLive, rlContent, tvCityHint, tvCityName, tvFriendContent, tvFriendName,
          tvFriendStatus, tvMatchLabel, tvMessageTime, tvMessageUnreadCount, tvRelation);
    }
    // For example, a layout lacking tv_relation yields "Missing required view with ID:
    // com.lannevel.poros:id/tv_relation", but only if all earlier ids were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
