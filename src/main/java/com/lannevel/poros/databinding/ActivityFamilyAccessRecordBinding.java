/*
 * Gives callers typed fields for the children of the activity_family_access_record layout, so they
 * need no repeated id lookups. Both inflate overloads inflate that layout and pass its root to
 * bind, and bind can also be called alone on a hierarchy that already exists. bind finds six
 * required children by id, casts the root to ConstraintLayout and hands everything to the private
 * constructor, the only place the final fields are set. If any child is absent, no instance is
 * built and a NullPointerException names the first id whose lookup failed.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFamilyAccessRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final SmartRefreshLayout container;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final RecyclerView rvAccessReq;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine;

  private ActivityFamilyAccessRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull SmartRefreshLayout container,
      @NonNull AppCompatImageView ivLeft, @NonNull RecyclerView rvAccessReq,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.container = container;
    this.ivLeft = ivLeft;
    this.rvAccessReq = rvAccessReq;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyAccessRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without a container, so its layout params are not
    // applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyAccessRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, which is
    // what bind needs; parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.activity_family_access_record, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because this call is made on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyAccessRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // This id constant comes from another package's R class, so the view in this layout must
      // carry an id equal to that value or bind fails here.
      id = com.lannevel.im.kit.R.id.container;
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rv_access_req;
      RecyclerView rvAccessReq = ViewBindings.findChildViewById(rootView, id);
      if (rvAccessReq == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.sobot.chat.R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a missing child is reported
      // before a root of the wrong class would raise ClassCastException.
      return new ActivityFamilyAccessRecordBinding((ConstraintLayout) rootView, clTitle, container,
          ivLeft, rvAccessReq, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
