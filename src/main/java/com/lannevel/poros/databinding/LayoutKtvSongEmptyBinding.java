/*
 * Binds a layout that holds an image and a tips text view under a ConstraintLayout root. inflate
 * builds the view tree, and bind checks both IDs in order, throwing NullPointerException that
 * names the first one absent. Both fields are final and checked before construction, so they stay
 * non-null for the binding's whole life.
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

import com.lannevel.poros.R;

public final class LayoutKtvSongEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icEmpty;

  @NonNull
  public final TextView tvTips;

  private LayoutKtvSongEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icEmpty, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.icEmpty = icEmpty;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKtvSongEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller can attach the returned root later, for example with
    // addView on getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKtvSongEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ktv_song_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKtvSongEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If ic_empty is missing, id stays R.id.ic_empty and tv_tips is never looked up.
      id = R.id.ic_empty;
      ImageView icEmpty = ViewBindings.findChildViewById(rootView, id);
      if (icEmpty == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutKtvSongEmptyBinding((ConstraintLayout) rootView, icEmpty, tvTips);
    }
    // Reached only through a break, so id always holds one of the two IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
