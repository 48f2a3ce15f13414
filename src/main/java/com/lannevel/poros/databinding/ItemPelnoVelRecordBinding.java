/*
 * Binds a ConstraintLayout row with one ImageView, three TextViews and a plain View divider. The
 * layout it inflates is R.layout.item_blind_box_record, and bind reads IDs named after that
 * layout, not after this class. Both inflate overloads end in bind, which checks the five children
 * in field order and throws on the first one that is absent. Only then does it call the private
 * constructor, so every public field is set once and non-null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemPelnoVelRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.item_iv_blind_box_record. The field names here do not echo the layout IDs, so
   * to trace a field back to the layout, follow its ID constant in bind.
   */
  @NonNull
  public final ImageView itemIvPelnoVelRecord;

  @NonNull
  public final TextView itemTvPelnoVelContent;

  @NonNull
  public final TextView itemTvPelnoVelRecordName;

  @NonNull
  public final TextView itemTvPelnoVelRecordTime;

  /**
   * Typed as View, so bind accepts any view class under item_view_line.
   */
  @NonNull
  public final View itemViewLine;

  private ItemPelnoVelRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIvPelnoVelRecord, @NonNull TextView itemTvPelnoVelContent,
      @NonNull TextView itemTvPelnoVelRecordName, @NonNull TextView itemTvPelnoVelRecordTime,
      @NonNull View itemViewLine) {
    this.rootView = rootView;
    this.itemIvPelnoVelRecord = itemIvPelnoVelRecord;
    this.itemTvPelnoVelContent = itemTvPelnoVelContent;
    this.itemTvPelnoVelRecordName = itemTvPelnoVelRecordName;
    this.itemTvPelnoVelRecordTime = itemTvPelnoVelRecordTime;
    this.itemViewLine = itemViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPelnoVelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout attributes unapplied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPelnoVelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout is item_blind_box_record. Its name differs from the class name, so a
    // rename on either side must keep this reference and the IDs in bind consistent.
    View root = inflater.inflate(R.layout.item_blind_box_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPelnoVelRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView itemIvPelnoVelRecord = ViewBindings.findChildViewById(rootView, R.id.item_iv_blind_box_record);
      if (itemIvPelnoVelRecord == null) {
        id = R.id.item_iv_blind_box_record;
        break missingId;
      }

      // Each lookup casts to its field type at the assignment. A view with this ID that is not a
      // TextView throws ClassCastException instead of the missing-view exception.
      TextView itemTvPelnoVelContent = ViewBindings.findChildViewById(rootView, R.id.item_tv_blind_box_content);
      if (itemTvPelnoVelContent == null) {
        id = R.id.item_tv_blind_box_content;
        break missingId;
      }

      TextView itemTvPelnoVelRecordName = ViewBindings.findChildViewById(rootView, R.id.item_tv_blind_box_record_name);
      if (itemTvPelnoVelRecordName == null) {
        id = R.id.item_tv_blind_box_record_name;
        break missingId;
      }

      TextView itemTvPelnoVelRecordTime = ViewBindings.findChildViewById(rootView, R.id.item_tv_blind_box_record_time);
      if (itemTvPelnoVelRecordTime == null) {
        id = R.id.item_tv_blind_box_record_time;
        break missingId;
      }

      // item_view_line is checked last, so it is named in an exception only when the four views
      // before it exist.
      View itemViewLine = ViewBindings.findChildViewById(rootView, R.id.item_view_line);
      if (itemViewLine == null) {
        id = R.id.item_view_line;
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException here after all
      // five lookups succeed.
      return new ItemPelnoVelRecordBinding((ConstraintLayout) rootView, itemIvPelnoVelRecord,
          itemTvPelnoVelContent, itemTvPelnoVelRecordName, itemTvPelnoVelRecordTime, itemViewLine);
    }
    // The reported name is the layout ID in package:type/entry form, such as
    // "<package>:id/item_tv_blind_box_content", not the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
