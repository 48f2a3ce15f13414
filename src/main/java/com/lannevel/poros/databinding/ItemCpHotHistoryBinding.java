/*
 * Inflates a LinearLayout-rooted layout and resolves three required text views for a history
 * title, a time and a change value. inflate produces the tree and bind looks up the three
 * children, returning a full binding or throwing with the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCpHotHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvHistoryTime;

  @NonNull
  public final TextView tvChangeValue;

  /**
   * All three views are TextViews, so the positional arguments from bind are the only thing tying
   * each field to its id; their order must match.
   */
  private ItemCpHotHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHistoryTitle,
      @NonNull TextView tvHistoryTime, @NonNull TextView tvChangeValue) {
    this.rootView = rootView;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvHistoryTime = tvHistoryTime;
    this.tvChangeValue = tvChangeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpHotHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpHotHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cp_hot_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpHotHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed check jump straight past the return to the shared error code
    // below.
    missingId: {
      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_history_time;
      TextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      id = R.id.tv_change_value;
      TextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValue == null) {
        break missingId;
      }

      return new ItemCpHotHistoryBinding((LinearLayout) rootView, tvHistoryTitle, tvHistoryTime,
          tvChangeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, for example ending in id/tv_change_value
    // when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
