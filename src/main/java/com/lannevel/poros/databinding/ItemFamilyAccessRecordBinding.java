/*
 * Wraps the item_family_access_record layout so callers get its root ConstraintLayout and two
 * child views as typed fields instead of repeated view lookups. Both inflate overloads end in
 * bind, which checks the children in a fixed order and then either builds the binding or throws,
 * naming the first id it could not find. A caller inflates or binds once, then reads
 * rvAccessReqText and tvReqDate directly.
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

public final class ItemFamilyAccessRecordBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which keeps the root typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAccessReqText;

  @NonNull
  public final TextView tvReqDate;

  private ItemFamilyAccessRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAccessReqText, @NonNull TextView tvReqDate) {
    this.rootView = rootView;
    this.rvAccessReqText = rvAccessReqText;
    this.tvReqDate = tvReqDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyAccessRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's own root layout attributes are not turned into
    // LayoutParams, so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyAccessRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is passed only so the root gets LayoutParams of
    // the parent's type, and the add happens separately below. When attachToParent is true, parent
    // must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.item_family_access_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyAccessRecordBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    // A null from any lookup breaks out of this labelled block and skips the constructor. The
    // generic lookup takes its type from the variable, so a view of the wrong class under that id
    // fails with ClassCastException instead.
    missingId: {
      id = R.id.rv_access_req_text;
      RecyclerView rvAccessReqText = ViewBindings.findChildViewById(rootView, id);
      if (rvAccessReqText == null) {
        break missingId;
      }

      id = R.id.tv_req_date;
      TextView tvReqDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReqDate == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, whether it came from inflate or from the
      // caller.
      return new ItemFamilyAccessRecordBinding((ConstraintLayout) rootView, rvAccessReqText,
          tvReqDate);
    }
    // If tv_req_date is absent, id still holds R.id.tv_req_date, and the message reads like
    // "Missing required view with ID: com.lannevel.poros:id/tv_req_date". If rv_access_req_text is
    // missing too, only that earlier id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
