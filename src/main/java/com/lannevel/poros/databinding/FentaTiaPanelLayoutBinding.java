/*
 * Binds the floating room panel's views, resolved by id beneath a parent view, into typed public
 * fields. inflate expands the panel layout straight into a caller-supplied parent and then hands
 * that parent to bind, so the parent itself becomes the binding root. bind looks up each id in a
 * fixed order and builds an instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id, so a constructed binding always has every
 * field set.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.MarqueeText;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The binding only holds references; it does not change any view, and callers read the public
 * fields to update the panel.
 */
public final class FentaTiaPanelLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built through inflate this is the caller's parent, not a view
   * created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View avatorPoint;

  @NonNull
  public final ImageView homeIcon;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to every view it references in
   * the layout.
   */
  @NonNull
  public final Group hornGroup;

  @NonNull
  public final ImageView imgAvator;

  @NonNull
  public final ImageView imgCpAvator;

  @NonNull
  public final ImageView imgCpClose;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgOnmicUserAvator1;

  @NonNull
  public final ImageView imgOnmicUserAvator2;

  @NonNull
  public final ImageView imgOnmicUserAvator3;

  @NonNull
  public final ImageView imgOnmicUserState1;

  @NonNull
  public final ImageView imgOnmicUserState2;

  @NonNull
  public final ImageView imgOnmicUserState3;

  @NonNull
  public final ImageView imgPanelHorn;

  @NonNull
  public final ImageView imgPanelHornState;

  @NonNull
  public final ImageView imgPanelMic;

  @NonNull
  public final ImageView imgPanelTextTip;

  @NonNull
  public final ImageView imgPanelVoice;

  @NonNull
  public final ImageView imgPanelVoiceState;

  @NonNull
  public final ImageView imgShowAndHide;

  @NonNull
  public final ConstraintLayout layoutAvator;

  @NonNull
  public final ConstraintLayout layoutCp;

  @NonNull
  public final ConstraintLayout layoutCpChild;

  @NonNull
  public final ConstraintLayout layoutMsgToast;

  @NonNull
  public final ConstraintLayout layoutPanel;

  @NonNull
  public final ConstraintLayout layoutPanelBottom;

  @NonNull
  public final ConstraintLayout layoutPanelList;

  @NonNull
  public final ConstraintLayout layoutPanelTop;

  @NonNull
  public final ConstraintLayout layoutPanelTopLeft;

  @NonNull
  public final ConstraintLayout layoutPanelWithExpand;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RecyclerView listMessage;

  @NonNull
  public final ImageView networkStatusView;

  @NonNull
  public final View point;

  @NonNull
  public final SVGAImageView svgaVoice;

  @NonNull
  public final MarqueeText textNotice;

  @NonNull
  public final TextView tvBackRoom;

  @NonNull
  public final TextView tvCpNick;

  @NonNull
  public final TextView tvCpRob;

  @NonNull
  public final TextView tvMessageEmptyTip;

  @NonNull
  public final TextView tvOnmicUserCount;

  @NonNull
  public final TextView tvOnmicUserInvisibleCount;

  @NonNull
  public final TextView tvPanelHorn;

  @NonNull
  public final TextView tvPanelMic;

  @NonNull
  public final TextView tvPanelTextTip;

  @NonNull
  public final TextView tvPanelVoice;

  @NonNull
  public final TextView tvRoomUserCount;

  /**
   * An androidx.legacy Space draws nothing, so this field only gives a view that takes up room in
   * the layout.
   */
  @NonNull
  public final Space uploadPoint;

  @NonNull
  public final ImageView userIcon;

  /**
   * Private, so bind is the only caller and it passes a value only after that value's lookup
   * returned non-null; each argument is stored in the field of the same name.
   */
  private FentaTiaPanelLayoutBinding(@NonNull View rootView, @NonNull View avatorPoint,
      @NonNull ImageView homeIcon, @NonNull Group hornGroup, @NonNull ImageView imgAvator,
      @NonNull ImageView imgCpAvator, @NonNull ImageView imgCpClose, @NonNull ImageView imgMic,
      @NonNull ImageView imgOnmicUserAvator1, @NonNull ImageView imgOnmicUserAvator2,
      @NonNull ImageView imgOnmicUserAvator3, @NonNull ImageView imgOnmicUserState1,
      @NonNull ImageView imgOnmicUserState2, @NonNull ImageView imgOnmicUserState3,
      @NonNull ImageView imgPanelHorn, @NonNull ImageView imgPanelHornState,
      @NonNull ImageView imgPanelMic, @NonNull ImageView imgPanelTextTip,
      @NonNull ImageView imgPanelVoice, @NonNull ImageView imgPanelVoiceState,
      @NonNull ImageView imgShowAndHide, @NonNull ConstraintLayout layoutAvator,
      @NonNull ConstraintLayout layoutCp, @NonNull ConstraintLayout layoutCpChild,
      @NonNull ConstraintLayout layoutMsgToast, @NonNull ConstraintLayout layoutPanel,
      @NonNull ConstraintLayout layoutPanelBottom, @NonNull ConstraintLayout layoutPanelList,
      @NonNull ConstraintLayout layoutPanelTop, @NonNull ConstraintLayout layoutPanelTopLeft,
      @NonNull ConstraintLayout layoutPanelWithExpand, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull RecyclerView listMessage, @NonNull ImageView networkStatusView,
      @NonNull View point, @NonNull SVGAImageView svgaVoice, @NonNull MarqueeText textNotice,
      @NonNull TextView tvBackRoom, @NonNull TextView tvCpNick, @NonNull TextView tvCpRob,
      @NonNull TextView tvMessageEmptyTip, @NonNull TextView tvOnmicUserCount,
      @NonNull TextView tvOnmicUserInvisibleCount, @NonNull TextView tvPanelHorn,
      @NonNull TextView tvPanelMic, @NonNull TextView tvPanelTextTip,
      @NonNull TextView tvPanelVoice, @NonNull TextView tvRoomUserCount,
      @NonNull Space uploadPoint, @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.avatorPoint = avatorPoint;
    this.homeIcon = homeIcon;
    this.hornGroup = hornGroup;
    this.imgAvator = imgAvator;
    this.imgCpAvator = imgCpAvator;
    this.imgCpClose = imgCpClose;
    this.imgMic = imgMic;
    this.imgOnmicUserAvator1 = imgOnmicUserAvator1;
    this.imgOnmicUserAvator2 = imgOnmicUserAvator2;
    this.imgOnmicUserAvator3 = imgOnmicUserAvator3;
    this.imgOnmicUserState1 = imgOnmicUserState1;
    this.imgOnmicUserState2 = imgOnmicUserState2;
    this.imgOnmicUserState3 = imgOnmicUserState3;
    this.imgPanelHorn = imgPanelHorn;
    this.imgPanelHornState = imgPanelHornState;
    this.imgPanelMic = imgPanelMic;
    this.imgPanelTextTip = imgPanelTextTip;
    this.imgPanelVoice = imgPanelVoice;
    this.imgPanelVoiceState = imgPanelVoiceState;
    this.imgShowAndHide = imgShowAndHide;
    this.layoutAvator = layoutAvator;
    this.layoutCp = layoutCp;
    this.layoutCpChild = layoutCpChild;
    this.layoutMsgToast = layoutMsgToast;
    this.layoutPanel = layoutPanel;
    this.layoutPanelBottom = layoutPanelBottom;
    this.layoutPanelList = layoutPanelList;
    this.layoutPanelTop = layoutPanelTop;
    this.layoutPanelTopLeft = layoutPanelTopLeft;
    this.layoutPanelWithExpand = layoutPanelWithExpand;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.listMessage = listMessage;
    this.networkStatusView = networkStatusView;
    this.point = point;
    this.svgaVoice = svgaVoice;
    this.textNotice = textNotice;
    this.tvBackRoom = tvBackRoom;
    this.tvCpNick = tvCpNick;
    this.tvCpRob = tvCpRob;
    this.tvMessageEmptyTip = tvMessageEmptyTip;
    this.tvOnmicUserCount = tvOnmicUserCount;
    this.tvOnmicUserInvisibleCount = tvOnmicUserInvisibleCount;
    this.tvPanelHorn = tvPanelHorn;
    this.tvPanelMic = tvPanelMic;
    this.tvPanelTextTip = tvPanelTextTip;
    this.tvPanelVoice = tvPanelVoice;
    this.tvRoomUserCount = tvRoomUserCount;
    this.uploadPoint = uploadPoint;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    // No view is created here; the same root is returned on every call.
    return rootView;
  }

  /**
   * The parent is required because the layout is inflated into it and bound through it, and the
   * result's getRoot is that parent.
   */
  @NonNull
  public static FentaTiaPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // at once with the message "parent" instead of later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to the
    // parent; the returned view is not kept, since the binding is built from the parent.
    inflater.inflate(R.layout.float_room_panel_layout, parent);
    // Lookups run under the whole parent, so views the parent already held are searched too, along
    // with the newly inflated ones.
    return bind(parent);
  }

  /**
   * Accepts any view under which all the ids below can be found, whether or not it came from
   * inflate; nothing is inflated here.
   */
  @NonNull
  public static FentaTiaPanelLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, so control reaches the
    // throw after the block only when some view is missing.
    missingId: {
      // The id is stored before each lookup so that, after a break, it still holds the id that was
      // not found, which the message built below the block needs.
      id = R.id.avator_point;
      View avatorPoint = ViewBindings.findChildViewById(rootView, id);
      if (avatorPoint == null) {
        break missingId;
      }

      id = R.id.home_icon;
      // The found view is cast to the local's declared type, so a view that has this id but is of
      // another class raises ClassCastException here rather than the missing-view error.
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.horn_group;
      Group hornGroup = ViewBindings.findChildViewById(rootView, id);
      if (hornGroup == null) {
        break missingId;
      }

      id = R.id.img_avator;
      ImageView imgAvator = ViewBindings.findChildViewById(rootView, id);
      if (imgAvator == null) {
        break missingId;
      }

      id = R.id.img_cp_avator;
      ImageView imgCpAvator = ViewBindings.findChildViewById(rootView, id);
      if (imgCpAvator == null) {
        break missingId;
      }

      id = R.id.img_cp_close;
      ImageView imgCpClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCpClose == null) {
        break missingId;
      }

      id = R.id.img_mic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.img_onmic_user_avator_1;
      ImageView imgOnmicUserAvator1 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnmicUserAvator1 == null) {
        break missingId;
      }

      id = R.id.img_onmic_user_avator_2;
      ImageView imgOnmicUserAvator2 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnmicUserAvator2 == null) {
        break missingId;
      }

      id = R.id.img_onmic_user_avator_3;
      ImageView imgOnmicUserAvator3 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnmicUserAvator3 == null) {
        break missingId;
      }

      id = R.id.img_onmic_user_state_1;
      ImageView imgOnmicUserState1 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnmicUserState1 == null) {
        break missingId;
      }

      id = R.id.img_onmic_user_state_2;
      ImageView imgOnmicUserState2 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnmicUserState2 == null) {
        break missingId;
      }

      id = R.id.img_onmic_user_state_3;
      ImageView imgOnmicUserState3 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnmicUserState3 == null) {
        break missingId;
      }

      id = R.id.img_panel_horn;
      ImageView imgPanelHorn = ViewBindings.findChildViewById(rootView, id);
      if (imgPanelHorn == null) {
        break missingId;
      }

      id = R.id.img_panel_horn_state;
      ImageView imgPanelHornState = ViewBindings.findChildViewById(rootView, id);
      if (imgPanelHornState == null) {
        break missingId;
      }

      id = R.id.img_panel_mic;
      ImageView imgPanelMic = ViewBindings.findChildViewById(rootView, id);
      if (imgPanelMic == null) {
        break missingId;
      }

      id = R.id.img_panel_text_tip;
      ImageView imgPanelTextTip = ViewBindings.findChildViewById(rootView, id);
      if (imgPanelTextTip == null) {
        break missingId;
      }

      id = R.id.img_panel_voice;
      ImageView imgPanelVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgPanelVoice == null) {
        break missingId;
      }

      id = R.id.img_panel_voice_state;
      ImageView imgPanelVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (imgPanelVoiceState == null) {
        break missingId;
      }

      id = R.id.img_show_and_hide;
      ImageView imgShowAndHide = ViewBindings.findChildViewById(rootView, id);
      if (imgShowAndHide == null) {
        break missingId;
      }

      id = R.id.layout_avator;
      ConstraintLayout layoutAvator = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvator == null) {
        break missingId;
      }

      id = R.id.layout_cp;
      ConstraintLayout layoutCp = ViewBindings.findChildViewById(rootView, id);
      if (layoutCp == null) {
        break missingId;
      }

      id = R.id.layout_cp_child;
      ConstraintLayout layoutCpChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutCpChild == null) {
        break missingId;
      }

      id = R.id.layout_msg_toast;
      ConstraintLayout layoutMsgToast = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgToast == null) {
        break missingId;
      }

      id = R.id.layout_panel;
      ConstraintLayout layoutPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanel == null) {
        break missingId;
      }

      id = R.id.layout_panel_bottom;
      ConstraintLayout layoutPanelBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanelBottom == null) {
        break missingId;
      }

      id = R.id.layout_panel_list;
      ConstraintLayout layoutPanelList = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanelList == null) {
        break missingId;
      }

      id = R.id.layout_panel_top;
      ConstraintLayout layoutPanelTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanelTop == null) {
        break missingId;
      }

      id = R.id.layout_panel_top_left;
      ConstraintLayout layoutPanelTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanelTopLeft == null) {
        break missingId;
      }

      id = R.id.layout_panel_with_expand;
      ConstraintLayout layoutPanelWithExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanelWithExpand == null) {
        break missingId;
      }

      // This id is read from androidx.media.R instead of the app's R class, so the lookup matches
      // only if the view in the layout carries that same id value.
      id = androidx.media.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Unlike line1 and line3 around it, this id is taken from the app's own R class.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // As with line1, the id comes from androidx.media.R, so the layout's view must carry that id
      // value for the lookup to succeed.
      id = androidx.media.R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.list_message;
      RecyclerView listMessage = ViewBindings.findChildViewById(rootView, id);
      if (listMessage == null) {
        break missingId;
      }

      id = R.id.network_status_view;
      ImageView networkStatusView = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusView == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.svga_voice;
      SVGAImageView svgaVoice = ViewBindings.findChildViewById(rootView, id);
      if (svgaVoice == null) {
        break missingId;
      }

      id = R.id.text_notice;
      // MarqueeText is a class from the app's widgets package; the lookup needs only that the view
      // found with this id is of that class.
      MarqueeText textNotice = ViewBindings.findChildViewById(rootView, id);
      if (textNotice == null) {
        break missingId;
      }

      id = R.id.tv_back_room;
      TextView tvBackRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvBackRoom == null) {
        break missingId;
      }

      id = R.id.tv_cp_nick;
      TextView tvCpNick = ViewBindings.findChildViewById(rootView, id);
      if (tvCpNick == null) {
        break missingId;
      }

      id = R.id.tv_cp_rob;
      TextView tvCpRob = ViewBindings.findChildViewById(rootView, id);
      if (tvCpRob == null) {
        break missingId;
      }

      id = R.id.tv_message_empty_tip;
      TextView tvMessageEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_onmic_user_count;
      TextView tvOnmicUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnmicUserCount == null) {
        break missingId;
      }

      id = R.id.tv_onmic_user_invisible_count;
      TextView tvOnmicUserInvisibleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnmicUserInvisibleCount == null) {
        break missingId;
      }

      id = R.id.tv_panel_horn;
      TextView tvPanelHorn = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelHorn == null) {
        break missingId;
      }

      id = R.id.tv_panel_mic;
      TextView tvPanelMic = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelMic == null) {
        break missingId;
      }

      id = R.id.tv_panel_text_tip;
      TextView tvPanelTextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelTextTip == null) {
        break missingId;
      }

      id = R.id.tv_panel_voice;
      TextView tvPanelVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelVoice == null) {
        break missingId;
      }

      id = R.id.tv_room_user_count;
      TextView tvRoomUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomUserCount == null) {
        break missingId;
      }

      id = R.id.upload_point;
      Space uploadPoint = ViewBindings.findChildViewById(rootView, id);
      if (uploadPoint == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no argument passed here is null.
      return new FentaTiaPanelLayoutBinding(rootView, avatorPoint, homeIcon, hornGroup, imgAvator,
          imgCpAvator, imgCpClose, imgMic, imgOnmicUserAvator1, imgOnmicUserAvator2,
          imgOnmicUserAvator3, imgOnmicUserState1, imgOnmicUserState2, imgOnmicUserState3,
          imgPanelHorn, imgPanelHornState, imgPanelMic, imgPanelTextTip, imgPanelVoice,
          imgPanelVoiceState, imgShowAndHide, layoutAvator, layoutCp, layoutCpChild, layoutMsgToast,
          layoutPanel, layoutPanelBottom, layoutPanelList, layoutPanelTop, layoutPanelTopLeft,
          layoutPanelWithExpand, line1, line2, line3, listMessage, networkStatusView, point,
          svgaVoice, textNotice, tvBackRoom, tvCpNick, tvCpRob, tvMessageEmptyTip,
          tvOnmicUserCount, tvOnmicUserInvisibleCount, tvPanelHorn, tvPanelMic, tvPanelTextTip,
          tvPanelVoice, tvRoomUserCount, uploadPoint, userIcon);
    }
    // For example, if img_mic is missing while the six ids checked before it are all found, id
    // still holds R.id.img_mic, and getResourceName turns it into the package-qualified name
    // ending in id/img_mic.
    String missingId = rootView.getResources().getResourceName(id);
    // Only that first missing id is named; ids further down the order that are also missing are
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
