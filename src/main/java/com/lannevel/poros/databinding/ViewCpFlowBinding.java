/*
 * Holds typed references to the views of the view_cp_flow layout, so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * can also wrap a root inflated elsewhere; it resolves each required child by id and builds an
 * instance only when all six are found. The references are final, so a binding stays tied to the
 * one view tree it was made from.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.room.FlowChainView;

public final class ViewCpFlowBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FlowChainView flowChainView;

  @NonNull
  public final ImageView flowControlBt;

  @NonNull
  public final View leftPlaceView;

  @NonNull
  public final View rightPlaceView;

  @NonNull
  public final ImageView tipBt;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ViewCpFlowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull FlowChainView flowChainView, @NonNull ImageView flowControlBt,
      @NonNull View leftPlaceView, @NonNull View rightPlaceView, @NonNull ImageView tipBt) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flowChainView = flowChainView;
    this.flowControlBt = flowControlBt;
    this.leftPlaceView = leftPlaceView;
    this.rightPlaceView = rightPlaceView;
    this.tipBt = tipBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no parent LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it build the root's LayoutParams, and forcing attachToRoot to false
    // makes inflate return the new root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.view_cp_flow, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpFlowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each lookup sets id first, and the first null breaks out of this block to the throw below,
    // so later views are not searched. For example, if contentLayout is found but flowChainView is
    // absent, id ends as R.id.flowChainView and the exception names that entry.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.flowChainView;
      FlowChainView flowChainView = ViewBindings.findChildViewById(rootView, id);
      if (flowChainView == null) {
        break missingId;
      }

      id = R.id.flowControlBt;
      ImageView flowControlBt = ViewBindings.findChildViewById(rootView, id);
      if (flowControlBt == null) {
        break missingId;
      }

      id = R.id.leftPlaceView;
      View leftPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (leftPlaceView == null) {
        break missingId;
      }

      id = R.id.rightPlaceView;
      View rightPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (rightPlaceView == null) {
        break missingId;
      }

      id = R.id.tipBt;
      ImageView tipBt = ViewBindings.findChildViewById(rootView, id);
      if (tipBt == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type fails here with
      // ClassCastException, even after all lookups succeed.
      return new ViewCpFlowBinding((ConstraintLayout) rootView, contentLayout, flowChainView,
          flowControlBt, leftPlaceView, rightPlaceView, tipBt);
    }
    // getResourceName returns the package:type/entry form, so the message shows a readable name
    // ending in id/ and the view's entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
