/*
 * Gives typed access to six child views of the view_spy_out_user layout, whose root is a
 * ConstraintLayout. The inflate overloads build the hierarchy and call bind, which resolves the
 * ids one by one and constructs the binding only if all are present; otherwise it throws with the
 * first missing id's name. Fields are public and final, set once by the private constructor.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewSpyOutUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView tvIdentityCivilian;

  @NonNull
  public final TextView tvIdentitySPY;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so every instance comes from bind with views already checked for null.
   */
  private ViewSpyOutUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserHead,
      @NonNull ImageView tagIv, @NonNull TextView tvIdentityCivilian,
      @NonNull TextView tvIdentitySPY, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.tagIv = tagIv;
    this.tvIdentityCivilian = tvIdentityCivilian;
    this.tvIdentitySPY = tvIdentitySPY;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpyOutUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpyOutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; with attachToParent true, parent must be
    // non-null or addView throws, and bind then runs on a root that is already attached.
    View root = inflater.inflate(R.layout.view_spy_out_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpyOutUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Storing the id before the lookup lets the throw below report exactly this view when it is
      // absent; for example, if tv_name is missing, the message ends in ":id/tv_name" and the four
      // views found earlier are dropped.
      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.tv_identity_civilian;
      TextView tvIdentityCivilian = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityCivilian == null) {
        break missingId;
      }

      // The id is looked up exactly as written, in mixed case, and resource names are
      // case-sensitive.
      id = R.id.tv_identity_SPY;
      TextView tvIdentitySPY = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentitySPY == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a root of the wrong type gives a
      // ClassCastException, not the missing-view message.
      return new ViewSpyOutUserBinding((ConstraintLayout) rootView, ivUserHead, tagIv,
          tvIdentityCivilian, tvIdentitySPY, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
