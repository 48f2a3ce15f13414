/*
 * Holds typed references to the views of the item_letter_temp_dialog layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and bind can also be called on a root that
 * is already inflated. bind looks up an image container, an image and a text view by id, and it
 * throws as soon as one is absent. The root is exposed twice, through getRoot and through
 * rootLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemLetterTempDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final ImageView imgTemp;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   * So rootLayout == getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTemp;

  private ItemLetterTempDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout imgLayout, @NonNull ImageView imgTemp,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.imgLayout = imgLayout;
    this.imgTemp = imgTemp;
    this.rootLayout = rootLayout;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterTempDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterTempDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params. The hard-coded false
    // keeps the view unattached, so the inflated item root is returned and bound rather than
    // parent.
    View root = inflater.inflate(R.layout.item_letter_temp_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterTempDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgLayout;
      LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.imgTemp;
      ImageView imgTemp = ViewBindings.findChildViewById(rootView, id);
      if (imgTemp == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      return new ItemLetterTempDialogBinding((ConstraintLayout) rootView, imgLayout, imgTemp,
          rootLayout, tvTemp);
    }
    // id still holds the id of the lookup that failed. For example, a layout with imgLayout and
    // imgTemp but no tv_temp reports the tv_temp resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
