/*
 * Binds the views of the fragment_mc_family_pk layout to typed final fields, so callers reach each
 * view without doing their own lookups. Both inflate overloads end in bind. bind looks up nineteen
 * descendant IDs in a fixed order and passes the found views, plus the root cast to
 * ConstraintLayout, to the private constructor. The first ID that is not found stops the lookups
 * and is reported by resource name in a NullPointerException. A binding object therefore exists
 * only when every view is present, and its fields never change afterwards.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.im.kit.R;
import com.lannevel.porostwo.business.family.pk.view.ActivityHallPKView;
import com.lannevel.porostwo.business.family.pk.view.PKFamilyMemberView;
import com.lannevel.porostwo.business.family.tencent.view.MCPKFamilyInputView;
import com.lannevel.porostwo.business.family.view.JoinUnionTipView;

public final class FragmentMcPelvoTroBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to ConstraintLayout, and is exposed only through
   * getRoot. Every public field below refers to a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final ImageView backIcon;

  /**
   * A Barrier is a ConstraintLayout helper that places constraints from the views it references.
   * It draws nothing, but bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final PKFamilyMemberView familyMemberList;

  @NonNull
  public final ConstraintLayout familyMsgLayout;

  @NonNull
  public final TextView familyRoomTitle;

  @NonNull
  public final View inputMask;

  @NonNull
  public final MCPKFamilyInputView inputView;

  @NonNull
  public final ImageView ivOpenRoomList;

  @NonNull
  public final JoinUnionTipView joinUnionTip;

  @NonNull
  public final RecyclerView messageRv;

  @NonNull
  public final ActivityHallPKView pkContainerView;

  @NonNull
  public final ConstraintLayout pkContent;

  @NonNull
  public final TextView punishRename;

  @NonNull
  public final View rightSpacer;

  @NonNull
  public final TextView ruleView;

  @NonNull
  public final TextView showLastestMsg;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvOnlineCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores references.
   */
  private FragmentMcPelvoTroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull ImageView backIcon, @NonNull Barrier barrier,
      @NonNull PKFamilyMemberView familyMemberList, @NonNull ConstraintLayout familyMsgLayout,
      @NonNull TextView familyRoomTitle, @NonNull View inputMask,
      @NonNull MCPKFamilyInputView inputView, @NonNull ImageView ivOpenRoomList,
      @NonNull JoinUnionTipView joinUnionTip, @NonNull RecyclerView messageRv,
      @NonNull ActivityHallPKView pkContainerView, @NonNull ConstraintLayout pkContent,
      @NonNull TextView punishRename, @NonNull View rightSpacer, @NonNull TextView ruleView,
      @NonNull TextView showLastestMsg, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvOnlineCount) {
    this.rootView = rootView;
    this.anim = anim;
    this.backIcon = backIcon;
    this.barrier = barrier;
    this.familyMemberList = familyMemberList;
    this.familyMsgLayout = familyMsgLayout;
    this.familyRoomTitle = familyRoomTitle;
    this.inputMask = inputMask;
    this.inputView = inputView;
    this.ivOpenRoomList = ivOpenRoomList;
    this.joinUnionTip = joinUnionTip;
    this.messageRv = messageRv;
    this.pkContainerView = pkContainerView;
    this.pkContent = pkContent;
    this.punishRename = punishRename;
    this.rightSpacer = rightSpacer;
    this.ruleView = ruleView;
    this.showLastestMsg = showLastestMsg;
    this.titleLayout = titleLayout;
    this.tvOnlineCount = tvOnlineCount;
  }

  /**
   * Returns the exact instance passed to bind on every call, and this is the view a caller
   * attaches or shows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, and the root stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMcPelvoTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMcPelvoTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. The parent is passed only
    // so the inflater can derive the root's layout params from it, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_mc_family_pk, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMcPelvoTroBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A labeled block replaces early returns. Each failed lookup breaks out with id still holding
    // the ID that failed, and only falling through the whole block reaches the constructor.
    // Example: if anim and backIcon exist but barrier does not, id equals R.id.barrier at the
    // break, and the message names that resource.
    missingId: {
      id = R.id.anim;
      // The generic lookup casts to the declared local type. If the layout's view at this ID has a
      // different class, the assignment throws ClassCastException instead of breaking out.
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.familyMemberList;
      PKFamilyMemberView familyMemberList = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberList == null) {
        break missingId;
      }

      id = R.id.family_msg_layout;
      ConstraintLayout familyMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyMsgLayout == null) {
        break missingId;
      }

      id = R.id.familyRoomTitle;
      TextView familyRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyRoomTitle == null) {
        break missingId;
      }

      id = R.id.inputMask;
      View inputMask = ViewBindings.findChildViewById(rootView, id);
      if (inputMask == null) {
        break missingId;
      }

      id = R.id.inputView;
      MCPKFamilyInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_open_room_list;
      ImageView ivOpenRoomList = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenRoomList == null) {
        break missingId;
      }

      id = R.id.join_union_tip;
      JoinUnionTipView joinUnionTip = ViewBindings.findChildViewById(rootView, id);
      if (joinUnionTip == null) {
        break missingId;
      }

      id = R.id.messageRv;
      RecyclerView messageRv = ViewBindings.findChildViewById(rootView, id);
      if (messageRv == null) {
        break missingId;
      }

      id = R.id.pk_container_view;
      ActivityHallPKView pkContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pkContainerView == null) {
        break missingId;
      }

      id = R.id.pk_content;
      ConstraintLayout pkContent = ViewBindings.findChildViewById(rootView, id);
      if (pkContent == null) {
        break missingId;
      }

      id = R.id.punish_rename;
      TextView punishRename = ViewBindings.findChildViewById(rootView, id);
      if (punishRename == null) {
        break missingId;
      }

      id = R.id.right_spacer;
      View rightSpacer = ViewBindings.findChildViewById(rootView, id);
      if (rightSpacer == null) {
        break missingId;
      }

      id = R.id.rule_view;
      TextView ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      id = R.id.show_lastest_msg;
      TextView showLastestMsg = ViewBindings.findChildViewById(rootView, id);
      if (showLastestMsg == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentMcPelvoTroBinding((ConstraintLayout) rootView, anim, backIcon, barrier,
          familyMemberList, familyMsgLayout, familyRoomTitle, inputMask, inputView, ivOpenRoomList,
          joinUnionTip, messageRv, pkContainerView, pkContent, punishRename, rightSpacer, ruleView,
          showLastestMsg, titleLayout, tvOnlineCount);
    }
    // Reached only through a break. getResourceName turns the int ID into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
