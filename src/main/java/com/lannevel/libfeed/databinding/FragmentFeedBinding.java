/*
 * Binds the fragment_feed layout: a ConstraintLayout root holding the btPublish and topBg
 * ImageViews, a FeedListView, a SmartRefreshLayout, a Space, and a title FrameLayout and TextView.
 * inflate produces the view and calls bind, which looks up all seven children by ID in turn. It
 * stops at the first absent child and names it in a NullPointerException. Every field is set once
 * in the private constructor, so a returned binding has all of its views non-null.
 */
package com.lannevel.libfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.libfeed.R;
import com.lannevel.libfeed.widget.FeedListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btPublish;

  @NonNull
  public final FeedListView feedListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Space statusSpace;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView topBg;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private FragmentFeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btPublish,
      @NonNull FeedListView feedListView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Space statusSpace, @NonNull FrameLayout titleContainer, @NonNull TextView titleView,
      @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.btPublish = btPublish;
    this.feedListView = feedListView;
    this.refreshLayout = refreshLayout;
    this.statusSpace = statusSpace;
    this.titleContainer = titleContainer;
    this.titleView = titleView;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater discards the root's layout_ attributes, so a caller that
    // needs them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it generate layout params without attaching the
    // view. The later addView attaches it and dereferences parent, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bt_publish;
      ImageView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.feed_list_view;
      // The lookup is typed by the variable it is assigned to, so a view with this ID but of
      // another class fails with ClassCastException rather than the missing-ID error.
      FeedListView feedListView = ViewBindings.findChildViewById(rootView, id);
      if (feedListView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_space;
      Space statusSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusSpace == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      return new FragmentFeedBinding((ConstraintLayout) rootView, btPublish, feedListView,
          refreshLayout, statusSpace, titleContainer, titleView, topBg);
    }
    // Turns the numeric id held at the break into its full resource name for the message; for
    // example, top_bg if the first six children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
