/*
 * Wraps the item_wzry_user_info layout so callers reach its avatar ImageView and name TextView
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass the new root to bind, which checks that each required child is present and throws if one is
 * absent. bind can also be called on its own for a view inflated elsewhere. A binding holds only
 * the references taken at bind time and does no work after construction.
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

public final class ItemWzryUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userAvatarIv;

  @NonNull
  public final TextView userNameTv;

  private ItemWzryUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userAvatarIv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.userAvatarIv = userAvatarIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWzryUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWzryUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachment is left false
    // and done by hand below, so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_wzry_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWzryUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.userAvatarIv;
      ImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here rather than the missing-view exception.
      return new ItemWzryUserInfoBinding((LinearLayout) rootView, userAvatarIv, userNameTv);
    }
    // id still holds the lookup that failed. For a missing userNameTv this gives a name such as
    // "com.lannevel.poros:id/userNameTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
