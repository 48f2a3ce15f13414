/*
 * Gives typed access to the views of the save_family_item_view layout. The inflate overloads build
 * the layout and pass its root to bind. bind finds six required children by ID, including a nested
 * ConstraintLayout, and builds a binding whose public fields are all non-null. If a child is
 * missing, bind throws a NullPointerException naming that view's resource, so no half-filled
 * binding is ever returned.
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

public final class SaveFamilyItemViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView choiceBtnView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView genderView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Private, so a binding only comes from bind once all six views are found.
   */
  private SaveFamilyItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarView, @NonNull TextView choiceBtnView, @NonNull TextView descView,
      @NonNull TextView genderView, @NonNull TextView nameView,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.choiceBtnView = choiceBtnView;
    this.descView = descView;
    this.genderView = genderView;
    this.nameView = nameView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveFamilyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveFamilyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, while a non-null parent still supplies
    // layout params; attaching happens next.
    View root = inflater.inflate(R.layout.save_family_item_view, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveFamilyItemViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups go in this fixed order, so when several views are missing, the error reports the
      // first one, avatar_view before choice_btn_view and so on.
      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.choice_btn_view;
      TextView choiceBtnView = ViewBindings.findChildViewById(rootView, id);
      if (choiceBtnView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.gender_view;
      TextView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.top_view;
      // This is a ConstraintLayout below the root, not the root itself, because findChildViewById
      // searches only descendants.
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SaveFamilyItemViewBinding((ConstraintLayout) rootView, avatarView, choiceBtnView,
          descView, genderView, nameView, topView);
    }
    // id still holds the ID whose lookup failed, so the message gives that view's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
