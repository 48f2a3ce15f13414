/*
 * Holds typed references to the views of the family_cp_home_room_view layout, whose root is a
 * LinearLayout, so callers reach the two CalviRoMasterView views, the guest RecyclerView, the
 * voice message list and the text views without searching by id. Both inflate overloads lead into
 * bind, which looks up all eleven child views. bind either builds the binding or throws, naming
 * the first id it could not find. Every field is final and is set once in the private constructor,
 * so a binding holds all its views or is never created.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.protwo.business.family.cphome.CalviRoMasterView;
import com.lannevel.porostwo.business.txfamilychannel.baseview.FamilyVoiceMessageListView;

public final class CalviRoRoomViewBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind assumes it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView banquetRecordBt;

  @NonNull
  public final CalviRoMasterView boyMicView;

  @NonNull
  public final LinearLayout cpKinAdInfoLayout;

  @NonNull
  public final TextView cpKinAdInfoTv;

  @NonNull
  public final TextView cpKinCreateBt;

  @NonNull
  public final CalviRoMasterView girlMicView;

  @NonNull
  public final RecyclerView guestMicRv;

  @NonNull
  public final TextView guestTitle;

  @NonNull
  public final ConstraintLayout masterLayout;

  @NonNull
  public final FamilyVoiceMessageListView messageListView;

  @NonNull
  public final TextView redPacketTime;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private CalviRoRoomViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView banquetRecordBt, @NonNull CalviRoMasterView boyMicView,
      @NonNull LinearLayout cpKinAdInfoLayout, @NonNull TextView cpKinAdInfoTv,
      @NonNull TextView cpKinCreateBt, @NonNull CalviRoMasterView girlMicView,
      @NonNull RecyclerView guestMicRv, @NonNull TextView guestTitle,
      @NonNull ConstraintLayout masterLayout, @NonNull FamilyVoiceMessageListView messageListView,
      @NonNull TextView redPacketTime) {
    this.rootView = rootView;
    this.banquetRecordBt = banquetRecordBt;
    this.boyMicView = boyMicView;
    this.cpKinAdInfoLayout = cpKinAdInfoLayout;
    this.cpKinAdInfoTv = cpKinAdInfoTv;
    this.cpKinCreateBt = cpKinCreateBt;
    this.girlMicView = girlMicView;
    this.guestMicRv = guestMicRv;
    this.guestTitle = guestTitle;
    this.masterLayout = masterLayout;
    this.messageListView = messageListView;
    this.redPacketTime = redPacketTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalviRoRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot become LayoutParams, so the caller must
    // size and attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalviRoRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent; parent here
    // only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.family_cp_home_room_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalviRoRoomViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that lookup's
    // id. If several views are absent, only the first one is named.
    missingId: {
      id = R.id.banquet_record_bt;
      // findChildViewById returns null when nothing with this id is found under rootView, and
      // every check below tests for that null.
      TextView banquetRecordBt = ViewBindings.findChildViewById(rootView, id);
      if (banquetRecordBt == null) {
        break missingId;
      }

      id = R.id.boy_mic_view;
      CalviRoMasterView boyMicView = ViewBindings.findChildViewById(rootView, id);
      if (boyMicView == null) {
        break missingId;
      }

      id = R.id.cp_kin_ad_info_layout;
      LinearLayout cpKinAdInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpKinAdInfoLayout == null) {
        break missingId;
      }

      id = R.id.cp_kin_ad_info_tv;
      TextView cpKinAdInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (cpKinAdInfoTv == null) {
        break missingId;
      }

      id = R.id.cp_kin_create_bt;
      TextView cpKinCreateBt = ViewBindings.findChildViewById(rootView, id);
      if (cpKinCreateBt == null) {
        break missingId;
      }

      id = R.id.girl_mic_view;
      CalviRoMasterView girlMicView = ViewBindings.findChildViewById(rootView, id);
      if (girlMicView == null) {
        break missingId;
      }

      id = R.id.guest_mic_rv;
      RecyclerView guestMicRv = ViewBindings.findChildViewById(rootView, id);
      if (guestMicRv == null) {
        break missingId;
      }

      id = R.id.guest_title;
      TextView guestTitle = ViewBindings.findChildViewById(rootView, id);
      if (guestTitle == null) {
        break missingId;
      }

      id = R.id.master_layout;
      ConstraintLayout masterLayout = ViewBindings.findChildViewById(rootView, id);
      if (masterLayout == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      FamilyVoiceMessageListView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.red_packet_time;
      TextView redPacketTime = ViewBindings.findChildViewById(rootView, id);
      if (redPacketTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new CalviRoRoomViewBinding((LinearLayout) rootView, banquetRecordBt, boyMicView,
          cpKinAdInfoLayout, cpKinAdInfoTv, cpKinCreateBt, girlMicView, guestMicRv, guestTitle,
          masterLayout, messageListView, redPacketTime);
    }
    // Reached only through a break. For example, if guest_title is the first view absent, id holds
    // R.id.guest_title and the message ends with a name of the form package:id/guest_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
