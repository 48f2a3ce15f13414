/*
 * Binds the 17 required children of the activity_apply_leader layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout without letting the inflater attach
 * it, optionally add it to the parent, then call bind. bind looks up each id in field order and
 * builds the binding only if all are present; otherwise it throws an exception naming the first
 * missing id. The public fields are final and non-null once an instance exists.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.widgets.CustomSpinner;

/**
 * Instances come only from bind through the private constructor, so every field below refers to a
 * view found under the bound root.
 */
public final class ActivityApplyLeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the bg_content id passes the lookup.
   */
  @NonNull
  public final View bgContent;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Typed as the app's CustomSpinner. If the game_spinner view is another class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CustomSpinner gameSpinner;

  @NonNull
  public final ImageView gameSpinnerArrow;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgGameAdd;

  @NonNull
  public final ImageView imgGamePic;

  @NonNull
  public final ImageView imgGender;

  /**
   * Typed as CardView, so the layout_bottom element must be a CardView or a subclass.
   */
  @NonNull
  public final CardView layoutBottom;

  /**
   * Typed as the app's CustomHeader, with the same type requirement on layout_header as the other
   * custom views.
   */
  @NonNull
  public final CustomHeader layoutHeader;

  @NonNull
  public final TextView textGameCenter;

  @NonNull
  public final TextView textGameCenterTips;

  @NonNull
  public final TextView textGameLevel;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textMicTime;

  @NonNull
  public final TextView textMicTimeValue;

  @NonNull
  public final TextView textName;

  /**
   * Only stores its arguments. Many adjacent parameters are TextView or ImageView, so the call in
   * bind must keep this exact order, since a swap would compile and silently bind the wrong views.
   */
  private ActivityApplyLeaderBinding(@NonNull RelativeLayout rootView, @NonNull View bgContent,
      @NonNull TextView btnSubmit, @NonNull CustomSpinner gameSpinner,
      @NonNull ImageView gameSpinnerArrow, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgGameAdd, @NonNull ImageView imgGamePic, @NonNull ImageView imgGender,
      @NonNull CardView layoutBottom, @NonNull CustomHeader layoutHeader,
      @NonNull TextView textGameCenter, @NonNull TextView textGameCenterTips,
      @NonNull TextView textGameLevel, @NonNull TextView textId, @NonNull TextView textMicTime,
      @NonNull TextView textMicTimeValue, @NonNull TextView textName) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.btnSubmit = btnSubmit;
    this.gameSpinner = gameSpinner;
    this.gameSpinnerArrow = gameSpinnerArrow;
    this.imgAvatar = imgAvatar;
    this.imgGameAdd = imgGameAdd;
    this.imgGamePic = imgGamePic;
    this.imgGender = imgGender;
    this.layoutBottom = layoutBottom;
    this.layoutHeader = layoutHeader;
    this.textGameCenter = textGameCenter;
    this.textGameCenterTips = textGameCenterTips;
    this.textGameLevel = textGameLevel;
    this.textId = textId;
    this.textMicTime = textMicTime;
    this.textMicTimeValue = textMicTimeValue;
    this.textName = textName;
  }

  /**
   * Returns the RelativeLayout root given to bind. It is typed more narrowly than ViewBinding's
   * View return type, which Java allows for overrides.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation: the root's XML layout_* attributes are not turned into LayoutParams, and
   * the view is returned detached.
   */
  @NonNull
  public static ActivityApplyLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even with a parent; attaching is done by addView below so that
    // bind always receives the inflated root itself. With attachToParent true and parent null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_apply_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, otherwise the cast at construction throws
   * ClassCastException, but only after all 17 lookups have succeeded.
   */
  @NonNull
  public static ActivityApplyLeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. For example, if img_avatar and text_name
    // are both absent, id is R.id.img_avatar when the break happens, and text_name is never looked
    // up.
    missingId: {
      id = R.id.bg_content;
      View bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.game_spinner;
      CustomSpinner gameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (gameSpinner == null) {
        break missingId;
      }

      id = R.id.game_spinner_arrow;
      ImageView gameSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (gameSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_game_add;
      ImageView imgGameAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgGameAdd == null) {
        break missingId;
      }

      id = R.id.img_game_pic;
      ImageView imgGamePic = ViewBindings.findChildViewById(rootView, id);
      if (imgGamePic == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      CardView layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_header;
      CustomHeader layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.text_game_center;
      TextView textGameCenter = ViewBindings.findChildViewById(rootView, id);
      if (textGameCenter == null) {
        break missingId;
      }

      id = R.id.text_game_center_tips;
      TextView textGameCenterTips = ViewBindings.findChildViewById(rootView, id);
      if (textGameCenterTips == null) {
        break missingId;
      }

      id = R.id.text_game_level;
      TextView textGameLevel = ViewBindings.findChildViewById(rootView, id);
      if (textGameLevel == null) {
        break missingId;
      }

      id = R.id.text_id;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.text_mic_time;
      TextView textMicTime = ViewBindings.findChildViewById(rootView, id);
      if (textMicTime == null) {
        break missingId;
      }

      id = R.id.text_mic_time_value;
      TextView textMicTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (textMicTimeValue == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when every one of the 17 lookups returned a non-null view.
      return new ActivityApplyLeaderBinding((RelativeLayout) rootView, bgContent, btnSubmit,
          gameSpinner, gameSpinnerArrow, imgAvatar, imgGameAdd, imgGamePic, imgGender, layoutBottom,
          layoutHeader, textGameCenter, textGameCenterTips, textGameLevel, textId, textMicTime,
          textMicTimeValue, textName);
    }
    // Converts the failing numeric id into its full resource name, which includes package, type
    // and entry, so the thrown message identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
