/*
 * Gives typed access to the twenty children of a ConstraintLayout-rooted overlay layout, many of
 * them custom views from the zalvenia business package. Callers either inflate the layout,
 * detached or added to a parent, or pass an already inflated root to bind; both paths end in bind.
 * bind looks up every child by id in a fixed order. At the first one not found, it throws a
 * NullPointerException carrying that view's resource name, so a binding is only ever built with
 * all fields set. The fields are final, so the views a binding holds never change after
 * construction.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.zalvenia.contribution.NormalGameContributionCardView;
import com.lannevel.porostwo.business.zalvenia.contribution.NormalGameLuckyBullEntryView;
import com.lannevel.porostwo.business.zalvenia.view.ZalveNiaPelvoTroResultView;
import com.lannevel.porostwo.business.zalvenia.view.ZalveNiaPelvoTroSignupView;
import com.lannevel.porostwo.business.zalvenia.view.ZalveNiaPelvoTroSummaryView;
import com.lannevel.porostwo.business.zalvenia.view.ZalveNiaGiftFloatAnimView;
import com.lannevel.porostwo.business.zalvenia.view.ZalveNiaHostMicView;
import com.lannevel.porostwo.business.zalvenia.view.ZalveNiaInputView;
import com.lannevel.porostwo.business.zalvenia.view.ZalveNiaMessagePanelView;
import com.lannevel.porostwo.business.zalvenia.view.ZalveNiaTopBannerView;

public final class ViewZalveNiaOverlayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  /**
   * A Space draws nothing, but it is bound like any other child, so the layout must still give it
   * this id or bind fails.
   */
  @NonNull
  public final Space contributionCardBottomAnchor;

  @NonNull
  public final NormalGameContributionCardView contributionCardView;

  @NonNull
  public final ImageView pelvoTroResultBackground;

  @NonNull
  public final ZalveNiaPelvoTroResultView pelvoTroResultPage;

  /**
   * Bound as a plain View, so callers get only View methods here without a further cast.
   */
  @NonNull
  public final View pelvoTroResultScrim;

  @NonNull
  public final ImageView pelvoTroSignupBackground;

  @NonNull
  public final ZalveNiaPelvoTroSignupView pelvoTroSignupPage;

  @NonNull
  public final View pelvoTroSignupScrim;

  @NonNull
  public final ZalveNiaPelvoTroSummaryView pelvoTroView;

  @NonNull
  public final ZalveNiaGiftFloatAnimView giftFloatAnimView;

  /**
   * Both mic slots share the ZalveNiaHostMicView type; they differ only by the id each was found
   * under.
   */
  @NonNull
  public final ZalveNiaHostMicView guestMicView;

  @NonNull
  public final ZalveNiaHostMicView hostMicView;

  @NonNull
  public final ZalveNiaInputView inputPanel;

  @NonNull
  public final ImageView ivBackgroundOverlay;

  @NonNull
  public final NormalGameLuckyBullEntryView luckyBullEntryView;

  @NonNull
  public final ZalveNiaMessagePanelView messagePanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZalveNiaTopBannerView topBannerView;

  @NonNull
  public final TextView tvRuntimeState;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null here.
   */
  private ViewZalveNiaOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull Space contributionCardBottomAnchor,
      @NonNull NormalGameContributionCardView contributionCardView,
      @NonNull ImageView pelvoTroResultBackground,
      @NonNull ZalveNiaPelvoTroResultView pelvoTroResultPage,
      @NonNull View pelvoTroResultScrim, @NonNull ImageView pelvoTroSignupBackground,
      @NonNull ZalveNiaPelvoTroSignupView pelvoTroSignupPage,
      @NonNull View pelvoTroSignupScrim,
      @NonNull ZalveNiaPelvoTroSummaryView pelvoTroView,
      @NonNull ZalveNiaGiftFloatAnimView giftFloatAnimView,
      @NonNull ZalveNiaHostMicView guestMicView,
      @NonNull ZalveNiaHostMicView hostMicView, @NonNull ZalveNiaInputView inputPanel,
      @NonNull ImageView ivBackgroundOverlay,
      @NonNull NormalGameLuckyBullEntryView luckyBullEntryView,
      @NonNull ZalveNiaMessagePanelView messagePanel, @NonNull ProgressBar progressBar,
      @NonNull ZalveNiaTopBannerView topBannerView, @NonNull TextView tvRuntimeState) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.contributionCardBottomAnchor = contributionCardBottomAnchor;
    this.contributionCardView = contributionCardView;
    this.pelvoTroResultBackground = pelvoTroResultBackground;
    this.pelvoTroResultPage = pelvoTroResultPage;
    this.pelvoTroResultScrim = pelvoTroResultScrim;
    this.pelvoTroSignupBackground = pelvoTroSignupBackground;
    this.pelvoTroSignupPage = pelvoTroSignupPage;
    this.pelvoTroSignupScrim = pelvoTroSignupScrim;
    this.pelvoTroView = pelvoTroView;
    this.giftFloatAnimView = giftFloatAnimView;
    this.guestMicView = guestMicView;
    this.hostMicView = hostMicView;
    this.inputPanel = inputPanel;
    this.ivBackgroundOverlay = ivBackgroundOverlay;
    this.luckyBullEntryView = luckyBullEntryView;
    this.messagePanel = messagePanel;
    this.progressBar = progressBar;
    this.topBannerView = topBannerView;
    this.tvRuntimeState = tvRuntimeState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZalveNiaOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied, and the view
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZalveNiaOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout parameters
    // without attaching. The view is attached only by the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_normal_game_room_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZalveNiaOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id it searched
    // for. Only the case where all twenty lookups succeed returns from inside.
    missingId: {
      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.contributionCardBottomAnchor;
      Space contributionCardBottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (contributionCardBottomAnchor == null) {
        break missingId;
      }

      id = R.id.contributionCardView;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of another type under this id throws ClassCastException instead of
      // taking the missing-id path.
      NormalGameContributionCardView contributionCardView = ViewBindings.findChildViewById(rootView, id);
      if (contributionCardView == null) {
        break missingId;
      }

      id = R.id.pelvoTroResultBackground;
      ImageView pelvoTroResultBackground = ViewBindings.findChildViewById(rootView, id);
      if (pelvoTroResultBackground == null) {
        break missingId;
      }

      id = R.id.pelvoTroResultPage;
      ZalveNiaPelvoTroResultView pelvoTroResultPage = ViewBindings.findChildViewById(rootView, id);
      if (pelvoTroResultPage == null) {
        break missingId;
      }

      id = R.id.pelvoTroResultScrim;
      View pelvoTroResultScrim = ViewBindings.findChildViewById(rootView, id);
      if (pelvoTroResultScrim == null) {
        break missingId;
      }

      id = R.id.pelvoTroSignupBackground;
      ImageView pelvoTroSignupBackground = ViewBindings.findChildViewById(rootView, id);
      if (pelvoTroSignupBackground == null) {
        break missingId;
      }

      id = R.id.pelvoTroSignupPage;
      ZalveNiaPelvoTroSignupView pelvoTroSignupPage = ViewBindings.findChildViewById(rootView, id);
      if (pelvoTroSignupPage == null) {
        break missingId;
      }

      id = R.id.pelvoTroSignupScrim;
      View pelvoTroSignupScrim = ViewBindings.findChildViewById(rootView, id);
      if (pelvoTroSignupScrim == null) {
        break missingId;
      }

      id = R.id.pelvoTroView;
      ZalveNiaPelvoTroSummaryView pelvoTroView = ViewBindings.findChildViewById(rootView, id);
      if (pelvoTroView == null) {
        break missingId;
      }

      id = R.id.giftFloatAnimView;
      ZalveNiaGiftFloatAnimView giftFloatAnimView = ViewBindings.findChildViewById(rootView, id);
      if (giftFloatAnimView == null) {
        break missingId;
      }

      id = R.id.guestMicView;
      // guestMicView is checked before hostMicView, so if both are absent the error names
      // guestMicView.
      ZalveNiaHostMicView guestMicView = ViewBindings.findChildViewById(rootView, id);
      if (guestMicView == null) {
        break missingId;
      }

      id = R.id.hostMicView;
      ZalveNiaHostMicView hostMicView = ViewBindings.findChildViewById(rootView, id);
      if (hostMicView == null) {
        break missingId;
      }

      id = R.id.inputPanel;
      ZalveNiaInputView inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      // Example: if this view is absent, the fourteen lookups before it have succeeded, id holds
      // R.id.ivBackgroundOverlay, and the exception names it; the five lookups after it are never
      // made.
      id = R.id.ivBackgroundOverlay;
      ImageView ivBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundOverlay == null) {
        break missingId;
      }

      id = R.id.luckyBullEntryView;
      NormalGameLuckyBullEntryView luckyBullEntryView = ViewBindings.findChildViewById(rootView, id);
      if (luckyBullEntryView == null) {
        break missingId;
      }

      id = R.id.messagePanel;
      ZalveNiaMessagePanelView messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topBannerView;
      ZalveNiaTopBannerView topBannerView = ViewBindings.findChildViewById(rootView, id);
      if (topBannerView == null) {
        break missingId;
      }

      id = R.id.tvRuntimeState;
      TextView tvRuntimeState = ViewBindings.findChildViewById(rootView, id);
      if (tvRuntimeState == null) {
        break missingId;
      }

      // bind accepts any view, so a root that is not a ConstraintLayout throws ClassCastException
      // here even after all twenty lookups succeed.
      return new ViewZalveNiaOverlayBinding((ConstraintLayout) rootView, bottomPanel,
          contributionCardBottomAnchor, contributionCardView, pelvoTroResultBackground,
          pelvoTroResultPage, pelvoTroResultScrim, pelvoTroSignupBackground, pelvoTroSignupPage,
          pelvoTroSignupScrim, pelvoTroView, giftFloatAnimView, guestMicView, hostMicView,
          inputPanel, ivBackgroundOverlay, luckyBullEntryView, messagePanel, progressBar,
          topBannerView, tvRuntimeState);
    }
    // Reached only through a break above; getResourceName turns the stored id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
