/*
 * Binds the nine required children of view_lead_point_pool, whose root is a LinearLayout, into
 * public final fields: four ImageViews, an empty-state LinearLayout, a RecyclerView and three
 * TextViews. inflate always routes through bind. bind can also be used on a view inflated
 * elsewhere, as long as its root is a LinearLayout holding every id. Lookups run in declaration
 * order and stop at the first absent id, so a binding is only built when all nine views are
 * present.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewLeadPointPoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivTodayAbout;

  @NonNull
  public final ImageView ivTodaySort;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvAboutPoint;

  @NonNull
  public final TextView tvCurrentPoint;

  @NonNull
  public final TextView tvSortTips;

  private ViewLeadPointPoolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAbout,
      @NonNull ImageView ivSort, @NonNull ImageView ivTodayAbout, @NonNull ImageView ivTodaySort,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvRecord, @NonNull TextView tvAboutPoint,
      @NonNull TextView tvCurrentPoint, @NonNull TextView tvSortTips) {
    this.rootView = rootView;
    this.ivAbout = ivAbout;
    this.ivSort = ivSort;
    this.ivTodayAbout = ivTodayAbout;
    this.ivTodaySort = ivTodaySort;
    this.llEmpty = llEmpty;
    this.rvRecord = rvRecord;
    this.tvAboutPoint = tvAboutPoint;
    this.tvCurrentPoint = tvCurrentPoint;
    this.tvSortTips = tvSortTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeadPointPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result is a detached root that the caller
    // must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeadPointPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent build matching LayoutParams
    // for the root; the explicit addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.view_lead_point_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeadPointPoolBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivAbout;
      // findChildViewById is generic, so a view found under this id that is not an ImageView fails
      // with ClassCastException on this assignment rather than taking the missing branch.
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ivTodayAbout;
      ImageView ivTodayAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayAbout == null) {
        break missingId;
      }

      id = R.id.ivTodaySort;
      ImageView ivTodaySort = ViewBindings.findChildViewById(rootView, id);
      if (ivTodaySort == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tvAboutPoint;
      TextView tvAboutPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPoint == null) {
        break missingId;
      }

      id = R.id.tvCurrentPoint;
      TextView tvCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoint == null) {
        break missingId;
      }

      id = R.id.tvSortTips;
      TextView tvSortTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTips == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires the inflated root
      // to be a LinearLayout.
      return new ViewLeadPointPoolBinding((LinearLayout) rootView, ivAbout, ivSort, ivTodayAbout,
          ivTodaySort, llEmpty, rvRecord, tvAboutPoint, tvCurrentPoint, tvSortTips);
    }
    // If ivAbout and rvRecord are both absent, the lookups stop at ivAbout and id still holds
    // R.id.ivAbout. getResourceName turns it into a package:id/ivAbout string for the message, and
    // rvRecord is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
