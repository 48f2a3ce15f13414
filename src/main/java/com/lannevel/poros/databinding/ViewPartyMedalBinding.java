/*
 * Wraps the view_party_medal layout in an object holding its root ConstraintLayout and seventeen
 * child views: four ConstraintLayouts, five ImageViews and eight TextViews. The inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by ID in field order and
 * either returns a complete binding or throws, naming the first ID that was not found.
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

public final class ViewPartyMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl1 to cl4, iv1 to iv4, tv1 to tv4 and tvNumLv1 to tvNumLv4 are separate fields rather than
   * arrays, so code handling them as a set must name each one, and adding a fifth means a new
   * field, constructor parameter and lookup.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvNumLv1;

  @NonNull
  public final TextView tvNumLv2;

  @NonNull
  public final TextView tvNumLv3;

  @NonNull
  public final TextView tvNumLv4;

  /**
   * Private, so instances come only from bind after all seventeen views were found.
   */
  private ViewPartyMedalBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3, @NonNull ConstraintLayout cl4,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView ivMedal, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvNumLv1, @NonNull TextView tvNumLv2, @NonNull TextView tvNumLv3,
      @NonNull TextView tvNumLv4) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivMedal = ivMedal;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvNumLv1 = tvNumLv1;
    this.tvNumLv2 = tvNumLv2;
    this.tvNumLv3 = tvNumLv3;
    this.tvNumLv4 = tvNumLv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartyMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params only. Attachment is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_party_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order: cl1 to cl4, iv1 to iv4, ivMedal, tv1 to tv4, then tvNumLv1 to
   * tvNumLv4. Reordering them changes which ID is reported when several are missing.
   */
  @NonNull
  public static ViewPartyMedalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl4;
      ConstraintLayout cl4 = ViewBindings.findChildViewById(rootView, id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvNumLv1;
      TextView tvNumLv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLv1 == null) {
        break missingId;
      }

      id = R.id.tvNumLv2;
      TextView tvNumLv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLv2 == null) {
        break missingId;
      }

      id = R.id.tvNumLv3;
      TextView tvNumLv3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLv3 == null) {
        break missingId;
      }

      id = R.id.tvNumLv4;
      TextView tvNumLv4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLv4 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a ConstraintLayout or the cast
      // throws.
      return new ViewPartyMedalBinding((ConstraintLayout) rootView, cl1, cl2, cl3, cl4, iv1, iv2,
          iv3, iv4, ivMedal, tv1, tv2, tv3, tv4, tvNumLv1, tvNumLv2, tvNumLv3, tvNumLv4);
    }
    // Only the first failure is reported. If both tv3 and tvNumLv2 are missing, tv3 is checked
    // earlier, so the message names id/tv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
