/*
 * Binds the dialog_family_lottery_result_template layout. Under a LinearLayout root it holds an
 * ImageView iv_close, a Banner header_banner from the com.youth.banner library, a TextView
 * user_name, an ImageView girl_avatar_view1 and a TextView add_coin_view. The inflate overloads
 * inflate the layout, optionally attach it, and hand the root to bind. bind looks the five
 * children up in that order and builds the binding only when all are present; otherwise it throws
 * with the resource name of the first missing one.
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
import com.youth.banner.Banner;

public final class DialogFamilyLotteryResultTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared with the Banner class, so the view at header_banner must be a Banner or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final Banner headerBanner;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView girlAvatarView1;

  @NonNull
  public final TextView addCoinView;

  private DialogFamilyLotteryResultTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull Banner headerBanner, @NonNull TextView userName,
      @NonNull ImageView girlAvatarView1, @NonNull TextView addCoinView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.headerBanner = headerBanner;
    this.userName = userName;
    this.girlAvatarView1 = girlAvatarView1;
    this.addCoinView = addCoinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyLotteryResultTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyLotteryResultTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout params here. Attaching is done separately, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_family_lottery_result_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyLotteryResultTemplateBinding bind(@NonNull View rootView) {
    int id;
    // With user_name and add_coin_view both absent, the block is left at user_name, and the
    // message reports that ID in its full package:id/user_name form.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.header_banner;
      Banner headerBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerBanner == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.girl_avatar_view1;
      ImageView girlAvatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (girlAvatarView1 == null) {
        break missingId;
      }

      id = R.id.add_coin_view;
      TextView addCoinView = ViewBindings.findChildViewById(rootView, id);
      if (addCoinView == null) {
        break missingId;
      }

      return new DialogFamilyLotteryResultTemplateBinding((LinearLayout) rootView, ivClose,
          headerBanner, userName, girlAvatarView1, addCoinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
