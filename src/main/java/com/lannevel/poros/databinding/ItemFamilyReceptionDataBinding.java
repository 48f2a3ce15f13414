/*
 * Holds direct references to the image and five text cells of one reception-data row, rooted in a
 * LinearLayout. inflate builds the row from its layout resource and passes the root to bind. bind
 * can also be called on a root inflated elsewhere. bind resolves the six children one by one and
 * only then calls the private constructor, so every public field is non-null once an instance
 * exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemFamilyReceptionDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCell1;

  @NonNull
  public final TextView tvCell2;

  @NonNull
  public final TextView tvCell3;

  @NonNull
  public final TextView tvCell4;

  @NonNull
  public final TextView tvCell5;

  /**
   * Reached only from bind, after all six lookups succeeded.
   */
  private ItemFamilyReceptionDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHead, @NonNull TextView tvCell1, @NonNull TextView tvCell2,
      @NonNull TextView tvCell3, @NonNull TextView tvCell4, @NonNull TextView tvCell5) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvCell1 = tvCell1;
    this.tvCell2 = tvCell2;
    this.tvCell3 = tvCell3;
    this.tvCell4 = tvCell4;
    this.tvCell5 = tvCell5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, which is the view to add to a list or container.
    return rootView;
  }

  @NonNull
  public static ItemFamilyReceptionDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyReceptionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row itself rather than the parent. bind must
    // receive the row to find tv_cell1 through tv_cell5.
    View root = inflater.inflate(R.layout.item_family_reception_data, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyReceptionDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before each search, so after a break it identifies the failing lookup. If
    // tv_cell3 is missing, ivHead, tvCell1 and tvCell2 were found, and tv_cell4 and tv_cell5 are
    // never looked up.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_cell1;
      TextView tvCell1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCell1 == null) {
        break missingId;
      }

      id = R.id.tv_cell2;
      TextView tvCell2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCell2 == null) {
        break missingId;
      }

      id = R.id.tv_cell3;
      TextView tvCell3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCell3 == null) {
        break missingId;
      }

      id = R.id.tv_cell4;
      TextView tvCell4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCell4 == null) {
        break missingId;
      }

      id = R.id.tv_cell5;
      TextView tvCell5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCell5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemFamilyReceptionDataBinding((LinearLayout) rootView, ivHead, tvCell1, tvCell2,
          tvCell3, tvCell4, tvCell5);
    }
    // Turns the numeric ID into its resource name, so the message names the view, for example one
    // ending in tv_cell3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
