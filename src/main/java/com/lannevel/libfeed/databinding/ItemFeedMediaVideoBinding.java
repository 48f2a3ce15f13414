/*
 * Binds the item_feed_media_video layout: a ConstraintLayout root holding an ImageView and a
 * TextView. inflate builds the layout and passes its root to bind, which checks both ids and
 * either returns the binding or throws naming the missing one.
 */
package com.lannevel.libfeed.databinding;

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

import com.lannevel.libfeed.R;

public final class ItemFeedMediaVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverVideo;

  @NonNull
  public final TextView fullVideo;

  /**
   * Private, so every instance comes from bind with both views already verified non-null.
   */
  private ItemFeedMediaVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverVideo, @NonNull TextView fullVideo) {
    this.rootView = rootView;
    this.coverVideo = coverVideo;
    this.fullVideo = fullVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root; a true flag then adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedMediaVideoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // coverVideo is checked before fullVideo; if both are missing, only coverVideo is reported.
    missingId: {
      id = R.id.coverVideo;
      ImageView coverVideo = ViewBindings.findChildViewById(rootView, id);
      if (coverVideo == null) {
        break missingId;
      }

      id = R.id.fullVideo;
      TextView fullVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullVideo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemFeedMediaVideoBinding((ConstraintLayout) rootView, coverVideo, fullVideo);
    }
    // Reached only through a break, so id names the first view that findChildViewById could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
