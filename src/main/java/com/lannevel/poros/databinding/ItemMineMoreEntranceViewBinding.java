/*
 * Binds the item_mine_more_entrance_view layout, exposing its text view and a plain view under
 * view_tip_dot. The inflate overloads build the layout and send its root to bind. bind looks up
 * both ids and either returns the binding or throws, naming the first one not found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemMineMoreEntranceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView entranceTv;

  /**
   * Kept as a plain View, so its type in the layout does not matter to bind.
   */
  @NonNull
  public final View viewTipDot;

  private ItemMineMoreEntranceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView entranceTv, @NonNull View viewTipDot) {
    this.rootView = rootView;
    this.entranceTv = entranceTv;
    this.viewTipDot = viewTipDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMoreEntranceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMoreEntranceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout's root for bind. If attachToParent is true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_mine_more_entrance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMoreEntranceViewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so a break leaves it holding the missing id.
    int id;
    missingId: {
      id = R.id.entrance_tv;
      TextView entranceTv = ViewBindings.findChildViewById(rootView, id);
      if (entranceTv == null) {
        break missingId;
      }

      id = R.id.view_tip_dot;
      View viewTipDot = ViewBindings.findChildViewById(rootView, id);
      if (viewTipDot == null) {
        break missingId;
      }

      // Cast happens only after both lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ItemMineMoreEntranceViewBinding((ConstraintLayout) rootView, entranceTv,
          viewTipDot);
    }
    // Turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
