/*
 * Gives typed access to the three children of the LinearLayout row R.layout.item_intimate_value: a
 * date text, a value text and a plain View used as a line. inflate creates the tree and bind
 * resolves the three ids in order, so one call yields a binding whose fields are all non-null, or
 * an exception.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemIntimateValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vLine;

  private ItemIntimateValueBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvValue, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvValue = tvValue;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntimateValueBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no container: nothing is attached, and the layout's root
    // layout attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntimateValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_intimate_value, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so a null parent is accepted only when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntimateValueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run in field order tv_date, tv_value, v_line. When one is absent, id keeps that
    // value, so the thrown message reports, for example, tv_value rather than a later id.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemIntimateValueBinding((LinearLayout) rootView, tvDate, tvValue, vLine);
    }
    // getResourceName turns the numeric id into its full package:id/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
