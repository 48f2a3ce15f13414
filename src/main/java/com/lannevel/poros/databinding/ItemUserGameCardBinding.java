/*
 * Binds the item_user_game_card layout: a ConstraintLayout root, which also appears as the clRoot
 * field, plus twelve children looked up by ID. Both inflate methods pass the root to bind. bind
 * builds the binding only when all twelve lookups succeed and otherwise throws a
 * NullPointerException with the name of the first missing ID. Callers then use the fields
 * directly, and clRoot and getRoot return the same object.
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

public final class ItemUserGameCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root instead of searching for it
   * among the children.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivImage;

  /**
   * Held as plain View, since bind asks for no more specific type for this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvZone;

  private ItemUserGameCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivChange, @NonNull ImageView ivImage,
      @NonNull View line, @NonNull TextView sendBtn, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvChange, @NonNull TextView tvName,
      @NonNull TextView tvPlatform, @NonNull TextView tvRank, @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivChange = ivChange;
    this.ivImage = ivImage;
    this.line = line;
    this.sendBtn = sendBtn;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvChange = tvChange;
    this.tvName = tvName;
    this.tvPlatform = tvPlatform;
    this.tvRank = tvRank;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the view tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root, which bind needs; adding to
    // parent happens below.
    View root = inflater.inflate(R.layout.item_user_game_card, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGameCardBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still set to the missing view.
    int id;
    missingId: {
      // The root is cast, not looked up, so clRoot never causes a missing-ID error. A root of
      // another type throws ClassCastException here, before any lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivChange;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Matched by ID only; any View subclass satisfies this lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRoot, so both fields point to the
      // same view.
      return new ItemUserGameCardBinding((ConstraintLayout) rootView, clRoot, ivChange, ivImage,
          line, sendBtn, tv1, tv2, tv3, tvChange, tvName, tvPlatform, tvRank, tvZone);
    }
    // For example, a layout without tvZone passes the other eleven checks and then fails with a
    // message ending in ":id/tvZone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
