/*
 * Binds a member item whose ConstraintLayout root holds two ImageViews, avatar and selected. Its
 * layout and the selected id come from the imported com.lannevel.im.kit R class. inflate passes
 * the new view to bind, which resolves both children and throws a NullPointerException naming
 * whichever id was not found first.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;

public final class ItemFamilySpeakingMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView selected;

  private ItemFamilySpeakingMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilySpeakingMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilySpeakingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is also read from the imported com.lannevel.im.kit R class. Attaching is done
    // by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_speaking_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilySpeakingMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // avatar is checked before selected, so when both are missing the exception names this id.
      id = 2131361983;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This id is read from the com.lannevel.im.kit R class, not written as a literal. Removing
      // that id there breaks this line at compile time.
      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails with ClassCastException rather
      // than the missing-id message.
      return new ItemFamilySpeakingMemberBinding((ConstraintLayout) rootView, avatar, selected);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
