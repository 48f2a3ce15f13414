/*
 * Holds typed references to the feed_view_simple_list layout: a RecyclerView plus an empty-state
 * group of a LinearLayout, an icon and a text, all under a root FrameLayout. inflate creates the
 * view tree and hands it to bind, which finds each child by ID in a fixed order and throws on the
 * first one that is missing. simpleRootLayout is not looked up; it is the root itself, so it and
 * getRoot() return the same FrameLayout.
 */
package com.lannevel.libfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.libfeed.R;

public final class FeedViewSimpleListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listView;

  /**
   * Same object as rootView; bind sets it from the cast root, not from a lookup.
   */
  @NonNull
  public final FrameLayout simpleRootLayout;

  private FeedViewSimpleListBinding(@NonNull FrameLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText,
      @NonNull RecyclerView listView, @NonNull FrameLayout simpleRootLayout) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.listView = listView;
    this.simpleRootLayout = simpleRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedViewSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedViewSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent contributes layout params only; attaching happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_view_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedViewSimpleListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-ID error.
      FrameLayout simpleRootLayout = (FrameLayout) rootView;

      return new FeedViewSimpleListBinding((FrameLayout) rootView, emptyIcon, emptyLayout,
          emptyText, listView, simpleRootLayout);
    }
    // This line is reached only through a break, and id is the last ID assigned. For example, a
    // layout without empty_text reports empty_text even though empty_icon and empty_layout were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
