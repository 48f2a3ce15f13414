/*
 * Binds the family_relationship_view layout, holding nine child views under a ConstraintLayout
 * root. Among them are a Barrier, a RecyclerView and several plain View fields typed only as View.
 * inflate creates the tree and passes the root to bind. bind resolves the children in declaration
 * order and fails with the name of the first missing one. Two of the ids are read from other
 * modules' R classes rather than this module's, so those entries must keep the same names there
 * for the lookups to match.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQButton;

/**
 * A successful bind guarantees every public field is non-null. Fields typed as View, such as
 * bottomBg, spacer and topIv, expose only View methods unless callers cast them.
 */
public final class FamilyRelationshipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final JQButton bottomTv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public final View topIv;

  /**
   * Parameter order mirrors the return statement in bind. Several View and TextView parameters are
   * interchangeable by type, so a reorder would not be caught at compile time.
   */
  private FamilyRelationshipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View bottomBg, @NonNull JQButton bottomTv,
      @NonNull TextView emptyTv, @NonNull TextView moreTv, @NonNull RecyclerView rv,
      @NonNull View spacer, @NonNull ImageView tipIv, @NonNull View topIv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomBg = bottomBg;
    this.bottomTv = bottomTv;
    this.emptyTv = emptyTv;
    this.moreTv = moreTv;
    this.rv = rv;
    this.spacer = spacer;
    this.tipIv = tipIv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRelationshipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyRelationshipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even when attachToParent is false, and attaching with a null
    // parent is not possible.
    View root = inflater.inflate(R.layout.family_relationship_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRelationshipViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception names the view that broke the chain.
    int id;
    missingId: {
      // This id comes from another module's R class. The layout must use a view whose id resolves
      // to the same value.
      id = com.lannevel.im.kit.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottom_tv;
      JQButton bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // This id also comes from a different module's R class, so the layout's spacer view must
      // share that resource entry.
      id = com.bun.miitmdid.R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tip_iv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      View topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FamilyRelationshipViewBinding((ConstraintLayout) rootView, barrier, bottomBg,
          bottomTv, emptyTv, moreTv, rv, spacer, tipIv, topIv);
    }
    // The message carries the full resource name. For example, a missing rv yields one ending in
    // id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
