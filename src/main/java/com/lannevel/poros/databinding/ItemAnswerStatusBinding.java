/*
 * Binds the item_answer_status layout, whose root ConstraintLayout is exposed twice: through
 * getRoot and as the itemLayout field. bind looks up a Barrier, two status ImageViews and a
 * content TextView under that root, stores them in final fields, and throws if any is missing.
 * Both inflate overloads route through bind, so the same checks apply to freshly inflated and
 * existing views.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemAnswerStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Same object as rootView, not a separate child; bind assigns it from the root without any ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivStatusFail;

  @NonNull
  public final ImageView ivStatusSuccess;

  @NonNull
  public final TextView tvContent;

  /**
   * Called only from bind, with views that were all found.
   */
  private ItemAnswerStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivStatusFail,
      @NonNull ImageView ivStatusSuccess, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemLayout = itemLayout;
    this.ivStatusFail = ivStatusFail;
    this.ivStatusSuccess = ivStatusSuccess;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so the returned binding always wraps the
   * layout's own root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAnswerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // This ID comes from the com.lannevel.im.kit R class, not this module's. The layout must use
      // that same ID, or bind throws here.
      id = com.lannevel.im.kit.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is the item layout. A root that
      // is not a ConstraintLayout throws ClassCastException at this cast, before the remaining IDs
      // are searched.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_status_fail;
      ImageView ivStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusFail == null) {
        break missingId;
      }

      id = R.id.iv_status_success;
      ImageView ivStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusSuccess == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemAnswerStatusBinding((ConstraintLayout) rootView, barrier, itemLayout,
          ivStatusFail, ivStatusSuccess, tvContent);
    }
    // id still holds the ID whose lookup failed, which may be the barrier ID from the other R
    // class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
