/*
 * Binds the R.layout.activity_user_search layout and exposes the root ConstraintLayout plus eleven
 * child views, among them an EditText, a RecyclerView, a FlowLayout and two ConstraintLayout
 * Groups. inflate creates the tree and delegates to bind, which resolves every child by ID in a
 * fixed order and refuses to build the object if any is missing. The resulting object only holds
 * final references and does no setup of its own.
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
import com.zhy.view.flowlayout.FlowLayout;

public final class ActivityUserSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group has no children of its own; its visibility and elevation are applied
   * to every view it references by ID in the same ConstraintLayout.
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
  public final Group resultGroup;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final EditText titleSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private; every argument comes from a successful lookup in bind, so none is null.
   */
  private ActivityUserSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Group emptyGroup,
      @NonNull FlowLayout flTags, @NonNull ImageView ivClear, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llHistory, @NonNull Group resultGroup, @NonNull RecyclerView rvResult,
      @NonNull EditText titleSearch, @NonNull TextView tvCancel, @NonNull TextView tvEmpty,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.flTags = flTags;
    this.ivClear = ivClear;
    this.ivEmpty = ivEmpty;
    this.llHistory = llHistory;
    this.resultGroup = resultGroup;
    this.rvResult = rvResult;
    this.titleSearch = titleSearch;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new root; a given parent still lends it
    // LayoutParams, and attaching follows explicitly.
    View root = inflater.inflate(R.layout.activity_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.emptyGroup;
      // A Group is itself a View subclass that the lookup can return, so it is bound like any
      // view; the generic result is cast to Group at this assignment.
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.flTags;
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

      id = R.id.resultGroup;
      Group resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.titleSearch;
      // An EditText is required under this ID; a plain TextView there would throw
      // ClassCastException at this assignment rather than be reported as missing.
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

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point; the ConstraintLayout cast fails with
      // ClassCastException if the layout root has another class.
      return new ActivityUserSearchBinding((ConstraintLayout) rootView, emptyGroup, flTags, ivClear,
          ivEmpty, llHistory, resultGroup, rvResult, titleSearch, tvCancel, tvEmpty, tvLabel);
    }
    // id still holds the last looked-up ID, the one that came back null, and its full resource
    // name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
