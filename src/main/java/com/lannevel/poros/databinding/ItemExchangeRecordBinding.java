/*
 * Gives typed access to the item_exchange_record layout: a LinearLayout row with name, time,
 * coin-count and coin-tag text views. Either inflate overload builds the row and passes its root
 * to bind, and bind can also be called on a view inflated elsewhere. bind looks up the four
 * children by ID and throws naming the first missing one. Apart from the extra tv_coin_tag view,
 * its IDs match the point-record binding.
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

public final class ItemExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCoinTag;

  /**
   * Called only from bind once all four views are known to be present.
   */
  private ItemExchangeRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvCoinCount, @NonNull TextView tvCoinTag) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvCoinCount = tvCoinCount;
    this.tvCoinTag = tvCoinTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the row root while taking layout params from
    // the parent. Attaching happens in addView, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before it is searched, so a break carries out the ID that was not found.
    // The order is tv_name, tv_time, tv_coin_count, tv_coin_tag.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      // Checked last; a layout that lacks only this view still fails, with tv_coin_tag named in
      // the error.
      id = R.id.tv_coin_tag;
      TextView tvCoinTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTag == null) {
        break missingId;
      }

      // Succeeds only if the row root is a LinearLayout.
      return new ItemExchangeRecordBinding((LinearLayout) rootView, tvName, tvTime, tvCoinCount,
          tvCoinTag);
    }
    // Resolves the missing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
