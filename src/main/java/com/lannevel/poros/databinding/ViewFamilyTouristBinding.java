/*
 * Binds the view_family_tourist layout: a ConstraintLayout root with three user ImageViews and a
 * TextView for a tourist count. Both inflate overloads create the tree and pass it to bind. bind
 * looks up the children by id in the order ivUser1, ivUser2, ivUser3, tvTouristNum. The first one
 * not found ends the lookup; its resource name is read from the root's Resources and thrown in a
 * NullPointerException, so a binding is never returned with a null field.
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

public final class ViewFamilyTouristBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUser1;

  @NonNull
  public final ImageView ivUser2;

  @NonNull
  public final ImageView ivUser3;

  @NonNull
  public final TextView tvTouristNum;

  private ViewFamilyTouristBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUser1,
      @NonNull ImageView ivUser2, @NonNull ImageView ivUser3, @NonNull TextView tvTouristNum) {
    this.rootView = rootView;
    this.ivUser1 = ivUser1;
    this.ivUser2 = ivUser2;
    this.ivUser3 = ivUser3;
    this.tvTouristNum = tvTouristNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyTouristBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_family_tourist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyTouristBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // of the view that was not found. For example, if iv_user_1 and iv_user_2 resolve but
    // iv_user_3 does not, id equals R.id.iv_user_3 when the throw below runs.
    missingId: {
      id = R.id.iv_user_1;
      ImageView ivUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1 == null) {
        break missingId;
      }

      id = R.id.iv_user_2;
      ImageView ivUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2 == null) {
        break missingId;
      }

      id = R.id.iv_user_3;
      ImageView ivUser3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser3 == null) {
        break missingId;
      }

      id = R.id.tv_tourist_num;
      TextView tvTouristNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristNum == null) {
        break missingId;
      }

      return new ViewFamilyTouristBinding((ConstraintLayout) rootView, ivUser1, ivUser2, ivUser3,
          tvTouristNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
