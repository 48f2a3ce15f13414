/*
 * Holds typed references to a dialog's root ConstraintLayout, an empty-state TextView, a
 * CustomHeader and a RecyclerView. inflate builds the view tree from a layout resource and passes
 * its root to bind. bind looks up each child by id and either returns a filled binding or throws,
 * naming the first id it could not find. getRoot hands back the root for the caller to place in a
 * window or parent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class DialogCalviRoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final CustomHeader header;

  /**
   * No adapter or layout manager is set on this RecyclerView, so the caller must supply both
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView rv;

  private DialogCalviRoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTv, @NonNull CustomHeader header, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.header = header;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalviRoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false. A parent, when given, still supplies layout params for the
   * root. When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static DialogCalviRoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_family_cp_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalviRoListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.header;
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout. Any other root type makes
      // this line throw ClassCastException.
      return new DialogCalviRoListBinding((ConstraintLayout) rootView, emptyTv, header, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
