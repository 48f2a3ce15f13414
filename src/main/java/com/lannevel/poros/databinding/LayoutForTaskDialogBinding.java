/*
 * Binds the task dialog layout. inflate builds the view tree, and bind finds the header container,
 * the RecyclerView, and the title and confirm text views by ID before the private constructor
 * stores them with the ConstraintLayout root. This class sets no adapter or layout manager on the
 * RecyclerView; the code holding the binding must set them up.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LayoutForTaskDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvConfirm;

  private LayoutForTaskDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLl, @NonNull RecyclerView rv, @NonNull TextView titleTv,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.headerLl = headerLl;
    this.rv = rv;
    this.titleTv = titleTv;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the result is the inflated layout itself, not the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_for_task_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForTaskDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it tests, so after a break the variable holds the ID of the first
    // absent view, which the code after the block reports.
    missingId: {
      id = R.id.header_ll;
      LinearLayout headerLl = ViewBindings.findChildViewById(rootView, id);
      if (headerLl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new LayoutForTaskDialogBinding((ConstraintLayout) rootView, headerLl, rv, titleTv,
          tvConfirm);
    }
    // The message carries the resource entry name rather than the integer ID, so the failure
    // points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
