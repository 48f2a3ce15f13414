/*
 * Binds a ConstraintLayout-rooted layout and keeps typed references to five descendants: an
 * ImageView, an SVGAImageView and three TextViews. The root is also exposed as clHotValue. Both
 * inflate overloads end in bind, which casts the root first and then looks up each descendant by
 * id in a fixed order. The binding is built only when all five lookups succeed; otherwise bind
 * throws and names the first id it could not find.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewStubSessionCpSvagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself rather than a child found by id, because findChildViewById never
   * matches the view it searches from.
   */
  @NonNull
  public final ConstraintLayout clHotValue;

  @NonNull
  public final ImageView ivRelation;

  @NonNull
  public final SVGAImageView svgaRelation;

  /**
   * The three TextViews are separate children found by distinct ids, so each can be shown or
   * hidden on its own.
   */
  @NonNull
  public final TextView tvHotValue;

  @NonNull
  public final TextView tvHotValueV2;

  @NonNull
  public final TextView tvHotValueV2Desc;

  private ViewStubSessionCpSvagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHotValue, @NonNull ImageView ivRelation,
      @NonNull SVGAImageView svgaRelation, @NonNull TextView tvHotValue,
      @NonNull TextView tvHotValueV2, @NonNull TextView tvHotValueV2Desc) {
    this.rootView = rootView;
    this.clHotValue = clHotValue;
    this.ivRelation = ivRelation;
    this.svgaRelation = svgaRelation;
    this.tvHotValue = tvHotValue;
    this.tvHotValueV2 = tvHotValueV2;
    this.tvHotValueV2Desc = tvHotValueV2Desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubSessionCpSvagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubSessionCpSvagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the view picks up the parent's layout params, and the explicit addView
    // below attaches it. attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.view_stub_session_cp_svag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubSessionCpSvagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any id is
      // assigned or looked up. Since this step never breaks, id is always set by the time the
      // block can exit.
      ConstraintLayout clHotValue = (ConstraintLayout) rootView;

      // Lookups run in a fixed order: ivRelation, svgaRelation, tvHotValue, tvHotValueV2,
      // tvHotValueV2Desc. Only the first gap is reported. For example, a layout missing both
      // tvHotValue and tvHotValueV2Desc reports tvHotValue.
      id = R.id.ivRelation;
      ImageView ivRelation = ViewBindings.findChildViewById(rootView, id);
      if (ivRelation == null) {
        break missingId;
      }

      id = R.id.svgaRelation;
      SVGAImageView svgaRelation = ViewBindings.findChildViewById(rootView, id);
      if (svgaRelation == null) {
        break missingId;
      }

      id = R.id.tvHotValue;
      TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValue == null) {
        break missingId;
      }

      id = R.id.tvHotValueV2;
      TextView tvHotValueV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValueV2 == null) {
        break missingId;
      }

      id = R.id.tvHotValueV2Desc;
      TextView tvHotValueV2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValueV2Desc == null) {
        break missingId;
      }

      // clHotValue and the root argument are the same ConstraintLayout instance.
      return new ViewStubSessionCpSvagBinding((ConstraintLayout) rootView, clHotValue, ivRelation,
          svgaRelation, tvHotValue, tvHotValueV2, tvHotValueV2Desc);
    }
    // Example: if all views before tvHotValueV2 exist but it does not, id equals
    // R.id.tvHotValueV2, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
