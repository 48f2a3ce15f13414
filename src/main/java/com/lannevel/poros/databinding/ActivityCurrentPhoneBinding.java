/*
 * Binds the four required views of the activity_current_phone layout to typed fields under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks up btn_login,
 * iv_back, rl_title and tv_phone_num in that order and returns a binding only when all four are
 * found. Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQButton;

public final class ActivityCurrentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JQButton btnLogin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvPhoneNum;

  private ActivityCurrentPhoneBinding(@NonNull LinearLayout rootView, @NonNull JQButton btnLogin,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root; parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_current_phone, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The lookup order decides the error: if both iv_back and tv_phone_num are missing, the
      // message names iv_back.
      id = R.id.btn_login;
      JQButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new ActivityCurrentPhoneBinding((LinearLayout) rootView, btnLogin, ivBack, rlTitle,
          tvPhoneNum);
    }
    // The break leaves id set to the failing view, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
