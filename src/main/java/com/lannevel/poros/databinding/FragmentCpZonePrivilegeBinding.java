/*
 * Binds the fragment_cp_zone_privilege layout, which has a ConstraintLayout root, to its nine
 * required child views: four privilege section views, a scroll container, an avatar and three text
 * views. inflate always delegates to bind. bind resolves each id in turn and calls the private
 * constructor only after the last one is found. An absent id ends binding with a
 * NullPointerException naming that id, so every public field of a returned instance is set.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.ObservableScrollView;
import com.lannevel.porostwo.business.mine.view.privilege.CPZoneEnablePrivilegeButtonView;
import com.lannevel.porostwo.business.mine.view.privilege.CPZoneEnablePrivilegeContentView;
import com.lannevel.porostwo.business.mine.view.privilege.CPZoneEnablePrivilegeContinueView;
import com.lannevel.porostwo.business.mine.view.privilege.CPZoneEnablePrivilegeView;

public final class FragmentCpZonePrivilegeBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot. bind casts the given root to ConstraintLayout, so a root
   * of another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CPZoneEnablePrivilegeContinueView continueView;

  @NonNull
  public final CPZoneEnablePrivilegeButtonView floatEnablePrivilegeButton;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final CPZoneEnablePrivilegeContentView privilegeContentView;

  @NonNull
  public final CPZoneEnablePrivilegeView privilegeView;

  @NonNull
  public final ObservableScrollView svContent;

  @NonNull
  public final TextView tvLoveValue;

  @NonNull
  public final TextView tvLoveValueDesc;

  @NonNull
  public final TextView tvPrivilge;

  /**
   * Private, so bind is the only way to create an instance. The three trailing TextView parameters
   * share a type, so their order must match the arguments in bind exactly or the fields would be
   * silently crossed.
   */
  private FragmentCpZonePrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CPZoneEnablePrivilegeContinueView continueView,
      @NonNull CPZoneEnablePrivilegeButtonView floatEnablePrivilegeButton,
      @NonNull ImageView ivAvatar, @NonNull CPZoneEnablePrivilegeContentView privilegeContentView,
      @NonNull CPZoneEnablePrivilegeView privilegeView, @NonNull ObservableScrollView svContent,
      @NonNull TextView tvLoveValue, @NonNull TextView tvLoveValueDesc,
      @NonNull TextView tvPrivilge) {
    this.rootView = rootView;
    this.continueView = continueView;
    this.floatEnablePrivilegeButton = floatEnablePrivilegeButton;
    this.ivAvatar = ivAvatar;
    this.privilegeContentView = privilegeContentView;
    this.privilegeView = privilegeView;
    this.svContent = svContent;
    this.tvLoveValue = tvLoveValue;
    this.tvLoveValueDesc = tvLoveValueDesc;
    this.tvPrivilge = tvPrivilge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than View, which saves callers a cast when they
    // need layout-specific methods.
    return rootView;
  }

  @NonNull
  public static FragmentCpZonePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpZonePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but hands parent over for layout params. Attaching happens below
    // only on request, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cp_zone_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation goes through bind, so the missing-view check is never skipped.
    return bind(root);
  }

  @NonNull
  public static FragmentCpZonePrivilegeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Because id is set before each lookup, a break leaves it holding the first absent id. For
    // example, if both iv_avatar and sv_content are missing, only iv_avatar is reported.
    missingId: {
      id = R.id.continueView;
      // findChildViewById gives null for an id absent below rootView. A view of another class
      // carrying the id makes this assignment throw ClassCastException rather than taking the
      // break.
      CPZoneEnablePrivilegeContinueView continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.float_enable_privilege_button;
      CPZoneEnablePrivilegeButtonView floatEnablePrivilegeButton = ViewBindings.findChildViewById(rootView, id);
      if (floatEnablePrivilegeButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.privilege_content_view;
      CPZoneEnablePrivilegeContentView privilegeContentView = ViewBindings.findChildViewById(rootView, id);
      if (privilegeContentView == null) {
        break missingId;
      }

      id = R.id.privilegeView;
      CPZoneEnablePrivilegeView privilegeView = ViewBindings.findChildViewById(rootView, id);
      if (privilegeView == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ObservableScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_love_value;
      TextView tvLoveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValue == null) {
        break missingId;
      }

      id = R.id.tv_love_value_desc;
      TextView tvLoveValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValueDesc == null) {
        break missingId;
      }

      id = R.id.tv_privilge;
      TextView tvPrivilge = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilge == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the ConstraintLayout cast of the root is the
      // last check that can fail.
      return new FragmentCpZonePrivilegeBinding((ConstraintLayout) rootView, continueView,
          floatEnablePrivilegeButton, ivAvatar, privilegeContentView, privilegeView, svContent,
          tvLoveValue, tvLoveValueDesc, tvPrivilge);
    }
    // Only a break leads here. getResourceName gives the full package:type/entry name, so the
    // message names the layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
