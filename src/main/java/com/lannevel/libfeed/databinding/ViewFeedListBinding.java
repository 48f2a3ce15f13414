/*
 * Binds a layout rooted in a FrameLayout to a RecyclerView and to five views named for an empty
 * state: a LinearLayout, an ImageView, a TextView and two Space views. The inflate overloads build
 * the tree and pass its root to bind; bind resolves the six children in field order and returns a
 * binding only if all of them are found, and otherwise throws with the name of the first missing
 * id.
 */
package com.lannevel.libfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.libfeed.R;

public final class ViewFeedListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Space emptyBottomSpace;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Space emptyTopSpace;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewFeedListBinding(@NonNull FrameLayout rootView, @NonNull Space emptyBottomSpace,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyText, @NonNull Space emptyTopSpace,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyBottomSpace = emptyBottomSpace;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyTopSpace = emptyTopSpace;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachToRoot stays false, so the return value is
    // the new root for bind; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.OooOOoo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so the failure message names the right view; a layout lacking
      // only recyclerView passes the five empty-state checks and reports that last id.
      id = R.id.OooOoO;
      // Each lookup casts to the declared type, so a view with this id that is not a Space throws
      // ClassCastException.
      Space emptyBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (emptyBottomSpace == null) {
        break missingId;
      }

      id = R.id.OooOoOO;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.OooOoo0;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.OooOoo;
      Space emptyTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (emptyTopSpace == null) {
        break missingId;
      }

      id = R.id.OooOooO;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.o0Oo0oo;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a FrameLayout fails this
      // cast.
      return new ViewFeedListBinding((FrameLayout) rootView, emptyBottomSpace, emptyIcon, emptyText,
          emptyTopSpace, emptyView, recyclerView);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
