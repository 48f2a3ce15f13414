/*
 * Wraps the gift_count_select_view layout, whose LinearLayout root must contain a RecyclerView
 * with ID rv_all_gift. inflate creates the tree and delegates to bind. bind finds that single
 * child and either returns the binding or throws, so rvAllGift is never null on a returned
 * instance.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class GiftCountSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAllGift;

  private GiftCountSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAllGift) {
    this.rootView = rootView;
    this.rvAllGift = rvAllGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCountSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCountSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root itself, which is what
    // bind needs; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.gift_count_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCountSelectViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_all_gift;
      RecyclerView rvAllGift = ViewBindings.findChildViewById(rootView, id);
      if (rvAllGift == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, the type getRoot returns.
      return new GiftCountSelectViewBinding((LinearLayout) rootView, rvAllGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
