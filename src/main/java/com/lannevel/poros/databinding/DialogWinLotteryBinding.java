/*
 * Holds the info text, name text, icon image and a text view used as button from the
 * dialog_win_lottery layout, plus the LinearLayout root. The inflate overloads build the tree and
 * pass it to bind. bind resolves the four children in turn and is the only path to the private
 * constructor. A binding is either complete or not returned at all.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogWinLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lotteryInfo;

  /**
   * Typed as TextView even though its id is button. Whatever the layout puts at that id must be a
   * TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView lotteryIcon;

  @NonNull
  public final TextView lotteryName;

  private DialogWinLotteryBinding(@NonNull LinearLayout rootView, @NonNull TextView lotteryInfo,
      @NonNull TextView button, @NonNull ImageView lotteryIcon, @NonNull TextView lotteryName) {
    this.rootView = rootView;
    this.lotteryInfo = lotteryInfo;
    this.button = button;
    this.lotteryIcon = lotteryIcon;
    this.lotteryName = lotteryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWinLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching, when requested, happens separately
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_win_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinLotteryBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is lottery_info, button, lottery_icon, lottery_name. For example, with
    // lottery_icon absent, the first two succeed, id becomes R.id.lottery_icon, the null breaks
    // out, and getResourceName gives a name of the form package:id/lottery_icon for the message.
    missingId: {
      id = R.id.lottery_info;
      TextView lotteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (lotteryInfo == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.lottery_icon;
      ImageView lotteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (lotteryIcon == null) {
        break missingId;
      }

      id = R.id.lottery_name;
      TextView lotteryName = ViewBindings.findChildViewById(rootView, id);
      if (lotteryName == null) {
        break missingId;
      }

      // The constructor runs only when all four views were found, so every public field of the
      // result is non-null.
      return new DialogWinLotteryBinding((LinearLayout) rootView, lotteryInfo, button, lotteryIcon,
          lotteryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
