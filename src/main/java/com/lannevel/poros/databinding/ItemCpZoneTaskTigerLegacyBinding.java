/*
 * Binds a ConstraintLayout-rooted item layout whose children include one plain ImageView, one
 * AppCompatImageView, four AppCompatTextViews and one background View. Inflation flows into bind,
 * which resolves all seven children in a fixed order and builds the instance only when every one
 * is found; otherwise it throws with the first missing ID. The AppCompat-typed fields require the
 * layout to produce those exact classes at those IDs.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCpZoneTaskTigerLegacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivTiger;

  @NonNull
  public final AppCompatTextView tvTigerCount;

  @NonNull
  public final AppCompatTextView tvTigerLevel;

  @NonNull
  public final AppCompatTextView tvTigerTotalValue;

  @NonNull
  public final AppCompatTextView tvTigerValue;

  @NonNull
  public final View viewBg;

  private ItemCpZoneTaskTigerLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull AppCompatImageView ivTiger,
      @NonNull AppCompatTextView tvTigerCount, @NonNull AppCompatTextView tvTigerLevel,
      @NonNull AppCompatTextView tvTigerTotalValue, @NonNull AppCompatTextView tvTigerValue,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivTiger = ivTiger;
    this.tvTigerCount = tvTigerCount;
    this.tvTigerLevel = tvTigerLevel;
    this.tvTigerTotalValue = tvTigerTotalValue;
    this.tvTigerValue = tvTigerValue;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpZoneTaskTigerLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpZoneTaskTigerLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item root as the inflate result; the root is added to parent only
    // afterwards, and only when asked.
    View root = inflater.inflate(R.layout.item_cp_zone_task_tiger_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpZoneTaskTigerLegacyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_tiger;
      // findChildViewById is generic and its result type is inferred from this variable, so a view
      // of another class at iv_tiger throws ClassCastException here rather than returning null.
      AppCompatImageView ivTiger = ViewBindings.findChildViewById(rootView, id);
      if (ivTiger == null) {
        break missingId;
      }

      id = R.id.tv_tiger_count;
      AppCompatTextView tvTigerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTigerCount == null) {
        break missingId;
      }

      id = R.id.tv_tiger_level;
      AppCompatTextView tvTigerLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTigerLevel == null) {
        break missingId;
      }

      id = R.id.tv_tiger_total_value;
      AppCompatTextView tvTigerTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTigerTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_tiger_value;
      AppCompatTextView tvTigerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTigerValue == null) {
        break missingId;
      }

      // viewBg is a plain View, so any view class at this ID passes.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast runs only once all seven children were found; a non-ConstraintLayout root
      // throws ClassCastException here.
      return new ItemCpZoneTaskTigerLegacyBinding((ConstraintLayout) rootView, ivArrow, ivTiger,
          tvTigerCount, tvTigerLevel, tvTigerTotalValue, tvTigerValue, viewBg);
    }
    // Reached only via a break, with id holding the ID that failed, which the resource name makes
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
