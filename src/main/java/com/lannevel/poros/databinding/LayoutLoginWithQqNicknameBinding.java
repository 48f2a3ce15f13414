/*
 * Binds a login layout whose root holds six required child views, which callers reach through
 * public final fields. The children are a qq and a wx login text view, the qq_login_layout
 * container, and a nickname text view with a bracket text view on each side. Both inflate methods
 * build R.layout.layout_login_with_qq_nickname and pass the root to bind. bind looks each child up
 * by id and stops at the first one that is absent.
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

public final class LayoutLoginWithQqNicknameBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; getRoot returns this same object
   * rather than a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView qqLogin;

  @NonNull
  public final ConstraintLayout qqLoginLayout;

  @NonNull
  public final TextView qqNickName;

  @NonNull
  public final TextView qqNickNameLeftBracket;

  @NonNull
  public final TextView qqNickNameRightBracket;

  @NonNull
  public final TextView wxLogin;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private LayoutLoginWithQqNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView qqLogin, @NonNull ConstraintLayout qqLoginLayout,
      @NonNull TextView qqNickName, @NonNull TextView qqNickNameLeftBracket,
      @NonNull TextView qqNickNameRightBracket, @NonNull TextView wxLogin) {
    this.rootView = rootView;
    this.qqLogin = qqLogin;
    this.qqLoginLayout = qqLoginLayout;
    this.qqNickName = qqNickName;
    this.qqNickNameLeftBracket = qqNickNameLeftBracket;
    this.qqNickNameRightBracket = qqNickNameRightBracket;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginWithQqNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params have no parent to be resolved against, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginWithQqNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root's layout params are built for that
    // parent; attaching, if asked for, happens on the next lines instead.
    View root = inflater.inflate(R.layout.layout_login_with_qq_nickname, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing child is reported only after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLoginWithQqNicknameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view; falling
    // through to the return means all six views were found.
    missingId: {
      id = R.id.qq_login;
      TextView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.qq_login_layout;
      ConstraintLayout qqLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqLoginLayout == null) {
        break missingId;
      }

      id = R.id.qq_nick_name;
      TextView qqNickName = ViewBindings.findChildViewById(rootView, id);
      if (qqNickName == null) {
        break missingId;
      }

      id = R.id.qq_nick_name_left_bracket;
      TextView qqNickNameLeftBracket = ViewBindings.findChildViewById(rootView, id);
      if (qqNickNameLeftBracket == null) {
        break missingId;
      }

      id = R.id.qq_nick_name_right_bracket;
      TextView qqNickNameRightBracket = ViewBindings.findChildViewById(rootView, id);
      if (qqNickNameRightBracket == null) {
        break missingId;
      }

      id = R.id.wx_login;
      TextView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all six
      // children are present.
      return new LayoutLoginWithQqNicknameBinding((ConstraintLayout) rootView, qqLogin,
          qqLoginLayout, qqNickName, qqNickNameLeftBracket, qqNickNameRightBracket, wxLogin);
    }
    // Example: if only qq_nick_name is absent, the block breaks with id equal to
    // R.id.qq_nick_name, and the message ends with that id's full resource name in
    // package:id/qq_nick_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
