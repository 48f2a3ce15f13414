/*
 * Inflates fragment_convene_greet_voice and holds typed references to its ConstraintLayout root
 * and eight children: FrameLayouts, ImageViews, a ProgressBar and two TextViews. inflate creates
 * the tree, optionally attaches it, and passes the root to bind. bind resolves the children one by
 * one in declaration order and only then calls the private constructor, so every public field is
 * non-null once an instance exists.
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

public final class FragmentConveneGreetVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRecordAction;

  /**
   * flStatePreview and flStateReady are ImageViews, while flRecordAction and flStateRecording are
   * FrameLayouts; the field type, not the name, decides which view methods can be called.
   */
  @NonNull
  public final ImageView flStatePreview;

  @NonNull
  public final ImageView flStateReady;

  @NonNull
  public final FrameLayout flStateRecording;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final ProgressBar pbRecording;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final TextView tvTimer;

  private FragmentConveneGreetVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRecordAction, @NonNull ImageView flStatePreview,
      @NonNull ImageView flStateReady, @NonNull FrameLayout flStateRecording,
      @NonNull ImageView ivRetry, @NonNull ProgressBar pbRecording, @NonNull TextView tvRecordTip,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.flRecordAction = flRecordAction;
    this.flStatePreview = flStatePreview;
    this.flStateReady = flStateReady;
    this.flStateRecording = flStateRecording;
    this.ivRetry = ivRetry;
    this.pbRecording = pbRecording;
    this.tvRecordTip = tvRecordTip;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConveneGreetVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConveneGreetVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so that root is the inflated layout itself; the optional
    // addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_convene_greet_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConveneGreetVoiceBinding bind(@NonNull View rootView) {
    // The ID of the last looked-up view is kept so a missing view can be reported by name.
    int id;
    // With eight lookups, a layout missing both ivRetry and tvTimer reports only ivRetry, because
    // the block exits at the first null and id is then R.id.ivRetry.
    missingId: {
      id = R.id.flRecordAction;
      FrameLayout flRecordAction = ViewBindings.findChildViewById(rootView, id);
      if (flRecordAction == null) {
        break missingId;
      }

      id = R.id.flStatePreview;
      // findChildViewById is generic, so the assignment infers ImageView. If the view with this ID
      // is another class, the implicit cast throws ClassCastException before the null check is
      // reached.
      ImageView flStatePreview = ViewBindings.findChildViewById(rootView, id);
      if (flStatePreview == null) {
        break missingId;
      }

      id = R.id.flStateReady;
      ImageView flStateReady = ViewBindings.findChildViewById(rootView, id);
      if (flStateReady == null) {
        break missingId;
      }

      id = R.id.flStateRecording;
      FrameLayout flStateRecording = ViewBindings.findChildViewById(rootView, id);
      if (flStateRecording == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.pbRecording;
      ProgressBar pbRecording = ViewBindings.findChildViewById(rootView, id);
      if (pbRecording == null) {
        break missingId;
      }

      id = R.id.tvRecordTip;
      TextView tvRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two ImageView or two
      // TextView arguments would still compile but would bind fields to the wrong views.
      return new FragmentConveneGreetVoiceBinding((ConstraintLayout) rootView, flRecordAction,
          flStatePreview, flStateReady, flStateRecording, ivRetry, pbRecording, tvRecordTip,
          tvTimer);
    }
    // This is reached only through a break; on success the return inside the block skips it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
