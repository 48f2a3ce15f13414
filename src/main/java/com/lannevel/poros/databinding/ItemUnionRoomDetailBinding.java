/*
 * Binds the item_union_room_detail layout to its FrameLayout root and four children: two
 * UnionRoomDetailMemView fields, a LinearLayout and a UnionRoomDetailTitleView. inflate builds the
 * tree and hands the root to bind, which finds each child by ID and only then calls the private
 * constructor, so no field of a returned binding is null. memViewCache1 and memViewCache2 share
 * one type but are looked up by separate IDs, so each field refers to its own view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.union.view.UnionRoomDetailMemView;
import com.lannevel.porostwo.business.union.view.UnionRoomDetailTitleView;

public final class ItemUnionRoomDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UnionRoomDetailMemView memViewCache1;

  @NonNull
  public final UnionRoomDetailMemView memViewCache2;

  @NonNull
  public final LinearLayout rvUnionRoomDetail;

  @NonNull
  public final UnionRoomDetailTitleView titleView;

  private ItemUnionRoomDetailBinding(@NonNull FrameLayout rootView,
      @NonNull UnionRoomDetailMemView memViewCache1,
      @NonNull UnionRoomDetailMemView memViewCache2, @NonNull LinearLayout rvUnionRoomDetail,
      @NonNull UnionRoomDetailTitleView titleView) {
    this.rootView = rootView;
    this.memViewCache1 = memViewCache1;
    this.memViewCache2 = memViewCache2;
    this.rvUnionRoomDetail = rvUnionRoomDetail;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as the root is attached afterwards with
    // addView.
    View root = inflater.inflate(R.layout.item_union_room_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionRoomDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the first absent child in lookup order. With both mem views present and
    // rvUnionRoomDetail absent, the message names rvUnionRoomDetail and titleView is not searched.
    missingId: {
      id = R.id.memViewCache1;
      UnionRoomDetailMemView memViewCache1 = ViewBindings.findChildViewById(rootView, id);
      if (memViewCache1 == null) {
        break missingId;
      }

      id = R.id.memViewCache2;
      UnionRoomDetailMemView memViewCache2 = ViewBindings.findChildViewById(rootView, id);
      if (memViewCache2 == null) {
        break missingId;
      }

      id = R.id.rvUnionRoomDetail;
      LinearLayout rvUnionRoomDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvUnionRoomDetail == null) {
        break missingId;
      }

      id = R.id.titleView;
      UnionRoomDetailTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new ItemUnionRoomDetailBinding((FrameLayout) rootView, memViewCache1, memViewCache2,
          rvUnionRoomDetail, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
