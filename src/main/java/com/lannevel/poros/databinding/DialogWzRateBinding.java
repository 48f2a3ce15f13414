/*
 * Binds nine views of the dialog_wz_rate layout, two avatar images, a title, a description, a gift
 * image, three text choices and a close image, to final fields under a LinearLayout root. Both
 * inflate overloads inflate and hand the tree to bind. bind is the single place the private
 * constructor is called, and it calls it only after all nine lookups succeed. Callers therefore
 * never see a partly bound dialog, only a complete binding or an exception.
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

public final class DialogWzRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView btnGreat;

  @NonNull
  public final TextView btnGood;

  @NonNull
  public final TextView btnAverage;

  @NonNull
  public final ImageView btnClose;

  /**
   * The parameters follow the same order as the lookups in bind. A caller inside this class must
   * keep that order, since several adjacent parameters share a type and a swap would still
   * compile.
   */
  private DialogWzRateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarLeft,
      @NonNull ImageView ivAvatarRight, @NonNull TextView tvTitle, @NonNull TextView tvDesc,
      @NonNull ImageView ivGiftIcon, @NonNull TextView btnGreat, @NonNull TextView btnGood,
      @NonNull TextView btnAverage, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.ivGiftIcon = ivGiftIcon;
    this.btnGreat = btnGreat;
    this.btnGood = btnGood;
    this.btnAverage = btnAverage;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWzRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWzRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, so the parent contributes layout params
    // only. Attaching happens through addView, which throws NullPointerException for a null
    // parent.
    View root = inflater.inflate(R.layout.dialog_wz_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWzRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar_left;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      // R.id.tv_title is also looked up by DialogWinterDressBubblGetBinding. Each bind searches
      // only under its own rootView, so the shared id does not mix views between dialogs.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The same R.id.iv_gift_icon is resolved in DialogWzRateSendGiftBinding. Again the lookup is
      // limited to this root, so the two bindings hold different views.
      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.btn_great;
      TextView btnGreat = ViewBindings.findChildViewById(rootView, id);
      if (btnGreat == null) {
        break missingId;
      }

      id = R.id.btn_good;
      TextView btnGood = ViewBindings.findChildViewById(rootView, id);
      if (btnGood == null) {
        break missingId;
      }

      id = R.id.btn_average;
      TextView btnAverage = ViewBindings.findChildViewById(rootView, id);
      if (btnAverage == null) {
        break missingId;
      }

      // Typed as ImageView, unlike the three text choices above. The view at btn_close must be an
      // ImageView or the assignment throws ClassCastException.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The root cast then requires a
      // LinearLayout.
      return new DialogWzRateBinding((LinearLayout) rootView, ivAvatarLeft, ivAvatarRight, tvTitle,
          tvDesc, ivGiftIcon, btnGreat, btnGood, btnAverage, btnClose);
    }
    // For example, if only btn_good is absent, the first six checks pass, id is R.id.btn_good at
    // the break, btn_average and btn_close are never checked, and the message ends with the name
    // of btn_good.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
