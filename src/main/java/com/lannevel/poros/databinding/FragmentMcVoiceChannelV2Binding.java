/*
 * Binds the fragment_mc_voice_channel_v2 layout to typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id in a fixed order, wraps
 * the eight seat views in nested item bindings, and passes everything to the private constructor.
 * The first missing child stops the search and throws with that id's resource name, so a returned
 * binding has every field set. The object only holds references and keeps no state of its own.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.widget.MCFamilyInputView;
import com.lannevel.porostwo.widgets.AvKitCpLoveValueFloatView;
import com.lannevel.porostwo.widgets.AvKitRomanceListFloatView;
import com.lannevel.porostwo.widgets.CpBenefitsFloatView;

/**
 * Immutable holder: every field is final and set once in the constructor, and since the
 * constructor is private, instances come only from bind.
 */
public final class FragmentMcVoiceChannelV2Binding implements ViewBinding {
  /**
   * Backs getRoot(). It refers to the same ConstraintLayout object as the public rootView field,
   * because bind passes the root to both constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View bottomActionBar;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnJoinLong;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final CpBenefitsFloatView cpBenefitsFloat;

  @NonNull
  public final AvKitCpLoveValueFloatView cpLoveValueFloat;

  @NonNull
  public final AvKitRomanceListFloatView cpRomanceListFloat;

  @NonNull
  public final Guideline glCol1;

  @NonNull
  public final Guideline glCol2;

  @NonNull
  public final Guideline glCol3;

  @NonNull
  public final Guideline glCol4;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies that visibility to every
   * view the layout lists under it.
   */
  @NonNull
  public final Group gpPack;

  @NonNull
  public final View indicatorChannel;

  @NonNull
  public final View indicatorFamily;

  @NonNull
  public final MCFamilyInputView inputView;

  @NonNull
  public final FrameLayout inputViewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCpPack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ShapeableImageView ivRoomAvatar;

  @NonNull
  public final ImageView ivVisitorAvatars;

  /**
   * This is the same object that getRoot() returns; bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAudience;

  @NonNull
  public final RecyclerView rvChannelMsg;

  @NonNull
  public final RecyclerView rvFamilyMsg;

  /**
   * Holds the nested binding built from the seat_1 view, not the View itself; seat2 to seat8
   * follow the same pattern.
   */
  @NonNull
  public final ItemMcV2MainMicBinding seat1;

  @NonNull
  public final ItemMcV2MainMicBinding seat2;

  @NonNull
  public final ItemMcV2MainMicBinding seat3;

  @NonNull
  public final ItemMcV2MainMicBinding seat4;

  @NonNull
  public final ItemMcV2MainMicBinding seat5;

  @NonNull
  public final ItemMcV2MainMicBinding seat6;

  @NonNull
  public final ItemMcV2MainMicBinding seat7;

  @NonNull
  public final ItemMcV2MainMicBinding seat8;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView switchTipView;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView tabChannel;

  @NonNull
  public final TextView tabFamily;

  @NonNull
  public final TextView tvPackTime;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSwitchGame;

  @NonNull
  public final TextView tvVisitorCount;

  /**
   * Holds the ViewStub as it was at bind time. ViewStub.inflate() replaces the stub in the
   * hierarchy, so this reference does not point at the inflated content afterwards.
   */
  @NonNull
  public final ViewStub viewStubTips;

  /**
   * Only stores references and does no checking; it relies on bind having rejected every null
   * before calling it.
   */
  private FragmentMcVoiceChannelV2Binding(@NonNull ConstraintLayout rootView_,
      @NonNull View bottomActionBar, @NonNull Barrier bottomBarrier, @NonNull ImageView btnCancel,
      @NonNull TextView btnJoinLong, @NonNull ImageView btnMore, @NonNull ImageView btnVoice,
      @NonNull CpBenefitsFloatView cpBenefitsFloat,
      @NonNull AvKitCpLoveValueFloatView cpLoveValueFloat,
      @NonNull AvKitRomanceListFloatView cpRomanceListFloat, @NonNull Guideline glCol1,
      @NonNull Guideline glCol2, @NonNull Guideline glCol3, @NonNull Guideline glCol4,
      @NonNull Group gpPack, @NonNull View indicatorChannel, @NonNull View indicatorFamily,
      @NonNull MCFamilyInputView inputView, @NonNull FrameLayout inputViewContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivCpPack,
      @NonNull ImageView ivEdit, @NonNull ShapeableImageView ivRoomAvatar,
      @NonNull ImageView ivVisitorAvatars, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAudience, @NonNull RecyclerView rvChannelMsg,
      @NonNull RecyclerView rvFamilyMsg, @NonNull ItemMcV2MainMicBinding seat1,
      @NonNull ItemMcV2MainMicBinding seat2, @NonNull ItemMcV2MainMicBinding seat3,
      @NonNull ItemMcV2MainMicBinding seat4, @NonNull ItemMcV2MainMicBinding seat5,
      @NonNull ItemMcV2MainMicBinding seat6, @NonNull ItemMcV2MainMicBinding seat7,
      @NonNull ItemMcV2MainMicBinding seat8, @NonNull View statusBar,
      @NonNull ImageView switchTipView, @NonNull LinearLayout tabBar, @NonNull TextView tabChannel,
      @NonNull TextView tabFamily, @NonNull TextView tvPackTime, @NonNull TextView tvRoomName,
      @NonNull TextView tvSwitchGame, @NonNull TextView tvVisitorCount,
      @NonNull ViewStub viewStubTips) {
    this.rootView_ = rootView_;
    this.bottomActionBar = bottomActionBar;
    this.bottomBarrier = bottomBarrier;
    this.btnCancel = btnCancel;
    this.btnJoinLong = btnJoinLong;
    this.btnMore = btnMore;
    this.btnVoice = btnVoice;
    this.cpBenefitsFloat = cpBenefitsFloat;
    this.cpLoveValueFloat = cpLoveValueFloat;
    this.cpRomanceListFloat = cpRomanceListFloat;
    this.glCol1 = glCol1;
    this.glCol2 = glCol2;
    this.glCol3 = glCol3;
    this.glCol4 = glCol4;
    this.gpPack = gpPack;
    this.indicatorChannel = indicatorChannel;
    this.indicatorFamily = indicatorFamily;
    this.inputView = inputView;
    this.inputViewContainer = inputViewContainer;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCpPack = ivCpPack;
    this.ivEdit = ivEdit;
    this.ivRoomAvatar = ivRoomAvatar;
    this.ivVisitorAvatars = ivVisitorAvatars;
    this.rootView = rootView;
    this.rvAudience = rvAudience;
    this.rvChannelMsg = rvChannelMsg;
    this.rvFamilyMsg = rvFamilyMsg;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.seat8 = seat8;
    this.statusBar = statusBar;
    this.switchTipView = switchTipView;
    this.tabBar = tabBar;
    this.tabChannel = tabChannel;
    this.tabFamily = tabFamily;
    this.tvPackTime = tvPackTime;
    this.tvRoomName = tvRoomName;
    this.tvSwitchGame = tvSwitchGame;
    this.tvVisitorCount = tvVisitorCount;
    this.viewStubTips = viewStubTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was given to bind, which is also reachable through the rootView field.
    return rootView_;
  }

  @NonNull
  public static FragmentMcVoiceChannelV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached, so the
    // caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMcVoiceChannelV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind needs,
    // not the parent. When a parent is given, it still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_mc_voice_channel_v2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so inflate never returns a partly
    // filled binding.
    return bind(root);
  }

  @NonNull
  public static FragmentMcVoiceChannelV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing id, so reaching
    // the return means every lookup succeeded. Because lookups run in a fixed order, only the
    // first missing view is reported. For example, if btn_more were absent, btn_voice and all
    // later ids would not be checked.
    missingId: {
      id = R.id.bottom_action_bar;
      // findChildViewById searches the root's descendants and returns null for an id it cannot
      // find. The result is cast to the declared local type on assignment, so a view of a
      // different class fails with ClassCastException, not the missing-view exception.
      View bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_join_long;
      TextView btnJoinLong = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinLong == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.cp_benefits_float;
      CpBenefitsFloatView cpBenefitsFloat = ViewBindings.findChildViewById(rootView, id);
      if (cpBenefitsFloat == null) {
        break missingId;
      }

      id = R.id.cp_love_value_float;
      AvKitCpLoveValueFloatView cpLoveValueFloat = ViewBindings.findChildViewById(rootView, id);
      if (cpLoveValueFloat == null) {
        break missingId;
      }

      id = R.id.cp_romance_list_float;
      AvKitRomanceListFloatView cpRomanceListFloat = ViewBindings.findChildViewById(rootView, id);
      if (cpRomanceListFloat == null) {
        break missingId;
      }

      id = R.id.gl_col1;
      Guideline glCol1 = ViewBindings.findChildViewById(rootView, id);
      if (glCol1 == null) {
        break missingId;
      }

      id = R.id.gl_col2;
      Guideline glCol2 = ViewBindings.findChildViewById(rootView, id);
      if (glCol2 == null) {
        break missingId;
      }

      id = R.id.gl_col3;
      Guideline glCol3 = ViewBindings.findChildViewById(rootView, id);
      if (glCol3 == null) {
        break missingId;
      }

      id = R.id.gl_col4;
      Guideline glCol4 = ViewBindings.findChildViewById(rootView, id);
      if (glCol4 == null) {
        break missingId;
      }

      id = R.id.gp_pack;
      Group gpPack = ViewBindings.findChildViewById(rootView, id);
      if (gpPack == null) {
        break missingId;
      }

      id = R.id.indicator_channel;
      View indicatorChannel = ViewBindings.findChildViewById(rootView, id);
      if (indicatorChannel == null) {
        break missingId;
      }

      id = R.id.indicator_family;
      View indicatorFamily = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFamily == null) {
        break missingId;
      }

      id = R.id.input_view;
      MCFamilyInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.input_view_container;
      FrameLayout inputViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cp_pack;
      ImageView ivCpPack = ViewBindings.findChildViewById(rootView, id);
      if (ivCpPack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_room_avatar;
      ShapeableImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.iv_visitor_avatars;
      ImageView ivVisitorAvatars = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorAvatars == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because this field is the root itself. A root that
      // is not a ConstraintLayout throws ClassCastException here, after the earlier lookups have
      // already passed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rv_audience;
      RecyclerView rvAudience = ViewBindings.findChildViewById(rootView, id);
      if (rvAudience == null) {
        break missingId;
      }

      id = R.id.rv_channel_msg;
      RecyclerView rvChannelMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelMsg == null) {
        break missingId;
      }

      id = R.id.rv_family_msg;
      RecyclerView rvFamilyMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyMsg == null) {
        break missingId;
      }

      id = R.id.seat_1;
      View seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }
      // Binds the seat's own inner views; the resulting binding, not the raw View, goes into the
      // seat1 field. Any exception from this nested bind propagates out of this method unchanged.
      ItemMcV2MainMicBinding binding_seat1 = ItemMcV2MainMicBinding.bind(seat1);

      id = R.id.seat_2;
      View seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }
      ItemMcV2MainMicBinding binding_seat2 = ItemMcV2MainMicBinding.bind(seat2);

      id = R.id.seat_3;
      View seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }
      ItemMcV2MainMicBinding binding_seat3 = ItemMcV2MainMicBinding.bind(seat3);

      id = R.id.seat_4;
      View seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }
      ItemMcV2MainMicBinding binding_seat4 = ItemMcV2MainMicBinding.bind(seat4);

      id = R.id.seat_5;
      View seat5 = ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }
      ItemMcV2MainMicBinding binding_seat5 = ItemMcV2MainMicBinding.bind(seat5);

      id = R.id.seat_6;
      View seat6 = ViewBindings.findChildViewById(rootView, id);
      if (seat6 == null) {
        break missingId;
      }
      ItemMcV2MainMicBinding binding_seat6 = ItemMcV2MainMicBinding.bind(seat6);

      id = R.id.seat_7;
      View seat7 = ViewBindings.findChildViewById(rootView, id);
      if (seat7 == null) {
        break missingId;
      }
      ItemMcV2MainMicBinding binding_seat7 = ItemMcV2MainMicBinding.bind(seat7);

      id = R.id.seat_8;
      View seat8 = ViewBindings.findChildViewById(rootView, id);
      if (seat8 == null) {
        break missingId;
      }
      ItemMcV2MainMicBinding binding_seat8 = ItemMcV2MainMicBinding.bind(seat8);

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.switch_tip_view;
      ImageView switchTipView = ViewBindings.findChildViewById(rootView, id);
      if (switchTipView == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tab_channel;
      TextView tabChannel = ViewBindings.findChildViewById(rootView, id);
      if (tabChannel == null) {
        break missingId;
      }

      id = R.id.tab_family;
      TextView tabFamily = ViewBindings.findChildViewById(rootView, id);
      if (tabFamily == null) {
        break missingId;
      }

      id = R.id.tv_pack_time;
      TextView tvPackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPackTime == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_switch_game;
      TextView tvSwitchGame = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchGame == null) {
        break missingId;
      }

      id = R.id.tv_visitor_count;
      TextView tvVisitorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorCount == null) {
        break missingId;
      }

      id = R.id.view_stub_tips;
      ViewStub viewStubTips = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTips == null) {
        break missingId;
      }

      // The root goes in twice. The cast root fills the private rootView_, which getRoot()
      // returns, and the local rootView_ fills the public rootView field, so both refer to one
      // object.
      return new FragmentMcVoiceChannelV2Binding((ConstraintLayout) rootView, bottomActionBar,
          bottomBarrier, btnCancel, btnJoinLong, btnMore, btnVoice, cpBenefitsFloat,
          cpLoveValueFloat, cpRomanceListFloat, glCol1, glCol2, glCol3, glCol4, gpPack,
          indicatorChannel, indicatorFamily, inputView, inputViewContainer, ivBack, ivBg, ivCpPack,
          ivEdit, ivRoomAvatar, ivVisitorAvatars, rootView_, rvAudience, rvChannelMsg, rvFamilyMsg,
          binding_seat1, binding_seat2, binding_seat3, binding_seat4, binding_seat5, binding_seat6,
          binding_seat7, binding_seat8, statusBar, switchTipView, tabBar, tabChannel, tabFamily,
          tvPackTime, tvRoomName, tvSwitchGame, tvVisitorCount, viewStubTips);
    }
    // Reached only through a break, with id holding the failing lookup's id. getResourceName turns
    // that int into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a binding with every field set
    // or an exception that names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
