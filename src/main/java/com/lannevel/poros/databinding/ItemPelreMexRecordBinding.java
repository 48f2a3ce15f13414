/*
 * Binds a record item layout with three text views, one of them exposed as btnMore, under a
 * ConstraintLayout root. inflate creates item_family_party_record and passes its root to bind.
 * bind finds all three children in order and constructs the binding only if none is missing, so
 * callers never see a null field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemPelreMexRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the assignment in bind throws ClassCastException if the view with
   * ID btn_more is of another type.
   */
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvTime;

  private ItemPelreMexRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMore, @NonNull TextView textTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.textTitle = textTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPelreMexRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPelreMexRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the item root that bind must search.
    View root = inflater.inflate(R.layout.item_family_party_record, parent, false);
    // Fails with NullPointerException if parent is null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPelreMexRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id holds btn_more, text_title or tv_time, depending on which lookup broke out. For example,
    // a missing tv_time means both earlier views were found.
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPelreMexRecordBinding((ConstraintLayout) rootView, btnMore, textTitle,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
