/*
 * Wraps an inflated fragment_sex layout in an object that exposes its six required child views as
 * typed final fields. The inflate methods build the tree from that layout, optionally add it to a
 * parent, and hand the root to bind. bind can also be called on an existing tree. bind resolves
 * each id in turn and constructs the binding only when all six are present; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQTextView;

public final class FragmentSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btFemale;

  @NonNull
  public final ImageButton btMale;

  /**
   * A Guideline is a ConstraintLayout helper rather than visible content, but bind still requires
   * it and fails if the layout drops the guide_center id.
   */
  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final JQTextView next;

  @NonNull
  public final JQTextView tvFemale;

  @NonNull
  public final JQTextView tvMale;

  private FragmentSexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btFemale,
      @NonNull ImageButton btMale, @NonNull Guideline guideCenter, @NonNull JQTextView next,
      @NonNull JQTextView tvFemale, @NonNull JQTextView tvMale) {
    this.rootView = rootView;
    this.btFemale = btFemale;
    this.btMale = btMale;
    this.guideCenter = guideCenter;
    this.next = next;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root itself rather than the parent,
    // which bind needs. The explicit addView below does the attaching instead.
    View root = inflater.inflate(R.layout.fragment_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSexBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookup order decides which id is reported. If bt_female and bt_male resolve but
    // guide_center does not, the break leaves id at R.id.guide_center, and the exception names it
    // even if later views are missing too.
    missingId: {
      id = R.id.bt_female;
      ImageButton btFemale = ViewBindings.findChildViewById(rootView, id);
      if (btFemale == null) {
        break missingId;
      }

      id = R.id.bt_male;
      ImageButton btMale = ViewBindings.findChildViewById(rootView, id);
      if (btMale == null) {
        break missingId;
      }

      id = R.id.guide_center;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.next;
      JQTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_female;
      JQTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      JQTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // Every lookup returned non-null to get here. The cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new FragmentSexBinding((ConstraintLayout) rootView, btFemale, btMale, guideCenter,
          next, tvFemale, tvMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
