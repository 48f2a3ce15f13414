/*
 * Wraps an interest-choice item made of a LinearLayout root holding a RecyclerView of tags and a
 * title text. The inflate overloads create the layout unattached, optionally add it to a parent,
 * and always finish in bind. bind requires both children and the LinearLayout root type before it
 * constructs the holder.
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

public final class ItemChooseUserInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvTitle;

  private ItemChooseUserInterestBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTags, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvTags = rvTags;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseUserInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseUserInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. A true attachToParent with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_choose_user_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseUserInterestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // rv_tags is checked before tv_title, so when both are absent the error names rv_tags.
    missingId: {
      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // children were found.
      return new ItemChooseUserInterestBinding((LinearLayout) rootView, rvTags, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
