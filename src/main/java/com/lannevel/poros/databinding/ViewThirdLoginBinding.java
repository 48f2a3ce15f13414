/*
 * Gives typed access to the view_third_login layout, a LinearLayout root holding one TextView and
 * two ImageViews. Either inflate method creates the tree and passes its root to bind, and bind can
 * also wrap a tree inflated elsewhere. Lookups run login_phone, login_qq, login_wechat, and the
 * first absent one ends in a NullPointerException carrying its resource name.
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

public final class ViewThirdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final ImageView loginQq;

  @NonNull
  public final ImageView loginWechat;

  private ViewThirdLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView loginPhone,
      @NonNull ImageView loginQq, @NonNull ImageView loginWechat) {
    this.rootView = rootView;
    this.loginPhone = loginPhone;
    this.loginQq = loginQq;
    this.loginWechat = loginWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container
    // LayoutParams until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; adding to parent is
    // done separately below when asked.
    View root = inflater.inflate(R.layout.view_third_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThirdLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.login_phone;
      TextView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_qq;
      ImageView loginQq = ViewBindings.findChildViewById(rootView, id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      ImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      // Getting here means all three views exist; the cast requires the layout root to be a
      // LinearLayout.
      return new ViewThirdLoginBinding((LinearLayout) rootView, loginPhone, loginQq, loginWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
