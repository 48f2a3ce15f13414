/*
 * Gives typed access to the description text and tag image of one gashapon intro item, rooted in a
 * LinearLayout. The inflate overloads create the layout and delegate to bind. bind checks both
 * children before constructing, so a returned binding always has both fields set.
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

public final class ItemFamilyRelationshipGashaponIntroViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView tagIv;

  private ItemFamilyRelationshipGashaponIntroViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descTv, @NonNull ImageView tagIv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.tagIv = tagIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyRelationshipGashaponIntroViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyRelationshipGashaponIntroViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root. With true it would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_family_relationship_gashapon_intro_view, parent,
        false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyRelationshipGashaponIntroViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With only two lookups, id after a break is either R.id.desc_tv, meaning nothing was found,
    // or R.id.tag_iv, meaning descTv was found and only the image is absent.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemFamilyRelationshipGashaponIntroViewBinding((LinearLayout) rootView, descTv,
          tagIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
