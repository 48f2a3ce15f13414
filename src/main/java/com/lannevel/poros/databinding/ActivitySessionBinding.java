/*
 * Binds the activity_session layout to typed fields: plain views, custom widgets, view stubs and
 * three nested bindings for included sub-layouts. Either inflate overload inflates the layout and
 * passes its root to bind. bind resolves each required id in a fixed order and binds each included
 * layout through that layout's own bind method. It builds the holder only when nothing is missing.
 * The root ConstraintLayout doubles as the llContainer field, and the ViewStub fields stay as
 * unexpanded stubs until a caller inflates them.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.chat.SessionInputView;
import com.lannevel.porostwo.business.chat.view.SessionUserCardView;
import com.lannevel.porostwo.business.cpv2.view.SessionTopRelationView;
import com.lannevel.porostwo.widgets.CpLoveValueFloatView;
import com.lannevel.porostwo.widgets.GradientTextView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * An instance is a snapshot of one inflated tree; fields never change after construction, so views
 * that a caller later removes or replaces still appear here under their old references.
 */
public final class ActivitySessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier cardBottomBarrier;

  @NonNull
  public final ImageView chatBg;

  @NonNull
  public final CpLoveValueFloatView cpLoveValueFloat;

  @NonNull
  public final ImageView giftTips;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View inputMask;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RelativeLayout layoutTips;

  /**
   * Same object as the root: bind assigns it from the cast root instead of a lookup, so it has no
   * missing-view check of its own.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  /**
   * Holds the stub, not its content; once inflated, the stub is replaced in the hierarchy, so the
   * inflated view comes from the return value of ViewStub.inflate, and a second inflate on the
   * same stub throws IllegalStateException.
   */
  @NonNull
  public final ViewStub llGuardRoom;

  @NonNull
  public final ViewStub llGuardRoomExperiment;

  @NonNull
  public final FrameLayout messageContainerLayout;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final FrameLayout miniRelationView;

  @NonNull
  public final SVGAImageView onMicStatusSvga;

  @NonNull
  public final ConstraintLayout onMicStatusSvgaCl;

  @NonNull
  public final TextView onMicStatusTv;

  /**
   * A nested holder for an included layout, giving typed access to that layout's own children
   * rather than to a single view.
   */
  @NonNull
  public final IncludeCpPkLiveTipBinding rlCpPkLive;

  @NonNull
  public final IncludeGuardLiveTipBinding rlGuardLive;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final SessionInputView sessionInputView;

  @NonNull
  public final ImageView smallGameTip;

  @NonNull
  public final TextView textP2pTips;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final SessionTopRelationView topRelationView;

  @NonNull
  public final TextView tvCpZone;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final GradientTextView tvTitle;

  @NonNull
  public final ViewSessionCardMiniBinding userCardMiniView;

  @NonNull
  public final SessionUserCardView userCardView;

  @NonNull
  public final ViewStub viewStubCpSvag;

  /**
   * Private; reached only from bind, after every argument has been found or bound, so no field can
   * be null.
   */
  private ActivitySessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier cardBottomBarrier, @NonNull ImageView chatBg,
      @NonNull CpLoveValueFloatView cpLoveValueFloat, @NonNull ImageView giftTips,
      @NonNull ImageView imgClose, @NonNull View inputMask, @NonNull ImageView ivLeft,
      @NonNull RelativeLayout layoutTips, @NonNull ConstraintLayout llContainer,
      @NonNull ViewStub llGuardRoom, @NonNull ViewStub llGuardRoomExperiment,
      @NonNull FrameLayout messageContainerLayout, @NonNull ConstraintLayout messageLayout,
      @NonNull FrameLayout miniRelationView, @NonNull SVGAImageView onMicStatusSvga,
      @NonNull ConstraintLayout onMicStatusSvgaCl, @NonNull TextView onMicStatusTv,
      @NonNull IncludeCpPkLiveTipBinding rlCpPkLive, @NonNull IncludeGuardLiveTipBinding rlGuardLive,
      @NonNull RecyclerView rvMessages, @NonNull SessionInputView sessionInputView,
      @NonNull ImageView smallGameTip, @NonNull TextView textP2pTips,
      @NonNull FrameLayout topLayout, @NonNull SessionTopRelationView topRelationView,
      @NonNull TextView tvCpZone, @NonNull TextView tvReport, @NonNull TextView tvStatus,
      @NonNull GradientTextView tvTitle, @NonNull ViewSessionCardMiniBinding userCardMiniView,
      @NonNull SessionUserCardView userCardView, @NonNull ViewStub viewStubCpSvag) {
    this.rootView = rootView;
    this.cardBottomBarrier = cardBottomBarrier;
    this.chatBg = chatBg;
    this.cpLoveValueFloat = cpLoveValueFloat;
    this.giftTips = giftTips;
    this.imgClose = imgClose;
    this.inputMask = inputMask;
    this.ivLeft = ivLeft;
    this.layoutTips = layoutTips;
    this.llContainer = llContainer;
    this.llGuardRoom = llGuardRoom;
    this.llGuardRoomExperiment = llGuardRoomExperiment;
    this.messageContainerLayout = messageContainerLayout;
    this.messageLayout = messageLayout;
    this.miniRelationView = miniRelationView;
    this.onMicStatusSvga = onMicStatusSvga;
    this.onMicStatusSvgaCl = onMicStatusSvgaCl;
    this.onMicStatusTv = onMicStatusTv;
    this.rlCpPkLive = rlCpPkLive;
    this.rlGuardLive = rlGuardLive;
    this.rvMessages = rvMessages;
    this.sessionInputView = sessionInputView;
    this.smallGameTip = smallGameTip;
    this.textP2pTips = textP2pTips;
    this.topLayout = topLayout;
    this.topRelationView = topRelationView;
    this.tvCpZone = tvCpZone;
    this.tvReport = tvReport;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.userCardMiniView = userCardMiniView;
    this.userCardView = userCardView;
    this.viewStubCpSvag = viewStubCpSvag;
  }

  /**
   * Returns the ConstraintLayout given to bind, the same object stored in llContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, any layout_ attributes on the root are not turned into layout params until it
   * is added to a container.
   */
  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it build layout params for the root while
    // leaving attachment to the code below, so bind always receives the layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_session, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because it is cast both for llContainer and for the
   * constructor call; a tree with these ids but another root type throws ClassCastException.
   */
  @NonNull
  public static ActivitySessionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only a break leaves this block without returning, so the lines after it run solely after a
    // failed lookup, with id left at the failed value.
    missingId: {
      // A Barrier is a ConstraintLayout helper and is looked up like any view; numeric and R.id
      // ids are treated alike, and this order decides which id the error reports when several are
      // absent.
      id = 2131362386;
      Barrier cardBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomBarrier == null) {
        break missingId;
      }

      id = 2131362436;
      ImageView chatBg = ViewBindings.findChildViewById(rootView, id);
      if (chatBg == null) {
        break missingId;
      }

      id = 2131362740;
      CpLoveValueFloatView cpLoveValueFloat = ViewBindings.findChildViewById(rootView, id);
      if (cpLoveValueFloat == null) {
        break missingId;
      }

      id = 2131363403;
      ImageView giftTips = ViewBindings.findChildViewById(rootView, id);
      if (giftTips == null) {
        break missingId;
      }

      id = 2131363744;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = 2131363824;
      // Typed only as View, so a view of any class that carries this id satisfies the lookup.
      View inputMask = ViewBindings.findChildViewById(rootView, id);
      if (inputMask == null) {
        break missingId;
      }

      id = 2131364093;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      RelativeLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no change to id; if the root is not a
      // ConstraintLayout, the cast throws ClassCastException before any later lookup runs.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      // Both stubs must still be in the tree when bind runs, so a tree in which one has already
      // been inflated can fail here.
      id = R.id.llGuardRoom;
      ViewStub llGuardRoom = ViewBindings.findChildViewById(rootView, id);
      if (llGuardRoom == null) {
        break missingId;
      }

      id = R.id.llGuardRoomExperiment;
      ViewStub llGuardRoomExperiment = ViewBindings.findChildViewById(rootView, id);
      if (llGuardRoomExperiment == null) {
        break missingId;
      }

      id = 2131365326;
      FrameLayout messageContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageContainerLayout == null) {
        break missingId;
      }

      id = 2131365328;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = 2131365378;
      FrameLayout miniRelationView = ViewBindings.findChildViewById(rootView, id);
      if (miniRelationView == null) {
        break missingId;
      }

      id = 2131365577;
      SVGAImageView onMicStatusSvga = ViewBindings.findChildViewById(rootView, id);
      if (onMicStatusSvga == null) {
        break missingId;
      }

      id = 2131365578;
      ConstraintLayout onMicStatusSvgaCl = ViewBindings.findChildViewById(rootView, id);
      if (onMicStatusSvgaCl == null) {
        break missingId;
      }

      id = 2131365579;
      TextView onMicStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (onMicStatusTv == null) {
        break missingId;
      }

      // An included layout is first found as a plain View by the id on its include tag, so this
      // null check covers only the include's root, not its children.
      id = 2131366040;
      View rlCpPkLive = ViewBindings.findChildViewById(rootView, id);
      if (rlCpPkLive == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws its own exception if
      // one is missing, which leaves this method before any later id is tried.
      IncludeCpPkLiveTipBinding binding_rlCpPkLive = IncludeCpPkLiveTipBinding.bind(rlCpPkLive);

      id = 2131366041;
      View rlGuardLive = ViewBindings.findChildViewById(rootView, id);
      if (rlGuardLive == null) {
        break missingId;
      }
      // Same two steps as rlCpPkLive: the include root is required first, then its contents are
      // checked by the nested bind.
      IncludeGuardLiveTipBinding binding_rlGuardLive = IncludeGuardLiveTipBinding.bind(rlGuardLive);

      id = 2131366161;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.sessionInputView;
      SessionInputView sessionInputView = ViewBindings.findChildViewById(rootView, id);
      if (sessionInputView == null) {
        break missingId;
      }

      id = R.id.smallGameTip;
      ImageView smallGameTip = ViewBindings.findChildViewById(rootView, id);
      if (smallGameTip == null) {
        break missingId;
      }

      id = 2131367177;
      TextView textP2pTips = ViewBindings.findChildViewById(rootView, id);
      if (textP2pTips == null) {
        break missingId;
      }

      id = 2131367323;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131367329;
      SessionTopRelationView topRelationView = ViewBindings.findChildViewById(rootView, id);
      if (topRelationView == null) {
        break missingId;
      }

      id = 2131368310;
      TextView tvCpZone = ViewBindings.findChildViewById(rootView, id);
      if (tvCpZone == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = 2131367991;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = 2131368037;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The include root is required here, and its contents are then checked by
      // ViewSessionCardMiniBinding.bind on the next line.
      id = 2131369044;
      View userCardMiniView = ViewBindings.findChildViewById(rootView, id);
      if (userCardMiniView == null) {
        break missingId;
      }
      ViewSessionCardMiniBinding binding_userCardMiniView = ViewSessionCardMiniBinding.bind(userCardMiniView);

      id = 2131369045;
      SessionUserCardView userCardView = ViewBindings.findChildViewById(rootView, id);
      if (userCardView == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all thirty-two public fields are resolved.
      id = 2131369239;
      ViewStub viewStubCpSvag = ViewBindings.findChildViewById(rootView, id);
      if (viewStubCpSvag == null) {
        break missingId;
      }

      // The nested holders go to the constructor, not the raw include views, so rlCpPkLive,
      // rlGuardLive and userCardMiniView expose bindings rather than single views.
      return new ActivitySessionBinding((ConstraintLayout) rootView, cardBottomBarrier, chatBg,
          cpLoveValueFloat, giftTips, imgClose, inputMask, ivLeft, layoutTips, llContainer,
          llGuardRoom, llGuardRoomExperiment, messageContainerLayout, messageLayout,
          miniRelationView, onMicStatusSvga, onMicStatusSvgaCl, onMicStatusTv, binding_rlCpPkLive,
          binding_rlGuardLive, rvMessages, sessionInputView, smallGameTip, textP2pTips, topLayout,
          topRelationView, tvCpZone, tvReport, tvStatus, tvTitle, binding_userCardMiniView,
          userCardView, viewStubCpSvag);
    }
    // Example: with every view up to onMicStatusTv present but the rlCpPkLive include absent, id
    // still holds that include's id; its name is resolved through the root's Resources and thrown
    // in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
