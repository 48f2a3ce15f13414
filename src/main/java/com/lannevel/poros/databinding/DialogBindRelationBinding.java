/*
 * Binds two ImageViews and two TextViews (cfItem, cfTv, cpItem, cpTv) found under the
 * ConstraintLayout root of the dialog_bind_relation layout. Instances come only from bind, which
 * both inflate overloads call after inflating. bind fails with a NullPointerException naming the
 * first of the four ids it cannot find, so a returned instance has all four views set.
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

public final class DialogBindRelationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the four fields below are descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cfItem;

  @NonNull
  public final TextView cfTv;

  @NonNull
  public final ImageView cpItem;

  @NonNull
  public final TextView cpTv;

  private DialogBindRelationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cfItem,
      @NonNull TextView cfTv, @NonNull ImageView cpItem, @NonNull TextView cpTv) {
    this.rootView = rootView;
    this.cfItem = cfItem;
    this.cfTv = cfTv;
    this.cpItem = cpItem;
    this.cpTv = cpTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bind_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindRelationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The search order is cf_item, cf_tv, cp_item, cp_tv. If cf_tv and cp_tv are both missing,
    // only cf_tv is reported, since the block is left at the first failed lookup.
    missingId: {
      id = R.id.cf_item;
      ImageView cfItem = ViewBindings.findChildViewById(rootView, id);
      if (cfItem == null) {
        break missingId;
      }

      id = R.id.cf_tv;
      TextView cfTv = ViewBindings.findChildViewById(rootView, id);
      if (cfTv == null) {
        break missingId;
      }

      id = R.id.cp_item;
      ImageView cpItem = ViewBindings.findChildViewById(rootView, id);
      if (cpItem == null) {
        break missingId;
      }

      id = R.id.cp_tv;
      TextView cpTv = ViewBindings.findChildViewById(rootView, id);
      if (cpTv == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new DialogBindRelationBinding((ConstraintLayout) rootView, cfItem, cfTv, cpItem, cpTv);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
