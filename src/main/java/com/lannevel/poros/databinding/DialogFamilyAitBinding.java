/*
 * Binds a dialog's close ImageView, content FrameLayout, empty-state TextView, RecyclerView,
 * search EditText and title TextView. inflate builds the tree and passes its root to bind. bind
 * checks the six ids in order and returns a binding only if all of them are found; otherwise it
 * throws with the name of the first missing id. getRoot exposes the root ConstraintLayout.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFamilyAitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final TextView emptyTv;

  /**
   * No adapter or layout manager is set here; the caller must attach both.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * No text watcher or input handling is set up here, so any search behaviour must be wired by the
   * caller.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView title;

  private DialogFamilyAitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout contentFl, @NonNull TextView emptyTv, @NonNull RecyclerView rv,
      @NonNull EditText searchEt, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.contentFl = contentFl;
    this.emptyTv = emptyTv;
    this.rv = rv;
    this.searchEt = searchEt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyAitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyAitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false because LayoutInflater would otherwise return the parent.
    // The manual addView below keeps root as the layout's own root.
    View root = inflater.inflate(R.layout.dialog_family_ait, parent, false);
    // parent must be non-null on this path, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyAitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    // With close present but content_fl absent, the second check breaks out while id is
    // R.id.content_fl, and the message reports content_fl.
    missingId: {
      id = R.id.close;
      // The generic lookup result is assigned to ImageView. A view of another class under this id
      // throws ClassCastException rather than returning null.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogFamilyAitBinding((ConstraintLayout) rootView, close, contentFl, emptyTv, rv,
          searchEt, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
