/*
 * Binds the item_personal_dress_lottery_record layout, whose views are placed straight into a
 * caller-supplied parent instead of under a root of their own. inflate adds the layout's content
 * to parent and then runs bind on parent itself. The result's root is therefore that parent, and
 * its five fields point at children found inside it. bind can also be called alone on any view
 * that already holds those children.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemPersonalDressLanvaNorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvLotteryName;

  @NonNull
  public final TextView tvLotteryReward;

  @NonNull
  public final TextView tvTime;

  private ItemPersonalDressLanvaNorBinding(@NonNull View rootView, @NonNull View bottomLine,
      @NonNull View topLine, @NonNull TextView tvLotteryName, @NonNull TextView tvLotteryReward,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.topLine = topLine;
    this.tvLotteryName = tvLotteryName;
    this.tvLotteryReward = tvLotteryReward;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalDressLanvaNorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so this check fails fast with the message "parent"
    // instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so no separate root exists to keep,
    // and bind receives parent instead.
    inflater.inflate(R.layout.item_personal_dress_lottery_record, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemPersonalDressLanvaNorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_lottery_name;
      TextView tvLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryName == null) {
        break missingId;
      }

      id = R.id.tv_lottery_reward;
      TextView tvLotteryReward = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryReward == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is stored as a plain View without a cast, so any container type can serve as the
      // root.
      return new ItemPersonalDressLanvaNorBinding(rootView, bottomLine, topLine, tvLotteryName,
          tvLotteryReward, tvTime);
    }
    // Because id holds the last id tried, the message names the first of the five views that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
