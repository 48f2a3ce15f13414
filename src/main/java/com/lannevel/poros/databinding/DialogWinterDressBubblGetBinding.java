/*
 * Binds the bubble image and four text views, expire time, hint, title and confirm, of the
 * dialog_winter_dress_bubbl_get layout to typed final fields around a LinearLayout root. Both
 * inflate overloads pass the inflated tree to bind. bind looks each child up in a fixed order and
 * constructs the binding only when all five exist. Otherwise it throws a NullPointerException
 * naming the first absent id.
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

public final class DialogWinterDressBubblGetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances come only from bind. That keeps the non-null guarantee on all five view
   * fields.
   */
  private DialogWinterDressBubblGetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBubble, @NonNull TextView tvExpireTime, @NonNull TextView tvHint,
      @NonNull TextView tvTitle, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivBubble = ivBubble;
    this.tvExpireTime = tvExpireTime;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWinterDressBubblGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinterDressBubblGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the parent only provides layout params. The optional addView
    // below does the attaching and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_winter_dress_bubbl_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinterDressBubblGetBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is rewritten before each lookup. After a break it identifies the view that
    // failed, which the code below the block needs to build the message.
    missingId: {
      id = R.id.iv_bubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned views. The cast then requires the root
      // itself to be a LinearLayout.
      return new DialogWinterDressBubblGetBinding((LinearLayout) rootView, ivBubble, tvExpireTime,
          tvHint, tvTitle, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
