/*
 * Binds the search screen layout to typed references for its views. `inflate` builds the tree from
 * the layout and may attach it to a parent, then calls `bind`. `bind` finds nine required views
 * under the root: the search input, cancel text, history container, tag flow layout and clear
 * icon. The rest are the result list and an empty state made of a group, an image and a text. It
 * stores them with the ConstraintLayout root. A missing view stops `bind` with an exception naming
 * the first absent id in lookup order.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.FlowLayout;

/**
 * Fields are final and set once by the private constructor. Callers read the public ones directly,
 * and the root only through `getRoot`.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. Visibility set on it applies to the views it
   * references.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final FlowLayout flTags;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final EditText titleSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull Group emptyGroup,
      @NonNull FlowLayout flTags, @NonNull ImageView ivClear, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llHistory, @NonNull RecyclerView rvResult,
      @NonNull EditText titleSearch, @NonNull TextView tvCancel, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.flTags = flTags;
    this.ivClear = ivClear;
    this.ivEmpty = ivEmpty;
    this.llHistory = llHistory;
    this.rvResult = rvResult;
    this.titleSearch = titleSearch;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. Attachment is done below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, and a null result breaks out of the block. The code after
    // it can then name the missing view. Lookups after the failed one are skipped, so only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.emptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.flTags;
      // This is the project FlowLayout from com.lannevel.poros.widgets. A view of another FlowLayout
      // class under this id fails the cast here.
      FlowLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.titleSearch;
      EditText titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // This runs only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, emptyGroup, flTags, ivClear,
          ivEmpty, llHistory, rvResult, titleSearch, tvCancel, tvEmpty);
    }
    // The id from the failed step is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
