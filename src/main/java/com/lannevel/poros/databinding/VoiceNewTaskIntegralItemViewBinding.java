/*
 * Gives typed access to the views of the voice_new_task_integral_item_view layout under a
 * ConstraintLayout root: sixteen plain views plus one included node layout wrapped in its own
 * VoiceNewTaskProgressNodeItemViewBinding. inflate creates the layout unattached, optionally adds
 * it to a parent and passes the root to bind. bind resolves the ids in a fixed order and hands the
 * included layout to the nested binding's bind. It builds the holder only when every lookup
 * succeeds; otherwise a NullPointerException reports the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * All fields are final and set once in the private constructor, so a holder's references never
 * change after bind returns.
 */
public final class VoiceNewTaskIntegralItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView maskingLayerIcon;

  @NonNull
  public final FrameLayout maskingLayerLayout;

  @NonNull
  public final TextView progressFlagEnd;

  @NonNull
  public final TextView progressFlagStart;

  @NonNull
  public final ImageView progressIconEnd;

  @NonNull
  public final FrameLayout progressNodeBottom;

  @NonNull
  public final FrameLayout progressNodeIcon;

  @NonNull
  public final FrameLayout progressNodeTop;

  /**
   * Holds the nested holder rather than a View; its getRoot is the view found under
   * progress_top_end, and its icon and value fields reach that view's children.
   */
  @NonNull
  public final VoiceNewTaskProgressNodeItemViewBinding progressTopEnd;

  @NonNull
  public final ProgressBar taskProgress;

  @NonNull
  public final TextView taskSubTitle;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final ImageView tipIconView;

  @NonNull
  public final TextView tvRemainingPoints;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToadyProgressDesc;

  @NonNull
  public final TextView upgradeHint;

  private VoiceNewTaskIntegralItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView maskingLayerIcon, @NonNull FrameLayout maskingLayerLayout,
      @NonNull TextView progressFlagEnd, @NonNull TextView progressFlagStart,
      @NonNull ImageView progressIconEnd, @NonNull FrameLayout progressNodeBottom,
      @NonNull FrameLayout progressNodeIcon, @NonNull FrameLayout progressNodeTop,
      @NonNull VoiceNewTaskProgressNodeItemViewBinding progressTopEnd,
      @NonNull ProgressBar taskProgress, @NonNull TextView taskSubTitle,
      @NonNull TextView taskTitle, @NonNull ImageView tipIconView,
      @NonNull TextView tvRemainingPoints, @NonNull TextView tvTips,
      @NonNull TextView tvToadyProgressDesc, @NonNull TextView upgradeHint) {
    this.rootView = rootView;
    this.maskingLayerIcon = maskingLayerIcon;
    this.maskingLayerLayout = maskingLayerLayout;
    this.progressFlagEnd = progressFlagEnd;
    this.progressFlagStart = progressFlagStart;
    this.progressIconEnd = progressIconEnd;
    this.progressNodeBottom = progressNodeBottom;
    this.progressNodeIcon = progressNodeIcon;
    this.progressNodeTop = progressNodeTop;
    this.progressTopEnd = progressTopEnd;
    this.taskProgress = taskProgress;
    this.taskSubTitle = taskSubTitle;
    this.taskTitle = taskTitle;
    this.tipIconView = tipIconView;
    this.tvRemainingPoints = tvRemainingPoints;
    this.tvTips = tvTips;
    this.tvToadyProgressDesc = tvToadyProgressDesc;
    this.upgradeHint = upgradeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceNewTaskIntegralItemViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the message after the labeled block names whichever
    // view was absent.
    int id;
    missingId: {
      id = R.id.masking_layer_icon;
      ImageView maskingLayerIcon = ViewBindings.findChildViewById(rootView, R.id.masking_layer_icon);
      if (maskingLayerIcon == null) {
        break missingId;
      }

      id = R.id.masking_layer_layout;
      FrameLayout maskingLayerLayout = ViewBindings.findChildViewById(rootView, R.id.masking_layer_layout);
      if (maskingLayerLayout == null) {
        break missingId;
      }

      id = R.id.progress_flag_end;
      TextView progressFlagEnd = ViewBindings.findChildViewById(rootView, R.id.progress_flag_end);
      if (progressFlagEnd == null) {
        break missingId;
      }

      id = R.id.progress_flag_start;
      TextView progressFlagStart = ViewBindings.findChildViewById(rootView, R.id.progress_flag_start);
      if (progressFlagStart == null) {
        break missingId;
      }

      id = R.id.progress_icon_end;
      ImageView progressIconEnd = ViewBindings.findChildViewById(rootView, R.id.progress_icon_end);
      if (progressIconEnd == null) {
        break missingId;
      }

      id = R.id.progress_node_bottom;
      FrameLayout progressNodeBottom = ViewBindings.findChildViewById(rootView, R.id.progress_node_bottom);
      if (progressNodeBottom == null) {
        break missingId;
      }

      id = R.id.progress_node_icon;
      FrameLayout progressNodeIcon = ViewBindings.findChildViewById(rootView, R.id.progress_node_icon);
      if (progressNodeIcon == null) {
        break missingId;
      }

      id = R.id.progress_node_top;
      FrameLayout progressNodeTop = ViewBindings.findChildViewById(rootView, R.id.progress_node_top);
      if (progressNodeTop == null) {
        break missingId;
      }

      id = R.id.progress_top_end;
      // Typed as View because the found view is not used directly; it is only handed to the nested
      // binding below.
      View progressTopEnd = ViewBindings.findChildViewById(rootView, R.id.progress_top_end);
      if (progressTopEnd == null) {
        break missingId;
      }
      // The nested bind runs before task_progress and the later ids are checked. It throws its own
      // NullPointerException naming icon or value when one of those is missing, so such a failure
      // never reaches this block's break. It also casts progressTopEnd to LinearLayout.
      VoiceNewTaskProgressNodeItemViewBinding binding_progressTopEnd = VoiceNewTaskProgressNodeItemViewBinding.bind(progressTopEnd);

      id = R.id.task_progress;
      ProgressBar taskProgress = ViewBindings.findChildViewById(rootView, R.id.task_progress);
      if (taskProgress == null) {
        break missingId;
      }

      id = R.id.task_sub_title;
      TextView taskSubTitle = ViewBindings.findChildViewById(rootView, R.id.task_sub_title);
      if (taskSubTitle == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, R.id.task_title);
      if (taskTitle == null) {
        break missingId;
      }

      // tipIconView, tvRemainingPoints and tvTips keep camelCase resource names, unlike the
      // snake_case ids around them.
      id = R.id.tipIconView;
      ImageView tipIconView = ViewBindings.findChildViewById(rootView, R.id.tipIconView);
      if (tipIconView == null) {
        break missingId;
      }

      id = R.id.tvRemainingPoints;
      TextView tvRemainingPoints = ViewBindings.findChildViewById(rootView, R.id.tvRemainingPoints);
      if (tvRemainingPoints == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_toady_progress_desc;
      TextView tvToadyProgressDesc = ViewBindings.findChildViewById(rootView, R.id.tv_toady_progress_desc);
      if (tvToadyProgressDesc == null) {
        break missingId;
      }

      id = R.id.upgrade_hint;
      TextView upgradeHint = ViewBindings.findChildViewById(rootView, R.id.upgrade_hint);
      if (upgradeHint == null) {
        break missingId;
      }

      // All seventeen references are non-null at this point, the included one as a holder; the
      // cast needs the root to be a ConstraintLayout.
      return new VoiceNewTaskIntegralItemViewBinding((ConstraintLayout) rootView, maskingLayerIcon,
          maskingLayerLayout, progressFlagEnd, progressFlagStart, progressIconEnd,
          progressNodeBottom, progressNodeIcon, progressNodeTop, binding_progressTopEnd,
          taskProgress, taskSubTitle, taskTitle, tipIconView, tvRemainingPoints, tvTips,
          tvToadyProgressDesc, upgradeHint);
    }
    // Runs only after a break, when id is the first of this class's own lookups that came back
    // null; for example, a missing upgrade_hint leaves id at R.id.upgrade_hint after all earlier
    // views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VoiceNewTaskIntegralItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceNewTaskIntegralItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; bind must get the item root, which
    // is why attaching is left to addView.
    View root = inflater.inflate(R.layout.voice_new_task_integral_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the same holder bind would build for this root, so it throws the same exceptions
    // when a required child is absent.
    return bind(root);
  }
}
