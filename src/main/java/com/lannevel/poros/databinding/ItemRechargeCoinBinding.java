/*
 * Binds the item_recharge_coin layout: a LinearLayout root holding rechargeCash and
 * rechargeCoinCount text views. inflate creates the tree and passes its root to bind. bind
 * resolves both children by ID and throws a NullPointerException naming the first one absent. A
 * binding is returned only when both are present.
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

public final class ItemRechargeCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rechargeCash;

  @NonNull
  public final TextView rechargeCoinCount;

  private ItemRechargeCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView rechargeCash,
      @NonNull TextView rechargeCoinCount) {
    this.rootView = rootView;
    this.rechargeCash = rechargeCash;
    this.rechargeCoinCount = rechargeCoinCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. attachToParent is handled by addView instead, so the
    // root passed to bind is this layout's LinearLayout.
    View root = inflater.inflate(R.layout.item_recharge_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCoinBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // rechargeCash is looked up before rechargeCoinCount. If both are missing, only rechargeCash's
    // ID appears in the error.
    missingId: {
      id = R.id.rechargeCash;
      // Each found view is cast to TextView on assignment. A child of another class throws
      // ClassCastException.
      TextView rechargeCash = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCash == null) {
        break missingId;
      }

      id = R.id.rechargeCoinCount;
      TextView rechargeCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCoinCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Both children are non-null by now.
      return new ItemRechargeCoinBinding((LinearLayout) rootView, rechargeCash, rechargeCoinCount);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
