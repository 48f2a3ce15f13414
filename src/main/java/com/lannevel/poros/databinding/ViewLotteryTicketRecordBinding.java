/*
 * Binds a record list layout rooted in a RelativeLayout that holds an empty-state layout, a header
 * container and a RecyclerView. Callers inflate it through the overloads or bind an existing root.
 * bind checks each of the three children in turn and throws naming the first missing id, so the
 * view fields are set once and are never null afterwards.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class ViewLotteryTicketRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final RecyclerView listView;

  private ViewLotteryTicketRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull FrameLayout flHead,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.flHead = flHead;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLotteryTicketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLotteryTicketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root separately means bind always gets the
    // inflated RelativeLayout, whether or not it was attached.
    View root = inflater.inflate(R.layout.view_lottery_ticket_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLotteryTicketRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // emptyLayout and flHead are found through numeric ids rather than R constants, so these
      // numbers have to equal the ids on the inflated views or bind throws.
      id = 2131362946;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // If emptyLayout is present and flHead is absent, the block exits here, the list view is
      // never searched, and the message names this id.
      id = 2131363237;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and only this cast checks that, after all three lookups
      // succeed.
      return new ViewLotteryTicketRecordBinding((RelativeLayout) rootView, emptyLayout, flHead,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
