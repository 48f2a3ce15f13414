/*
 * Wraps the gift_user_select_view layout, a LinearLayout root that must contain the RecyclerView
 * rv_all_user. inflate builds the tree and hands its root to bind. bind looks up that one child
 * and either returns a binding or throws, so a returned instance always has rvAllUser set.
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

public final class GiftUserSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAllUser;

  private GiftUserSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAllUser) {
    this.rootView = rootView;
    this.rvAllUser = rvAllUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftUserSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftUserSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_user_select_view, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftUserSelectViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_all_user;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // ID, and a null here triggers the break.
      RecyclerView rvAllUser = ViewBindings.findChildViewById(rootView, id);
      if (rvAllUser == null) {
        break missingId;
      }

      return new GiftUserSelectViewBinding((LinearLayout) rootView, rvAllUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
