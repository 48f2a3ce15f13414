/*
 * Binds the gift_wall_all_fragment layout, a ConstraintLayout root holding a ViewPager2, two
 * TextViews and a nested ConstraintLayout, into typed fields. inflate creates the tree and passes
 * its root to bind; a caller can equally call bind on a view it inflated itself. bind checks the
 * four children in order and throws on the first one missing, so no field of a returned binding is
 * null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;

public final class GiftWallAllFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 giftViewPager;

  @NonNull
  public final TextView lightTabTv;

  @NonNull
  public final TextView noLightTabTv;

  @NonNull
  public final ConstraintLayout tagLayout;

  private GiftWallAllFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 giftViewPager, @NonNull TextView lightTabTv,
      @NonNull TextView noLightTabTv, @NonNull ConstraintLayout tagLayout) {
    this.rootView = rootView;
    this.giftViewPager = giftViewPager;
    this.lightTabTv = lightTabTv;
    this.noLightTabTv = noLightTabTv;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent. The root's layout attributes then have no
   * container to produce LayoutParams from until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static GiftWallAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftWallAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_wall_all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftWallAllFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gift_view_pager;
      ViewPager2 giftViewPager = ViewBindings.findChildViewById(rootView, id);
      if (giftViewPager == null) {
        break missingId;
      }

      id = R.id.light_tab_tv;
      TextView lightTabTv = ViewBindings.findChildViewById(rootView, id);
      if (lightTabTv == null) {
        break missingId;
      }

      id = R.id.no_light_tab_tv;
      TextView noLightTabTv = ViewBindings.findChildViewById(rootView, id);
      if (noLightTabTv == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      // The result is cast to ConstraintLayout on assignment. A view of another class under
      // tag_layout therefore fails with ClassCastException, not the missing-ID exception.
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      return new GiftWallAllFragmentBinding((ConstraintLayout) rootView, giftViewPager, lightTabTv,
          noLightTabTv, tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a binding with only some views
    // resolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
