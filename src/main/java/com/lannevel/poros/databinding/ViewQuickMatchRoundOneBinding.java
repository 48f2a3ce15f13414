/*
 * Binds the nine named child views of the view_quick_match_round_one layout to typed public
 * fields. A caller gets an instance in one of two ways. It can call inflate, which adds the layout
 * to a parent and binds that parent. Or it can call bind on a view that already holds the
 * children. bind looks each id up in turn and builds the binding only when every one is found;
 * otherwise it throws, naming the first id it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.quickmatch.view.LightUpView;
import com.lannevel.porostwo.business.quickmatch.view.QuickMatchMicView;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

/**
 * The constructor is private, so instances come only from bind, and a caller holding one can rely
 * on every field below being non-null.
 */
public final class ViewQuickMatchRoundOneBinding implements ViewBinding {
  /**
   * This is the view that was handed to bind. When the binding came from inflate, it is the parent
   * container, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLightStatus;

  @NonNull
  public final ImageView ivStepIndex;

  @NonNull
  public final ImageView ivStepTitle;

  @NonNull
  public final QuickMatchMicView leftMicView;

  @NonNull
  public final LightUpView lightUpView;

  @NonNull
  public final PAGView pagLightUp;

  @NonNull
  public final QuickMatchMicView rightMicView;

  @NonNull
  public final SVGAImageView svgaRoundOneFinish;

  @NonNull
  public final TextView tvTimer;

  /**
   * Stores the looked-up views unchanged. Argument order must match the call at the end of bind,
   * because leftMicView and rightMicView share a type and a swap between them would still compile.
   */
  private ViewQuickMatchRoundOneBinding(@NonNull View rootView, @NonNull ImageView ivLightStatus,
      @NonNull ImageView ivStepIndex, @NonNull ImageView ivStepTitle,
      @NonNull QuickMatchMicView leftMicView, @NonNull LightUpView lightUpView,
      @NonNull PAGView pagLightUp, @NonNull QuickMatchMicView rightMicView,
      @NonNull SVGAImageView svgaRoundOneFinish, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivLightStatus = ivLightStatus;
    this.ivStepIndex = ivStepIndex;
    this.ivStepTitle = ivStepTitle;
    this.leftMicView = leftMicView;
    this.lightUpView = lightUpView;
    this.pagLightUp = pagLightUp;
    this.rightMicView = rightMicView;
    this.svgaRoundOneFinish = svgaRoundOneFinish;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickMatchRoundOneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the annotation alone does not stop a Java caller from passing
    // null; failing here gives the message parent instead of an error from inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated views to it, so the children end
    // up inside parent and the returned view is not needed.
    inflater.inflate(R.layout.view_quick_match_round_one, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuickMatchRoundOneBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first gap. If iv_light_status and iv_step_index
    // are found but iv_step_title is not, id still holds R.id.iv_step_title when control leaves
    // the block. Later ids such as tv_timer are never checked, even if they are also missing.
    missingId: {
      id = R.id.iv_light_status;
      ImageView ivLightStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLightStatus == null) {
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

      id = R.id.light_up_view;
      LightUpView lightUpView = ViewBindings.findChildViewById(rootView, id);
      if (lightUpView == null) {
        break missingId;
      }

      id = R.id.pag_light_up;
      PAGView pagLightUp = ViewBindings.findChildViewById(rootView, id);
      if (pagLightUp == null) {
        break missingId;
      }

      id = R.id.right_mic_view;
      QuickMatchMicView rightMicView = ViewBindings.findChildViewById(rootView, id);
      if (rightMicView == null) {
        break missingId;
      }

      id = R.id.svga_round_one_finish;
      SVGAImageView svgaRoundOneFinish = ViewBindings.findChildViewById(rootView, id);
      if (svgaRoundOneFinish == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new ViewQuickMatchRoundOneBinding(rootView, ivLightStatus, ivStepIndex, ivStepTitle,
          leftMicView, lightUpView, pagLightUp, rightMicView, svgaRoundOneFinish, tvTimer);
    }
    // Turns the int id into its resource name, so the exception text says which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
