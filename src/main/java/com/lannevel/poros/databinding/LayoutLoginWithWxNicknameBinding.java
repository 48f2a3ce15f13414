/*
 * Binds a login layout whose root holds six required child views, exposed as public final fields.
 * These are a qq and a wx login text view, the wechat_login container, and a wx nickname text view
 * between two bracket text views. inflate builds R.layout.layout_login_with_wx_nickname and hands
 * the root to bind. bind resolves the ids in a fixed order and throws for the first one it cannot
 * find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LayoutLoginWithWxNicknameBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView qqLogin;

  @NonNull
  public final ConstraintLayout wechatLogin;

  @NonNull
  public final TextView wxLogin;

  @NonNull
  public final TextView wxNickName;

  @NonNull
  public final TextView wxNickNameLeftBracket;

  @NonNull
  public final TextView wxNickNameRightBracket;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private LayoutLoginWithWxNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView qqLogin, @NonNull ConstraintLayout wechatLogin, @NonNull TextView wxLogin,
      @NonNull TextView wxNickName, @NonNull TextView wxNickNameLeftBracket,
      @NonNull TextView wxNickNameRightBracket) {
    this.rootView = rootView;
    this.qqLogin = qqLogin;
    this.wechatLogin = wechatLogin;
    this.wxLogin = wxLogin;
    this.wxNickName = wxNickName;
    this.wxNickNameLeftBracket = wxNickNameLeftBracket;
    this.wxNickNameRightBracket = wxNickNameRightBracket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginWithWxNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its XML layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginWithWxNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be built for it; attach is false, and
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.layout_login_with_wx_nickname, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginWithWxNicknameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and only the first miss is reported; if both qq_login and
    // wx_nick_name are absent, the message names qq_login alone.
    missingId: {
      id = R.id.qq_login;
      TextView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      ConstraintLayout wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      id = R.id.wx_login;
      TextView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      id = R.id.wx_nick_name;
      TextView wxNickName = ViewBindings.findChildViewById(rootView, id);
      if (wxNickName == null) {
        break missingId;
      }

      id = R.id.wx_nick_name_left_bracket;
      TextView wxNickNameLeftBracket = ViewBindings.findChildViewById(rootView, id);
      if (wxNickNameLeftBracket == null) {
        break missingId;
      }

      id = R.id.wx_nick_name_right_bracket;
      TextView wxNickNameRightBracket = ViewBindings.findChildViewById(rootView, id);
      if (wxNickNameRightBracket == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all the child
      // lookups have passed.
      return new LayoutLoginWithWxNicknameBinding((ConstraintLayout) rootView, qqLogin, wechatLogin,
          wxLogin, wxNickName, wxNickNameLeftBracket, wxNickNameRightBracket);
    }
    // id still holds the value set just before the failed lookup; for a missing
    // wx_nick_name_right_bracket, getResourceName turns it into its
    // package:id/wx_nick_name_right_bracket name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
