/*
 * Holds typed references to the views of the gift_wall_activity layout. Among them are two
 * ConstraintLayout tabs, several TextViews and ImageViews, a ViewPager2, a CustomHeader and a
 * GiftWallStarView. inflate builds the tree from the layout and passes its root to bind; bind can
 * also wrap a tree inflated elsewhere. bind resolves thirteen children in field order and
 * constructs the binding only when all are present, so each public field is non-null on any
 * returned instance.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.business.giftwall.customview.GiftWallStarView;

public final class GiftWallActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allLightTv;

  @NonNull
  public final ConstraintLayout allTab;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView bgIv;

  /**
   * This field is bound from the ID gift_wall_start_view and typed GiftWallStarView. The view
   * declared under that ID must therefore be of that class or a subclass, or bind fails on the
   * cast.
   */
  @NonNull
  public final GiftWallStarView giftWallStartView;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final ImageView helpIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView setLightTv;

  @NonNull
  public final ConstraintLayout setTab;

  @NonNull
  public final TextView setTv;

  @NonNull
  public final ViewPager2 viewPager;

  private GiftWallActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allLightTv,
      @NonNull ConstraintLayout allTab, @NonNull TextView allTv, @NonNull ImageView avatarIv,
      @NonNull ImageView bgIv, @NonNull GiftWallStarView giftWallStartView,
      @NonNull CustomHeader header, @NonNull ImageView helpIv, @NonNull TextView nameTv,
      @NonNull TextView setLightTv, @NonNull ConstraintLayout setTab, @NonNull TextView setTv,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.allLightTv = allLightTv;
    this.allTab = allTab;
    this.allTv = allTv;
    this.avatarIv = avatarIv;
    this.bgIv = bgIv;
    this.giftWallStartView = giftWallStartView;
    this.header = header;
    this.helpIv = helpIv;
    this.nameTv = nameTv;
    this.setLightTv = setLightTv;
    this.setTab = setTab;
    this.setTv = setTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftWallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftWallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root. With true it would return
    // the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.gift_wall_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftWallActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. Suppose the first five lookups succeed and
    // gift_wall_start_view is absent. Then id holds that ID at the break, the remaining seven
    // lookups are skipped, and the exception names it.
    missingId: {
      id = R.id.allLightTv;
      TextView allLightTv = ViewBindings.findChildViewById(rootView, id);
      if (allLightTv == null) {
        break missingId;
      }

      id = R.id.allTab;
      ConstraintLayout allTab = ViewBindings.findChildViewById(rootView, id);
      if (allTab == null) {
        break missingId;
      }

      id = R.id.allTv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.gift_wall_start_view;
      // The found view is cast to GiftWallStarView on assignment. A view of another class under
      // this ID therefore throws ClassCastException, not the missing-ID exception.
      GiftWallStarView giftWallStartView = ViewBindings.findChildViewById(rootView, id);
      if (giftWallStartView == null) {
        break missingId;
      }

      id = R.id.header;
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.helpIv;
      ImageView helpIv = ViewBindings.findChildViewById(rootView, id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.setLightTv;
      TextView setLightTv = ViewBindings.findChildViewById(rootView, id);
      if (setLightTv == null) {
        break missingId;
      }

      id = R.id.setTab;
      ConstraintLayout setTab = ViewBindings.findChildViewById(rootView, id);
      if (setTab == null) {
        break missingId;
      }

      id = R.id.setTv;
      TextView setTv = ViewBindings.findChildViewById(rootView, id);
      if (setTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, since getRoot returns that
      // type.
      return new GiftWallActivityBinding((ConstraintLayout) rootView, allLightTv, allTab, allTv,
          avatarIv, bgIv, giftWallStartView, header, helpIv, nameTv, setLightTv, setTab, setTv,
          viewPager);
    }
    // Runs only after a break. The numeric id is turned into a resource name so the message points
    // at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
