/*
 * Binds the fragment_game_partner layout: two ImageViews, a SmartRefreshLayout and a
 * GamePartnerRoomListView under a ConstraintLayout root. inflate builds the tree and passes the
 * root to bind. bind resolves four children in field order, returning a binding only when all four
 * are found. On the first miss it throws a NullPointerException naming that ID.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.view.GamePartnerRoomListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGamePartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView ivLuckyTag;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GamePartnerRoomListView roomListView;

  /**
   * Private and called only from bind, so every view handed in has already been checked for null.
   */
  private FragmentGamePartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView banner, @NonNull ImageView ivLuckyTag,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull GamePartnerRoomListView roomListView) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivLuckyTag = ivLuckyTag;
    this.refreshLayout = refreshLayout;
    this.roomListView = roomListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater; a true value requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamePartnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. After a break it identifies the first of banner,
    // iv_lucky_tag, refreshLayout and roomListView, in that order, whose view was absent.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_lucky_tag;
      ImageView ivLuckyTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyTag == null) {
        break missingId;
      }

      // The search covers all descendants of the root, so where refreshLayout and roomListView sit
      // in the hierarchy does not affect whether they are found.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.roomListView;
      // The result is cast to GamePartnerRoomListView, so a view with this ID but another class
      // throws ClassCastException.
      GamePartnerRoomListView roomListView = ViewBindings.findChildViewById(rootView, id);
      if (roomListView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new FragmentGamePartnerBinding((ConstraintLayout) rootView, banner, ivLuckyTag,
          refreshLayout, roomListView);
    }
    // Reached only via break; the failing ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
