/*
 * Binds a ConstraintLayout-rooted layout that holds text views, images, nested layouts, a Lottie
 * animation view, a libpag image view and a custom GradientTextView. bind looks up twenty child
 * views by ID in the order the fields are declared, then calls the private constructor, which
 * stores them with the root. Callers get a binding from inflate or bind and reach the views
 * through the public fields. The constructor runs only after all twenty checks pass, so no field
 * is null. A single missing ID, or a view of the wrong class, makes bind throw before any binding
 * exists.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.GradientTextView;

import org.libpag.PAGImageView;

public final class LayoutLiveMoreVoiceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBtContainer;

  @NonNull
  public final TextView cpBtnView;

  @NonNull
  public final ImageView cpIcon;

  @NonNull
  public final ImageView cpUserIcon;

  /**
   * A nested ConstraintLayout below the root; it is a separate view from rootView and is found by
   * ID like the others.
   */
  @NonNull
  public final ConstraintLayout flVoiceAvatar;

  @NonNull
  public final ImageView imgUnbindPhone;

  /**
   * Typed as TextView, not ImageView, so text calls work on it and image calls do not.
   */
  @NonNull
  public final TextView imgUnbindPhoneTip;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ImageView ivVoiceAvatar;

  /**
   * Holds the Lottie view as found; the binding starts, stops and configures no animation.
   */
  @NonNull
  public final LottieAnimationView lavVoiceAvatar;

  @NonNull
  public final LinearLayout llGiftNum;

  @NonNull
  public final LinearLayout llNameAndNum;

  @NonNull
  public final ImageView networkIconView;

  /**
   * libpag's image view, held as-is; loading or playing content on it is up to the caller.
   */
  @NonNull
  public final PAGImageView pagImageHead;

  @NonNull
  public final AppCompatTextView tvAddOrPrivate;

  @NonNull
  public final TextView tvGiftValue;

  @NonNull
  public final TextView tvOpenFloat;

  @NonNull
  public final TextView tvOpenMic;

  /**
   * GradientTextView comes from another package, and the layout must declare that class at
   * tv_user_name or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GradientTextView tvUserName;

  private LayoutLiveMoreVoiceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBtContainer, @NonNull TextView cpBtnView,
      @NonNull ImageView cpIcon, @NonNull ImageView cpUserIcon,
      @NonNull ConstraintLayout flVoiceAvatar, @NonNull ImageView imgUnbindPhone,
      @NonNull TextView imgUnbindPhoneTip, @NonNull ImageView ivMedal,
      @NonNull ImageView ivUserIcon, @NonNull ImageView ivVoiceAvatar,
      @NonNull LottieAnimationView lavVoiceAvatar, @NonNull LinearLayout llGiftNum,
      @NonNull LinearLayout llNameAndNum, @NonNull ImageView networkIconView,
      @NonNull PAGImageView pagImageHead, @NonNull AppCompatTextView tvAddOrPrivate,
      @NonNull TextView tvGiftValue, @NonNull TextView tvOpenFloat, @NonNull TextView tvOpenMic,
      @NonNull GradientTextView tvUserName) {
    this.rootView = rootView;
    this.bottomBtContainer = bottomBtContainer;
    this.cpBtnView = cpBtnView;
    this.cpIcon = cpIcon;
    this.cpUserIcon = cpUserIcon;
    this.flVoiceAvatar = flVoiceAvatar;
    this.imgUnbindPhone = imgUnbindPhone;
    this.imgUnbindPhoneTip = imgUnbindPhoneTip;
    this.ivMedal = ivMedal;
    this.ivUserIcon = ivUserIcon;
    this.ivVoiceAvatar = ivVoiceAvatar;
    this.lavVoiceAvatar = lavVoiceAvatar;
    this.llGiftNum = llGiftNum;
    this.llNameAndNum = llNameAndNum;
    this.networkIconView = networkIconView;
    this.pagImageHead = pagImageHead;
    this.tvAddOrPrivate = tvAddOrPrivate;
    this.tvGiftValue = tvGiftValue;
    this.tvOpenFloat = tvOpenFloat;
    this.tvOpenMic = tvOpenMic;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMoreVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMoreVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the result is the layout's own root; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_live_more_voice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMoreVoiceViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twenty lookups run in field order. For example, if only tvOpenMic is missing, the first
    // eighteen succeed and id becomes R.id.tvOpenMic. The break then skips the tv_user_name
    // lookup, and the exception names tvOpenMic.
    missingId: {
      id = R.id.bottomBtContainer;
      LinearLayout bottomBtContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtContainer == null) {
        break missingId;
      }

      id = R.id.cpBtnView;
      TextView cpBtnView = ViewBindings.findChildViewById(rootView, id);
      if (cpBtnView == null) {
        break missingId;
      }

      id = R.id.cpIcon;
      ImageView cpIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpIcon == null) {
        break missingId;
      }

      id = R.id.cpUserIcon;
      ImageView cpUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpUserIcon == null) {
        break missingId;
      }

      id = R.id.fl_voice_avatar;
      ConstraintLayout flVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.img_unbind_phone;
      ImageView imgUnbindPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgUnbindPhone == null) {
        break missingId;
      }

      id = R.id.img_unbind_phone_tip;
      TextView imgUnbindPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (imgUnbindPhoneTip == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_voice_avatar;
      ImageView ivVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.lav_voice_avatar;
      // As with every lookup here, the generic result is cast to the declared type on assignment.
      // A view of another class under lav_voice_avatar therefore throws ClassCastException instead
      // of breaking to the error path.
      LottieAnimationView lavVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lavVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.ll_gift_num;
      LinearLayout llGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (llGiftNum == null) {
        break missingId;
      }

      id = R.id.ll_name_and_num;
      LinearLayout llNameAndNum = ViewBindings.findChildViewById(rootView, id);
      if (llNameAndNum == null) {
        break missingId;
      }

      id = R.id.networkIconView;
      ImageView networkIconView = ViewBindings.findChildViewById(rootView, id);
      if (networkIconView == null) {
        break missingId;
      }

      id = R.id.pag_image_head;
      PAGImageView pagImageHead = ViewBindings.findChildViewById(rootView, id);
      if (pagImageHead == null) {
        break missingId;
      }

      id = R.id.tv_add_or_private;
      AppCompatTextView tvAddOrPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrPrivate == null) {
        break missingId;
      }

      id = R.id.tv_gift_value;
      TextView tvGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftValue == null) {
        break missingId;
      }

      id = R.id.tvOpenFloat;
      TextView tvOpenFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFloat == null) {
        break missingId;
      }

      id = R.id.tvOpenMic;
      TextView tvOpenMic = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMic == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      GradientTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all twenty views are found, and the root must be a ConstraintLayout for
      // this cast to succeed.
      return new LayoutLiveMoreVoiceViewBinding((ConstraintLayout) rootView, bottomBtContainer,
          cpBtnView, cpIcon, cpUserIcon, flVoiceAvatar, imgUnbindPhone, imgUnbindPhoneTip, ivMedal,
          ivUserIcon, ivVoiceAvatar, lavVoiceAvatar, llGiftNum, llNameAndNum, networkIconView,
          pagImageHead, tvAddOrPrivate, tvGiftValue, tvOpenFloat, tvOpenMic, tvUserName);
    }
    // The message is built from a single id, so it reports only the first missing view even if
    // later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
