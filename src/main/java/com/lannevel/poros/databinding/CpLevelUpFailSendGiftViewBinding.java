/*
 * Wraps the cp_level_up_fail_send_gift_view layout. inflate creates the tree, and bind looks up
 * its four required children in a fixed order; the private constructor stores them in final fields
 * next to the root. Callers then use the fields directly and call getRoot to place the tree. A
 * missing child or a root of the wrong type stops bind with an exception instead of returning a
 * partial object.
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

public final class CpLevelUpFailSendGiftViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, so it is a descendant distinct from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView title;

  private CpLevelUpFailSendGiftViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView head, @NonNull ImageView imgBg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.head = head;
    this.imgBg = imgBg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpLevelUpFailSendGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpLevelUpFailSendGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root; a true attachToParent with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.cp_level_up_fail_send_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpLevelUpFailSendGiftViewBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    // The labeled block ends either by returning a complete binding or by a break with id set to
    // the first missing view; if head is absent after cl_root was found, id equals R.id.head.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup succeeded.
      return new CpLevelUpFailSendGiftViewBinding((ConstraintLayout) rootView, clRoot, head, imgBg,
          title);
    }
    // Converts the stored id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
