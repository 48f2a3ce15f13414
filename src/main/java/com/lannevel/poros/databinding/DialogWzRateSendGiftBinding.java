/*
 * Binds a gift image, an info text and two text buttons, right and left, of the
 * dialog_wz_rate_send_gift layout to final fields next to a LinearLayout root. Each inflate
 * overload ends in bind, and bind builds the binding only after all four children are found. When
 * a child is absent, bind throws a NullPointerException that names the first absent id.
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

public final class DialogWzRateSendGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvInfo;

  /**
   * btnRight is declared and looked up before btnLeft. Check the argument order when the
   * constructor call changes, since both are TextViews and a swap would still compile.
   */
  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView btnLeft;

  private DialogWzRateSendGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGiftIcon,
      @NonNull TextView tvInfo, @NonNull TextView btnRight, @NonNull TextView btnLeft) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.tvInfo = tvInfo;
    this.btnRight = btnRight;
    this.btnLeft = btnLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWzRateSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWzRateSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_wz_rate_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWzRateSendGiftBinding bind(@NonNull View rootView) {
    int id;
    // Checks go iv_gift_icon, tv_info, btn_right, btn_left. The first null in that order decides
    // the id named in the exception.
    missingId: {
      // This id is shared with DialogWzRateBinding. The lookup only searches under this binding's
      // root, so each binding gets its own view.
      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException for any other root type.
      return new DialogWzRateSendGiftBinding((LinearLayout) rootView, ivGiftIcon, tvInfo, btnRight,
          btnLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
