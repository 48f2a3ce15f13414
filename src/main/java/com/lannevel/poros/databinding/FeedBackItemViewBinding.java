/*
 * Binds the feed_back_item_view layout, whose whole tree is a single TextView. No child lookups
 * take place: bind casts the root and uses it both as the binding root and as itemTextView.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

/**
 * The two fields always refer to the same TextView, because the layout has no children to look up.
 */
public final class FeedBackItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTextView;

  private FeedBackItemViewBinding(@NonNull TextView rootView, @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the TextView root, and a true attachToParent requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.feed_back_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackItemViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup runs that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView; the root itself is the item
    // text view.
    TextView itemTextView = (TextView) rootView;

    return new FeedBackItemViewBinding((TextView) rootView, itemTextView);
  }
}
