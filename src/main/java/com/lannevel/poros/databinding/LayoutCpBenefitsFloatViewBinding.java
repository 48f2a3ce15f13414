/*
 * Binds the layout_cp_benefits_float_view layout, a ConstraintLayout root with one required
 * ImageView, ivCpBenefits. inflate creates the tree and passes its root to bind, which looks up
 * that single child and either returns the binding or throws naming the missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LayoutCpBenefitsFloatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCpBenefits;

  private LayoutCpBenefitsFloatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCpBenefits) {
    this.rootView = rootView;
    this.ivCpBenefits = ivCpBenefits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpBenefitsFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpBenefitsFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent lends layout params only; when attachToParent is true the root is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_cp_benefits_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpBenefitsFloatViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivCpBenefits;
      ImageView ivCpBenefits = ViewBindings.findChildViewById(rootView, id);
      if (ivCpBenefits == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new LayoutCpBenefitsFloatViewBinding((ConstraintLayout) rootView, ivCpBenefits);
    }
    // With a single lookup, a failure here always names ivCpBenefits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
