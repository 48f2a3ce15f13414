/*
 * Inflates the fragment_bind_relation_gift_send layout and holds typed, final references to its
 * ConstraintLayout root, two image views, three text views, and the root again under the field
 * root. Both inflate overloads end in bind, which looks up each required child by id in a fixed
 * order. bind builds the holder only when every child is found; otherwise it throws a
 * NullPointerException naming the first id it could not find. getRoot returns the top view for
 * display.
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

public final class FragmentBindRelationGiftSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cfItem;

  @NonNull
  public final TextView cfTv;

  @NonNull
  public final ImageView cpItem;

  @NonNull
  public final TextView cpTv;

  /**
   * Same object as rootView, because bind casts the top view for it instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView toBind;

  private FragmentBindRelationGiftSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cfItem, @NonNull TextView cfTv, @NonNull ImageView cpItem,
      @NonNull TextView cpTv, @NonNull ConstraintLayout root, @NonNull TextView toBind) {
    this.rootView = rootView;
    this.cfItem = cfItem;
    this.cfTv = cfTv;
    this.cpItem = cpItem;
    this.cpTv = cpTv;
    this.root = root;
    this.toBind = toBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindRelationGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or the addView call throws.
   */
  @NonNull
  public static FragmentBindRelationGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater build the root's layout params from
    // parent, while the add below is done by hand.
    View root = inflater.inflate(R.layout.fragment_bind_relation_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindRelationGiftSendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cf_item;
      ImageView cfItem = ViewBindings.findChildViewById(rootView, id);
      if (cfItem == null) {
        break missingId;
      }

      id = R.id.cf_tv;
      TextView cfTv = ViewBindings.findChildViewById(rootView, id);
      if (cfTv == null) {
        break missingId;
      }

      id = R.id.cp_item;
      ImageView cpItem = ViewBindings.findChildViewById(rootView, id);
      if (cpItem == null) {
        break missingId;
      }

      id = R.id.cp_tv;
      TextView cpTv = ViewBindings.findChildViewById(rootView, id);
      if (cpTv == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.to_bind;
      TextView toBind = ViewBindings.findChildViewById(rootView, id);
      if (toBind == null) {
        break missingId;
      }

      return new FragmentBindRelationGiftSendBinding((ConstraintLayout) rootView, cfItem, cfTv,
          cpItem, cpTv, root, toBind);
    }
    // For example, if cf_item is found but cf_tv is not, id still holds R.id.cf_tv here, so the
    // message ends with cf_tv's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
