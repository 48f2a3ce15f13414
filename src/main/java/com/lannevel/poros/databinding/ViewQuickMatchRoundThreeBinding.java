/*
 * Binds the thirteen named child views of the view_quick_match_round_three layout to typed public
 * fields. inflate attaches the layout to the parent it is given and then binds that same parent,
 * so getRoot returns the parent. bind looks the ids up one after another and constructs the
 * binding only after all thirteen succeed. A failed lookup ends in a NullPointerException naming
 * the first absent id. Fields are final and set once, so a binding never reflects views added to
 * the hierarchy later.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.quickmatch.view.QuickMatchMicView;

public final class ViewQuickMatchRoundThreeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivStepIndex;

  @NonNull
  public final ImageView ivStepTitle;

  @NonNull
  public final QuickMatchMicView leftMicView;

  @NonNull
  public final ProgressBar pbTimer;

  @NonNull
  public final QuickMatchMicView rightMicView;

  /**
   * Declared as a plain ImageView, so only ImageView methods are reachable through this field
   * despite its name.
   */
  @NonNull
  public final ImageView svgaStep;

  @NonNull
  public final TextView tvMakeCp;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimerBox;

  @NonNull
  public final TextView tvTimerRing;

  /**
   * viewThumbBox and viewThumbRing are typed only as View, so callers get general View methods
   * such as visibility and layout changes but no type-specific API.
   */
  @NonNull
  public final View viewThumbBox;

  @NonNull
  public final View viewThumbRing;

  /**
   * Fourteen parameters with repeated types (four TextViews, three ImageViews, two
   * QuickMatchMicViews, two Views). The call in bind must keep this exact order, because a swap
   * among same-typed arguments still compiles.
   */
  private ViewQuickMatchRoundThreeBinding(@NonNull View rootView, @NonNull ImageView ivBox,
      @NonNull ImageView ivStepIndex, @NonNull ImageView ivStepTitle,
      @NonNull QuickMatchMicView leftMicView, @NonNull ProgressBar pbTimer,
      @NonNull QuickMatchMicView rightMicView, @NonNull ImageView svgaStep,
      @NonNull TextView tvMakeCp, @NonNull TextView tvTimer, @NonNull TextView tvTimerBox,
      @NonNull TextView tvTimerRing, @NonNull View viewThumbBox, @NonNull View viewThumbRing) {
    this.rootView = rootView;
    this.ivBox = ivBox;
    this.ivStepIndex = ivStepIndex;
    this.ivStepTitle = ivStepTitle;
    this.leftMicView = leftMicView;
    this.pbTimer = pbTimer;
    this.rightMicView = rightMicView;
    this.svgaStep = svgaStep;
    this.tvMakeCp = tvMakeCp;
    this.tvTimer = tvTimer;
    this.tvTimerBox = tvTimerBox;
    this.tvTimerRing = tvTimerRing;
    this.viewThumbBox = viewThumbBox;
    this.viewThumbRing = viewThumbRing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickMatchRoundThreeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, so a null parent fails with the message parent and nothing is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent, so the lookups that follow find them beneath it.
    inflater.inflate(R.layout.view_quick_match_round_three, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuickMatchRoundThreeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Thirteen lookups run in the order the fields are declared. With iv_box missing, the
    // exception names iv_box and none of the other twelve ids is tried. With only view_thumb_ring
    // missing, all twelve earlier lookups succeed before the throw.
    missingId: {
      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_step_index;
      ImageView ivStepIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivStepIndex == null) {
        break missingId;
      }

      id = R.id.iv_step_title;
      ImageView ivStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTitle == null) {
        break missingId;
      }

      id = R.id.left_mic_view;
      QuickMatchMicView leftMicView = ViewBindings.findChildViewById(rootView, id);
      if (leftMicView == null) {
        break missingId;
      }

      id = R.id.pb_timer;
      ProgressBar pbTimer = ViewBindings.findChildViewById(rootView, id);
      if (pbTimer == null) {
        break missingId;
      }

      id = R.id.right_mic_view;
      QuickMatchMicView rightMicView = ViewBindings.findChildViewById(rootView, id);
      if (rightMicView == null) {
        break missingId;
      }

      id = R.id.svga_step;
      ImageView svgaStep = ViewBindings.findChildViewById(rootView, id);
      if (svgaStep == null) {
        break missingId;
      }

      id = R.id.tv_make_cp;
      TextView tvMakeCp = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeCp == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_timer_box;
      TextView tvTimerBox = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerBox == null) {
        break missingId;
      }

      id = R.id.tv_timer_ring;
      TextView tvTimerRing = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerRing == null) {
        break missingId;
      }

      id = R.id.view_thumb_box;
      View viewThumbBox = ViewBindings.findChildViewById(rootView, id);
      if (viewThumbBox == null) {
        break missingId;
      }

      id = R.id.view_thumb_ring;
      View viewThumbRing = ViewBindings.findChildViewById(rootView, id);
      if (viewThumbRing == null) {
        break missingId;
      }

      return new ViewQuickMatchRoundThreeBinding(rootView, ivBox, ivStepIndex, ivStepTitle,
          leftMicView, pbTimer, rightMicView, svgaStep, tvMakeCp, tvTimer, tvTimerBox, tvTimerRing,
          viewThumbBox, viewThumbRing);
    }
    // Reports the full resource name in package:type/entry form, for example
    // com.lannevel.poros:id/iv_box, rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not a resource or state exception, so code
    // that wants to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
