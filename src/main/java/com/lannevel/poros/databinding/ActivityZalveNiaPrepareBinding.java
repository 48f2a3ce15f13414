/*
 * Binds a preparation screen with a ConstraintLayout root. Its children include a loading panel
 * with a progress bar, shimmer view and track, several progress TextViews, a retry button and
 * error text, plus two custom views. inflate builds the layout and passes the root to bind. bind
 * resolves seventeen children in a fixed order and constructs the binding only when every one is
 * found. Because the constructor takes all seventeen views positionally, its parameter list,
 * bind's final call and the field list must stay in step. A single absent ID aborts bind with an
 * exception naming that resource.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.zalvenia.view.ZalveNiaPelvoTroSummaryView;
import com.lannevel.porostwo.business.zalvenia.view.ZalveNiaTopBannerView;

public final class ActivityZalveNiaPrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This field is filled from the family_pk_view ID, not from an ID matching its own name, so
   * renaming either side needs care.
   */
  @NonNull
  public final ZalveNiaPelvoTroSummaryView pelvoTroView;

  @NonNull
  public final LinearLayout loadingPanel;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a plain View, so any view class carrying this ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View progressShimmer;

  @NonNull
  public final FrameLayout progressTrack;

  @NonNull
  public final ZalveNiaTopBannerView topBannerView;

  /**
   * Also typed as plain View, so the layout may change this element's class freely.
   */
  @NonNull
  public final View topMask;

  @NonNull
  public final TextView tvBytes;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvKicker;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eleven of these parameters share the TextView type, so the compiler cannot catch a reordered
   * argument. Any edit must keep this list and the call in bind in the same order.
   */
  private ActivityZalveNiaPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRetry, @NonNull LinearLayout contentLayout,
      @NonNull ZalveNiaPelvoTroSummaryView pelvoTroView,
      @NonNull LinearLayout loadingPanel, @NonNull ProgressBar progressBar,
      @NonNull View progressShimmer, @NonNull FrameLayout progressTrack,
      @NonNull ZalveNiaTopBannerView topBannerView, @NonNull View topMask,
      @NonNull TextView tvBytes, @NonNull TextView tvDetail, @NonNull TextView tvError,
      @NonNull TextView tvKicker, @NonNull TextView tvPercent, @NonNull TextView tvSpeed,
      @NonNull TextView tvStage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.contentLayout = contentLayout;
    this.pelvoTroView = pelvoTroView;
    this.loadingPanel = loadingPanel;
    this.progressBar = progressBar;
    this.progressShimmer = progressShimmer;
    this.progressTrack = progressTrack;
    this.topBannerView = topBannerView;
    this.topMask = topMask;
    this.tvBytes = tvBytes;
    this.tvDetail = tvDetail;
    this.tvError = tvError;
    this.tvKicker = tvKicker;
    this.tvPercent = tvPercent;
    this.tvSpeed = tvSpeed;
    this.tvStage = tvStage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZalveNiaPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalveNiaPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is activity_normal_game_room_prepare, so every ID bind searches for
    // must exist in that layout. With attach set to false, the inflater returns that layout's root
    // for bind; an attach request needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_normal_game_room_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalveNiaPrepareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Lookups run in field order, and id keeps the last one tried, so the code after the block
    // knows which one broke out.
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.family_pk_view;
      // The result is cast to ZalveNiaPelvoTroSummaryView on assignment; a view with this ID but
      // another class throws ClassCastException rather than the missing-view message.
      ZalveNiaPelvoTroSummaryView pelvoTroView = ViewBindings.findChildViewById(rootView, id);
      if (pelvoTroView == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      LinearLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      // A View-typed lookup only needs the ID to be present somewhere below the root.
      View progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.progress_track;
      // The track is resolved as a FrameLayout separately from the bar, so the layout may nest the
      // bar inside it without affecting binding.
      FrameLayout progressTrack = ViewBindings.findChildViewById(rootView, id);
      if (progressTrack == null) {
        break missingId;
      }

      id = R.id.top_banner_view;
      ZalveNiaTopBannerView topBannerView = ViewBindings.findChildViewById(rootView, id);
      if (topBannerView == null) {
        break missingId;
      }

      id = R.id.top_mask;
      View topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.tv_bytes;
      TextView tvBytes = ViewBindings.findChildViewById(rootView, id);
      if (tvBytes == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_error;
      // The error text and the retry button found at the start are separate lookups; both must
      // exist even if the screen only shows them on failure.
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_kicker;
      TextView tvKicker = ViewBindings.findChildViewById(rootView, id);
      if (tvKicker == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This construction is reached only after all seventeen lookups succeed, and only then is
      // the root cast to ConstraintLayout.
      return new ActivityZalveNiaPrepareBinding((ConstraintLayout) rootView, btnRetry,
          contentLayout, pelvoTroView, loadingPanel, progressBar, progressShimmer, progressTrack,
          topBannerView, topMask, tvBytes, tvDetail, tvError, tvKicker, tvPercent, tvSpeed, tvStage,
          tvTitle);
    }
    // For example, if tv_speed is missing, tv_stage and tv_title are never searched, and the
    // message names tv_speed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
