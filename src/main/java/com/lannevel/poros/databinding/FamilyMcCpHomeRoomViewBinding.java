/*
 * Binds the CP home room layout, whose root is a LinearLayout, and exposes eleven child views as
 * final fields. The inflate overloads create the view tree, and bind walks the required ids in a
 * fixed order, returning a binding only when all are present and otherwise throwing with the first
 * missing id's resource name. The root is kept private and returned by getRoot.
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
import com.lannevel.porostwo.business.multicloud.mcchannel.baseview.MCFamilyVoiceMessageListView;

/**
 * View Binding for R.layout.family_mc_cp_home_room_view
 */
public final class FamilyMcCpHomeRoomViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout root to that class; the other bindings
   * here use different root types.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView banquetRecordBt;

  /**
   * boyMicView and girlMicView share the CalviRoMasterView type and are bound by separate ids, so
   * each side can be addressed independently.
   */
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

  /**
   * Only the RecyclerView itself is bound; adapter and layout manager are not set here and must be
   * attached by the caller before it shows items.
   */
  @NonNull
  public final RecyclerView guestMicRv;

  @NonNull
  public final TextView guestTitle;

  @NonNull
  public final ConstraintLayout masterLayout;

  @NonNull
  public final MCFamilyVoiceMessageListView messageListView;

  @NonNull
  public final TextView redPacketTime;

  /**
   * Private; bind calls it only after every lookup has succeeded, so no field is ever null.
   */
  private FamilyMcCpHomeRoomViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView banquetRecordBt, @NonNull CalviRoMasterView boyMicView,
      @NonNull LinearLayout cpKinAdInfoLayout, @NonNull TextView cpKinAdInfoTv,
      @NonNull TextView cpKinCreateBt, @NonNull CalviRoMasterView girlMicView,
      @NonNull RecyclerView guestMicRv, @NonNull TextView guestTitle,
      @NonNull ConstraintLayout masterLayout,
      @NonNull MCFamilyVoiceMessageListView messageListView, @NonNull TextView redPacketTime) {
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
  public static FamilyMcCpHomeRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMcCpHomeRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root instead of parent,
    // which bind requires; attaching is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.family_mc_cp_home_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMcCpHomeRoomViewBinding bind(@NonNull View rootView) {
    // Rewritten before every lookup so that, after a break, it holds the id of the first view that
    // could not be found.
    int id;
    missingId: {
      id = R.id.banquetRecordBt;
      TextView banquetRecordBt = ViewBindings.findChildViewById(rootView, id);
      if (banquetRecordBt == null) {
        break missingId;
      }

      id = R.id.boyMicView;
      CalviRoMasterView boyMicView = ViewBindings.findChildViewById(rootView, id);
      if (boyMicView == null) {
        break missingId;
      }

      // The layout ids here are in snake_case while the field names are camelCase; a rename in the
      // layout must update both this R.id reference and the field.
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

      id = R.id.girlMicView;
      CalviRoMasterView girlMicView = ViewBindings.findChildViewById(rootView, id);
      if (girlMicView == null) {
        break missingId;
      }

      id = R.id.guestMicRv;
      // Resolved by id and cast to the variable's type, so a view with this id that is not a
      // RecyclerView throws ClassCastException instead of reaching the missing-id path.
      RecyclerView guestMicRv = ViewBindings.findChildViewById(rootView, id);
      if (guestMicRv == null) {
        break missingId;
      }

      id = R.id.guestTitle;
      TextView guestTitle = ViewBindings.findChildViewById(rootView, id);
      if (guestTitle == null) {
        break missingId;
      }

      id = R.id.masterLayout;
      ConstraintLayout masterLayout = ViewBindings.findChildViewById(rootView, id);
      if (masterLayout == null) {
        break missingId;
      }

      id = R.id.messageListView;
      // Custom view type; the lookup only requires that the view with this id is an instance of
      // it.
      MCFamilyVoiceMessageListView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      // Final lookup; if redPacketTime is absent, the exception names it even though every earlier
      // view was found.
      id = R.id.redPacketTime;
      TextView redPacketTime = ViewBindings.findChildViewById(rootView, id);
      if (redPacketTime == null) {
        break missingId;
      }

      // Unchecked cast of the root; a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new FamilyMcCpHomeRoomViewBinding((LinearLayout) rootView, banquetRecordBt, boyMicView,
          cpKinAdInfoLayout, cpKinAdInfoTv, cpKinCreateBt, girlMicView, guestMicRv, guestTitle,
          masterLayout, messageListView, redPacketTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
