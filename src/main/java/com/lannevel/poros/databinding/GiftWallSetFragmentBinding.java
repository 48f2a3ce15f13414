/*
 * Inflates a LinearLayout-rooted layout holding one RecyclerView and exposes that list beside the
 * root. inflate creates the view tree and hands it to bind, which looks the list up and refuses to
 * build a binding without it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class GiftWallSetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftSetRv;

  private GiftWallSetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView giftSetRv) {
    this.rootView = rootView;
    this.giftSetRv = giftSetRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftWallSetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params, so the root's layout_ attributes
    // from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftWallSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_wall_set_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftWallSetFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_set_rv;
      // Yields null rather than throwing when no view with this id is found, which the next check
      // turns into the exception below.
      RecyclerView giftSetRv = ViewBindings.findChildViewById(rootView, id);
      if (giftSetRv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound view is not a LinearLayout.
      return new GiftWallSetFragmentBinding((LinearLayout) rootView, giftSetRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
