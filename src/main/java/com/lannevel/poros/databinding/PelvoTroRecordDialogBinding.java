/*
 * Binds the record dialog layout, a ConstraintLayout root holding a TextView and a RecyclerView,
 * to typed fields. inflate reads R.layout.family_pk_record_dialog and passes the root to bind,
 * which throws a NullPointerException naming the first of the two children it cannot find.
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

public final class PelvoTroRecordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView pkRecordRv;

  private PelvoTroRecordDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView empty,
      @NonNull RecyclerView pkRecordRv) {
    this.rootView = rootView;
    this.empty = empty;
    this.pkRecordRv = pkRecordRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelvoTroRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelvoTroRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only provides layout params. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.family_pk_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelvoTroRecordDialogBinding bind(@NonNull View rootView) {
    int id;
    // empty is checked before pk_record_rv, so when both are missing the message names empty.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.pk_record_rv;
      RecyclerView pkRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (pkRecordRv == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a ConstraintLayout root.
      return new PelvoTroRecordDialogBinding((ConstraintLayout) rootView, empty, pkRecordRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
