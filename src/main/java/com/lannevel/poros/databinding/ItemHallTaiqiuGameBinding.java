/*
 * Binds the item_hall_taiqiu_game layout: a LinearLayout root holding a ConstraintLayout container
 * and two mirrored player slots. Each slot has a name text view, status and head image views, and
 * a PAGImageView from the libpag library. The inflate overloads build the tree and hand the root
 * to bind. bind resolves all nine children by ID and builds the binding only when every one is
 * found, throwing otherwise. The binding only holds references; it sets no text, images or
 * animations itself.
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
import org.libpag.PAGImageView;

public final class ItemHallTaiqiuGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by ID under the root, not the root itself; getRoot returns the outer
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Left-slot views: name, status icon, head image and PAG animation view.
   */
  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final ImageView ivLeftStatus;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final PAGImageView pagLeft;

  /**
   * Right-slot views, mirroring the four left-slot fields in the same order.
   */
  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final ImageView ivRightStatus;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final PAGImageView pagRight;

  /**
   * Private and reached only from bind, with views in the same order as the lookups there:
   * container, then left slot, then right slot.
   */
  private ItemHallTaiqiuGameBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvLeftName,
      @NonNull ImageView ivLeftStatus, @NonNull ImageView ivLeftHead, @NonNull PAGImageView pagLeft,
      @NonNull TextView tvRightName, @NonNull ImageView ivRightStatus,
      @NonNull ImageView ivRightHead, @NonNull PAGImageView pagRight) {
    this.rootView = rootView;
    this.container = container;
    this.tvLeftName = tvLeftName;
    this.ivLeftStatus = ivLeftStatus;
    this.ivLeftHead = ivLeftHead;
    this.pagLeft = pagLeft;
    this.tvRightName = tvRightName;
    this.ivRightStatus = ivRightStatus;
    this.ivRightHead = ivRightHead;
    this.pagRight = pagRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHallTaiqiuGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallTaiqiuGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself and still lets the parent supply layout
    // params. A true attachToParent then relies on addView and so requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hall_taiqiu_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHallTaiqiuGameBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it naming the missing view. The search
    // order is container, the left slot's name, status, head and PAG views, then the right slot's
    // in the same order. Only the first absent view is reported.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.iv_left_status;
      ImageView ivLeftStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftStatus == null) {
        break missingId;
      }

      id = R.id.iv_left_head;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.pag_left;
      // The result is assigned to a PAGImageView variable, so a view with this ID of another class
      // would fail with ClassCastException rather than with the missing-view error.
      PAGImageView pagLeft = ViewBindings.findChildViewById(rootView, id);
      if (pagLeft == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.iv_right_status;
      ImageView ivRightStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRightStatus == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.pag_right;
      PAGImageView pagRight = ViewBindings.findChildViewById(rootView, id);
      if (pagRight == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must also be a LinearLayout for the
      // cast.
      return new ItemHallTaiqiuGameBinding((LinearLayout) rootView, container, tvLeftName,
          ivLeftStatus, ivLeftHead, pagLeft, tvRightName, ivRightStatus, ivRightHead, pagRight);
    }
    // The failing int ID becomes its resource name, so the message states which of the nine views
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
