/*
 * Binds a prize card layout whose views are inflated directly into a parent supplied by the
 * caller, which makes that parent the binding root. inflate requires the parent, adds the inflated
 * views to it and passes it to bind. bind looks up the tag container, two images and two text
 * views in order, and either returns a binding holding all of them or throws naming the first
 * missing id. The root is kept as a plain View, so no root type is enforced.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class ViewMarriageCardPrizeBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the caller supplied, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flPrizeTag;

  @NonNull
  public final ImageView ivPrizeBg;

  @NonNull
  public final ImageView ivPrizeIcon;

  @NonNull
  public final TextView tvPrizeName;

  @NonNull
  public final TextView tvPrizeTag;

  private ViewMarriageCardPrizeBinding(@NonNull View rootView,
      @NonNull FrameLayout flPrizeTag, @NonNull ImageView ivPrizeBg,
      @NonNull ImageView ivPrizeIcon, @NonNull TextView tvPrizeName,
      @NonNull TextView tvPrizeTag) {
    this.rootView = rootView;
    this.flPrizeTag = flPrizeTag;
    this.ivPrizeBg = ivPrizeBg;
    this.ivPrizeIcon = ivPrizeIcon;
    this.tvPrizeName = tvPrizeName;
    this.tvPrizeTag = tvPrizeTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarriageCardPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check is needed because NonNull is only an annotation; without a parent, the
    // inflated views have no container and bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the lookups that follow
    // search all of parent's descendants, which can include views the parent already held.
    inflater.inflate(R.layout.view_marriage_card_prize, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMarriageCardPrizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // flPrizeTag uses a numeric id while the rest use R constants; either way, a null result
      // ends the block at that lookup and the throw reports its id.
      id = 2131363246;
      FrameLayout flPrizeTag = ViewBindings.findChildViewById(rootView, id);
      if (flPrizeTag == null) {
        break missingId;
      }

      id = R.id.iv_prize_bg;
      ImageView ivPrizeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeBg == null) {
        break missingId;
      }

      id = R.id.iv_prize_icon;
      ImageView ivPrizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeIcon == null) {
        break missingId;
      }

      id = R.id.tv_prize_name;
      TextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeName == null) {
        break missingId;
      }

      id = R.id.tv_prize_tag;
      TextView tvPrizeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeTag == null) {
        break missingId;
      }

      // No cast is needed because rootView stays a View, and the same parent passed to inflate is
      // what getRoot later returns.
      return new ViewMarriageCardPrizeBinding(rootView, flPrizeTag, ivPrizeBg, ivPrizeIcon,
          tvPrizeName, tvPrizeTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
