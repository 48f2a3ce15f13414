/*
 * Inflates a LinearLayout-rooted layout and resolves a RecyclerView and two text views into public
 * final fields. The static methods form one chain, inflate to bind to the private constructor, so
 * the fields are filled only when all three children are found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class GiftWallViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftViewRv;

  @NonNull
  public final TextView setCountTv;

  @NonNull
  public final TextView giftLightTv;

  private GiftWallViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView giftViewRv, @NonNull TextView setCountTv,
      @NonNull TextView giftLightTv) {
    this.rootView = rootView;
    this.giftViewRv = giftViewRv;
    this.setCountTv = setCountTv;
    this.giftLightTv = giftLightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftWallViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftWallViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in even though attaching is deferred, so that the root receives layout
    // params matching that container.
    View root = inflater.inflate(R.layout.gift_wall_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftWallViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Trace: with gift_view_rv and set_count_tv found but gift_light_tv absent, id holds
    // gift_light_tv when the break fires, and the exception reports that name.
    missingId: {
      id = R.id.gift_view_rv;
      RecyclerView giftViewRv = ViewBindings.findChildViewById(rootView, id);
      if (giftViewRv == null) {
        break missingId;
      }

      id = R.id.set_count_tv;
      TextView setCountTv = ViewBindings.findChildViewById(rootView, id);
      if (setCountTv == null) {
        break missingId;
      }

      id = R.id.gift_light_tv;
      TextView giftLightTv = ViewBindings.findChildViewById(rootView, id);
      if (giftLightTv == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null.
      return new GiftWallViewLayoutBinding((LinearLayout) rootView, giftViewRv, setCountTv,
          giftLightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
