/*
 * Binds the item_supply_on_mic layout: a ConstraintLayout root with a score image, a Space, top
 * and bottom texts and two plain line Views. Both inflate overloads inflate without attaching,
 * optionally add the root to a parent, then call bind. bind looks up all six children in field
 * order and builds the binding only when every one is present. Otherwise the exception names the
 * first missing id.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemSupplyOnMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScore;

  /**
   * Space is taken from androidx.legacy.widget, so the layout's space_point element must be that
   * class for the typed lookup to match.
   */
  @NonNull
  public final Space spacePoint;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  /**
   * Both line fields are typed as plain View, so any view class in the layout is accepted for
   * them.
   */
  @NonNull
  public final View viewLineGray;

  @NonNull
  public final View viewLineLight;

  private ItemSupplyOnMicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivScore,
      @NonNull Space spacePoint, @NonNull TextView tvBottom, @NonNull TextView tvTop,
      @NonNull View viewLineGray, @NonNull View viewLineLight) {
    this.rootView = rootView;
    this.ivScore = ivScore;
    this.spacePoint = spacePoint;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
    this.viewLineGray = viewLineGray;
    this.viewLineLight = viewLineLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplyOnMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplyOnMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_supply_on_mic, parent, false);
    if (attachToParent) {
      // The add happens after inflation, using the layout params the inflater created from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplyOnMicBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // The id is set before each lookup. For example, if only view_line_light is absent, the first
    // five lookups pass and the message names view_line_light.
    missingId: {
      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.space_point;
      Space spacePoint = ViewBindings.findChildViewById(rootView, id);
      if (spacePoint == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view_line_gray;
      View viewLineGray = ViewBindings.findChildViewById(rootView, id);
      if (viewLineGray == null) {
        break missingId;
      }

      id = R.id.view_line_light;
      View viewLineLight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLight == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. All six children have been checked for null
      // before the constructor runs.
      return new ItemSupplyOnMicBinding((ConstraintLayout) rootView, ivScore, spacePoint, tvBottom,
          tvTop, viewLineGray, viewLineLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
