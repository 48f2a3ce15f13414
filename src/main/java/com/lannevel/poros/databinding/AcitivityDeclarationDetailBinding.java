/*
 * Binds the nineteen required children of the acitivity_declaration_detail layout to typed public
 * fields. They fall into two parallel sets whose ids start with me_ and target_, plus views
 * outside either set, such as a NestedScrollView. Either inflate overload passes the new root to
 * bind, and bind may also be called on a tree inflated elsewhere. bind checks the ids in field
 * order and returns a holder only when all are present; otherwise it throws, naming the first
 * absent id.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * The constructor is private and every field is final, so a holder exists only after bind has
 * found all nineteen views.
 */
public final class AcitivityDeclarationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView cpDeclarationConfirmTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView meDeclarationDesc;

  /**
   * Declared as a TextView, so the layout must place a TextView or subclass at me_user_empty_ll
   * for binding to succeed.
   */
  @NonNull
  public final TextView meUserEmptyLl;

  @NonNull
  public final ImageView meUserGiftImg;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * callers can show or hide that set through this one field; bind only requires that it exists.
   */
  @NonNull
  public final Group meUserGp;

  @NonNull
  public final ImageView meUserHead;

  @NonNull
  public final TextView meUserName;

  @NonNull
  public final NestedScrollView nest;

  @NonNull
  public final TextView targetDeclarationDesc;

  @NonNull
  public final ImageView targetDeclarationHead;

  @NonNull
  public final ImageView targetDeclarationIv;

  @NonNull
  public final TextView targetUserEmptyLl;

  /**
   * Works like meUserGp, for the group found at target_user_gp.
   */
  @NonNull
  public final Group targetUserGp;

  @NonNull
  public final TextView targetUserName;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView titleIv;

  @NonNull
  public final View topBg;

  private AcitivityDeclarationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBg, @NonNull TextView cpDeclarationConfirmTv, @NonNull ImageView ivBack,
      @NonNull TextView meDeclarationDesc, @NonNull TextView meUserEmptyLl,
      @NonNull ImageView meUserGiftImg, @NonNull Group meUserGp, @NonNull ImageView meUserHead,
      @NonNull TextView meUserName, @NonNull NestedScrollView nest,
      @NonNull TextView targetDeclarationDesc, @NonNull ImageView targetDeclarationHead,
      @NonNull ImageView targetDeclarationIv, @NonNull TextView targetUserEmptyLl,
      @NonNull Group targetUserGp, @NonNull TextView targetUserName, @NonNull TextView titleDesc,
      @NonNull TextView titleIv, @NonNull View topBg) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.cpDeclarationConfirmTv = cpDeclarationConfirmTv;
    this.ivBack = ivBack;
    this.meDeclarationDesc = meDeclarationDesc;
    this.meUserEmptyLl = meUserEmptyLl;
    this.meUserGiftImg = meUserGiftImg;
    this.meUserGp = meUserGp;
    this.meUserHead = meUserHead;
    this.meUserName = meUserName;
    this.nest = nest;
    this.targetDeclarationDesc = targetDeclarationDesc;
    this.targetDeclarationHead = targetDeclarationHead;
    this.targetDeclarationIv = targetDeclarationIv;
    this.targetUserEmptyLl = targetUserEmptyLl;
    this.targetUserGp = targetUserGp;
    this.targetUserName = targetUserName;
    this.titleDesc = titleDesc;
    this.titleIv = titleIv;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityDeclarationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from its layout attributes; the caller
    // supplies them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityDeclarationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; addView attaches it afterwards so
    // bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.acitivity_declaration_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityDeclarationDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // cp_declaration_confirm_tv, iv_back, title_iv and topBg are also looked up by
      // AcitivityDeclarationBinding; each lookup searches only under its own root, so the shared
      // ids do not clash between the two layouts.
      id = R.id.cp_declaration_confirm_tv;
      TextView cpDeclarationConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (cpDeclarationConfirmTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.me_declaration_desc;
      TextView meDeclarationDesc = ViewBindings.findChildViewById(rootView, id);
      if (meDeclarationDesc == null) {
        break missingId;
      }

      id = R.id.me_user_empty_ll;
      TextView meUserEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (meUserEmptyLl == null) {
        break missingId;
      }

      id = R.id.me_user_gift_img;
      ImageView meUserGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (meUserGiftImg == null) {
        break missingId;
      }

      id = R.id.me_user_gp;
      // A Group is a View subclass, so the same generic lookup finds it; a view of another class
      // at this id throws ClassCastException rather than the missing-ID message.
      Group meUserGp = ViewBindings.findChildViewById(rootView, id);
      if (meUserGp == null) {
        break missingId;
      }

      id = R.id.me_user_head;
      ImageView meUserHead = ViewBindings.findChildViewById(rootView, id);
      if (meUserHead == null) {
        break missingId;
      }

      id = R.id.me_user_name;
      TextView meUserName = ViewBindings.findChildViewById(rootView, id);
      if (meUserName == null) {
        break missingId;
      }

      id = R.id.nest;
      NestedScrollView nest = ViewBindings.findChildViewById(rootView, id);
      if (nest == null) {
        break missingId;
      }

      id = R.id.target_declaration_desc;
      TextView targetDeclarationDesc = ViewBindings.findChildViewById(rootView, id);
      if (targetDeclarationDesc == null) {
        break missingId;
      }

      id = R.id.target_declaration_head;
      ImageView targetDeclarationHead = ViewBindings.findChildViewById(rootView, id);
      if (targetDeclarationHead == null) {
        break missingId;
      }

      id = R.id.target_declaration_iv;
      ImageView targetDeclarationIv = ViewBindings.findChildViewById(rootView, id);
      if (targetDeclarationIv == null) {
        break missingId;
      }

      id = R.id.target_user_empty_ll;
      TextView targetUserEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (targetUserEmptyLl == null) {
        break missingId;
      }

      id = R.id.target_user_gp;
      Group targetUserGp = ViewBindings.findChildViewById(rootView, id);
      if (targetUserGp == null) {
        break missingId;
      }

      id = R.id.target_user_name;
      TextView targetUserName = ViewBindings.findChildViewById(rootView, id);
      if (targetUserName == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.title_iv;
      TextView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here after all lookups have passed.
      return new AcitivityDeclarationDetailBinding((ConstraintLayout) rootView, bottomBg,
          cpDeclarationConfirmTv, ivBack, meDeclarationDesc, meUserEmptyLl, meUserGiftImg,
          meUserGp, meUserHead, meUserName, nest, targetDeclarationDesc, targetDeclarationHead,
          targetDeclarationIv, targetUserEmptyLl, targetUserGp, targetUserName, titleDesc, titleIv,
          topBg);
    }
    // Example: if nest and target_user_gp are both missing, the first nine lookups succeed and the
    // tenth, R.id.nest, fails, so only nest is named. target_user_gp is not reported until nest is
    // present again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
