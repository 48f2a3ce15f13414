/*
 * Binds the activity_phone_bind layout's eleven child views to public fields: the login button,
 * back and clear icons, the phone and code inputs, and several labels. The inflate overloads
 * create the layout and pass its root to bind. bind resolves the ids in a fixed order and builds
 * the binding through the private constructor only when every one is present. Otherwise it throws
 * a NullPointerException naming the first id it could not find, so a layout edit that drops or
 * renames a view shows up the first time the screen is bound.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQButton;

public final class ActivityPhoneBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JQButton btnLogin;

  @NonNull
  public final ImageView clearBt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText smsCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvPhoneStart;

  @NonNull
  public final TextView tvPhoneTag;

  @NonNull
  public final TextView tvSmsTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only with non-null views, so the NonNull fields hold for
   * every instance.
   */
  private ActivityPhoneBindBinding(@NonNull LinearLayout rootView, @NonNull JQButton btnLogin,
      @NonNull ImageView clearBt, @NonNull ImageView ivBack, @NonNull EditText phoneEdit,
      @NonNull EditText smsCode, @NonNull TextView tvDesc, @NonNull TextView tvGetSms,
      @NonNull TextView tvPhoneStart, @NonNull TextView tvPhoneTag, @NonNull TextView tvSmsTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clearBt = clearBt;
    this.ivBack = ivBack;
    this.phoneEdit = phoneEdit;
    this.smsCode = smsCode;
    this.tvDesc = tvDesc;
    this.tvGetSms = tvGetSms;
    this.tvPhoneStart = tvPhoneStart;
    this.tvPhoneTag = tvPhoneTag;
    this.tvSmsTag = tvSmsTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the layout params from
    // the parent. It also makes the returned root the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order they are listed. If both sms_code and tv_title are missing,
    // the break at sms_code happens first, so only sms_code is reported, and tv_title's absence
    // appears after that is repaired.
    missingId: {
      id = R.id.btn_login;
      JQButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.clear_bt;
      ImageView clearBt = ViewBindings.findChildViewById(rootView, id);
      if (clearBt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.sms_code;
      EditText smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView tvGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSms == null) {
        break missingId;
      }

      id = R.id.tv_phone_start;
      TextView tvPhoneStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStart == null) {
        break missingId;
      }

      id = R.id.tv_phone_tag;
      TextView tvPhoneTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTag == null) {
        break missingId;
      }

      id = R.id.tv_sms_tag;
      TextView tvSmsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven views are non-null here. The cast throws ClassCastException when the root is
      // not a LinearLayout.
      return new ActivityPhoneBindBinding((LinearLayout) rootView, btnLogin, clearBt, ivBack,
          phoneEdit, smsCode, tvDesc, tvGetSms, tvPhoneStart, tvPhoneTag, tvSmsTag, tvTitle);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    // It throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
