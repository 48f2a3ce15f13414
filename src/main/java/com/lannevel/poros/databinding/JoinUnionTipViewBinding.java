/*
 * Binds the join_union_tip_view layout, a ConstraintLayout holding a join TextView, two Groups, an
 * SVGA image view and a marquee text view. inflate builds the tree and passes its root to bind,
 * which looks up five children by id in a fixed order and stops at the first absent one, reporting
 * it by resource name. The root itself is exposed twice, through getRoot() and through the
 * joinUnionTip field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.MarqueTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class JoinUnionTipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView joinBt;

  @NonNull
  public final Group joinGroup;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout joinUnionTip;

  @NonNull
  public final Group successGroup;

  @NonNull
  public final SVGAImageView successSvga;

  @NonNull
  public final MarqueTextView tipTv;

  private JoinUnionTipViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView joinBt,
      @NonNull Group joinGroup, @NonNull ConstraintLayout joinUnionTip,
      @NonNull Group successGroup, @NonNull SVGAImageView successSvga,
      @NonNull MarqueTextView tipTv) {
    this.rootView = rootView;
    this.joinBt = joinBt;
    this.joinGroup = joinGroup;
    this.joinUnionTip = joinUnionTip;
    this.successGroup = successGroup;
    this.successSvga = successSvga;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinUnionTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinUnionTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to the parent happens below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.join_union_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinUnionTipViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run joinBt, joinGroup, successGroup, successSvga, tipTv; if both joinGroup and tipTv
    // are absent, the exception names joinGroup because it is checked first.
    missingId: {
      id = R.id.joinBt;
      TextView joinBt = ViewBindings.findChildViewById(rootView, id);
      if (joinBt == null) {
        break missingId;
      }

      id = R.id.joinGroup;
      Group joinGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinGroup == null) {
        break missingId;
      }

      // No id is checked for the root, so it can never be the cause of the missing-view exception;
      // a root that is not a ConstraintLayout fails here with ClassCastException instead.
      ConstraintLayout joinUnionTip = (ConstraintLayout) rootView;

      id = R.id.successGroup;
      Group successGroup = ViewBindings.findChildViewById(rootView, id);
      if (successGroup == null) {
        break missingId;
      }

      id = R.id.successSvga;
      SVGAImageView successSvga = ViewBindings.findChildViewById(rootView, id);
      if (successSvga == null) {
        break missingId;
      }

      id = R.id.tipTv;
      MarqueTextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      return new JoinUnionTipViewBinding((ConstraintLayout) rootView, joinBt, joinGroup,
          joinUnionTip, successGroup, successSvga, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
