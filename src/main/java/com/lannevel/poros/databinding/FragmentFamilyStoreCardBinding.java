/*
 * Binds the fragment_family_store_card layout: a RecyclerView, text and image views, and a
 * ConstraintLayout Group. inflate creates the view tree and passes its root to bind. bind resolves
 * eight children by ID in field order. It either builds the binding from all eight or throws a
 * NullPointerException naming the first ID with no matching view.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentFamilyStoreCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardLayout;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final ImageView desc;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility is applied to the views
   * it references in the layout, so this one field can show or hide several views together.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView record;

  /**
   * Only bind calls this, and only once every lookup has returned a view, which is why each
   * parameter can be non-null.
   */
  private FragmentFamilyStoreCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardLayout, @NonNull TextView coinNum, @NonNull ImageView desc,
      @NonNull Group emptyGroup, @NonNull ImageView emptyIv, @NonNull TextView emptyTv,
      @NonNull ImageView icon, @NonNull TextView record) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.coinNum = coinNum;
    this.desc = desc;
    this.emptyGroup = emptyGroup;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.icon = icon;
    this.record = record;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyStoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyStoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to parent by hand
    // instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_family_store_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyStoreCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the block with break skips the return and lands on the throw. Because id was set
    // just before the failing lookup, the exception names the exact view that was absent.
    missingId: {
      id = R.id.cardLayout;
      RecyclerView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.coin_num;
      TextView coinNum = ViewBindings.findChildViewById(rootView, id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.desc;
      ImageView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // This ID constant comes from androidx.media.R, not com.lannevel.poros.R. The lookup matches
      // on the integer value alone, so a view is found only if it carries that same value.
      id = androidx.media.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all child lookups, so a root of another
      // type throws ClassCastException only once every child has been found.
      return new FragmentFamilyStoreCardBinding((ConstraintLayout) rootView, cardLayout, coinNum,
          desc, emptyGroup, emptyIv, emptyTv, icon, record);
    }
    // For a missing empty_tv, for example, id holds R.id.empty_tv, and the message ends with that
    // ID's name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
