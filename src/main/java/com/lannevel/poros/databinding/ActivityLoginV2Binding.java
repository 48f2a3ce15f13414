/*
 * Turns the activity_login_v2 layout into one object whose public final fields are its required
 * child views, so callers reach them without findViewById. inflate builds the tree detached,
 * attaches it only when asked, and passes the root to bind. bind resolves each id in field order
 * and fails fast on the first one that is absent. Otherwise it hands the found views to the
 * private constructor. The root must be a ConstraintLayout, or the final cast throws
 * ClassCastException.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityLoginV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper placed from the edges of the views it references. It
   * has no content of its own and is bound here only as a reference.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout btnQq;

  @NonNull
  public final FrameLayout btnWechat;

  @NonNull
  public final CheckBox cbPrivacyPolicy;

  @NonNull
  public final CheckBox cbPrivacyPolicyNew;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to the views it
   * references, so hiding this one view hides them together.
   */
  @NonNull
  public final Group commonLoginLayout;

  @NonNull
  public final LinearLayout contractLayout;

  @NonNull
  public final LinearLayout contractLayoutNew;

  /**
   * A Guideline is an invisible anchor inside the ConstraintLayout. Changing its position through
   * its layout params shifts the views constrained to it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final AppCompatImageView lastLoginIv;

  /**
   * Holds the ViewStub itself. Once inflate() is called on it, the stub is replaced in the
   * hierarchy by the inflated layout. This field then refers to a detached stub, and the new view
   * must be taken from inflate()'s return value.
   */
  @NonNull
  public final ViewStub loginWithQqNickName;

  /**
   * The same stub rule applies here. Calling inflate() a second time on a stub that has already
   * been replaced throws IllegalStateException.
   */
  @NonNull
  public final ViewStub loginWithWxNickName;

  @NonNull
  public final TextView readNewTv;

  @NonNull
  public final TextView readTv;

  @NonNull
  public final TextView tvNetDebug;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPrivacyPolicyNew;

  @NonNull
  public final TextView tvUserCodeOfConductNew;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextView tvUserProtocolNew;

  /**
   * Typed as a plain View, so vv_find_id may be any view class in the layout, and callers get only
   * the View API without a cast.
   */
  @NonNull
  public final View vvFindId;

  /**
   * Private, so instances come only from bind, which checks that each argument was found under
   * rootView.
   */
  private ActivityLoginV2Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FrameLayout btnQq, @NonNull FrameLayout btnWechat, @NonNull CheckBox cbPrivacyPolicy,
      @NonNull CheckBox cbPrivacyPolicyNew, @NonNull Group commonLoginLayout,
      @NonNull LinearLayout contractLayout, @NonNull LinearLayout contractLayoutNew,
      @NonNull Guideline guideline2, @NonNull ImageView ivLogin,
      @NonNull AppCompatImageView lastLoginIv, @NonNull ViewStub loginWithQqNickName,
      @NonNull ViewStub loginWithWxNickName, @NonNull TextView readNewTv, @NonNull TextView readTv,
      @NonNull TextView tvNetDebug, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvPrivacyPolicyNew, @NonNull TextView tvUserCodeOfConductNew,
      @NonNull TextView tvUserProtocol, @NonNull TextView tvUserProtocolNew,
      @NonNull View vvFindId) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnQq = btnQq;
    this.btnWechat = btnWechat;
    this.cbPrivacyPolicy = cbPrivacyPolicy;
    this.cbPrivacyPolicyNew = cbPrivacyPolicyNew;
    this.commonLoginLayout = commonLoginLayout;
    this.contractLayout = contractLayout;
    this.contractLayoutNew = contractLayoutNew;
    this.guideline2 = guideline2;
    this.ivLogin = ivLogin;
    this.lastLoginIv = lastLoginIv;
    this.loginWithQqNickName = loginWithQqNickName;
    this.loginWithWxNickName = loginWithWxNickName;
    this.readNewTv = readNewTv;
    this.readTv = readTv;
    this.tvNetDebug = tvNetDebug;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPrivacyPolicyNew = tvPrivacyPolicyNew;
    this.tvUserCodeOfConductNew = tvUserCodeOfConductNew;
    this.tvUserProtocol = tvUserProtocol;
    this.tvUserProtocolNew = tvUserProtocolNew;
    this.vvFindId = vvFindId;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowed from ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * for the caller to place.
   */
  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate is always told not to attach, so the returned view is the layout root
   * that bind needs. Attaching is done afterwards by addView. A non-null parent still supplies
   * layout params, while attachToParent true with a null parent fails with NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss. Example: if cb_privacy_policy_new is
   * present but common_login_layout is absent, id holds R.id.common_login_layout at the break. The
   * message ends with a name like package:id/common_login_layout, and every later id goes
   * unchecked.
   */
  @NonNull
  public static ActivityLoginV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that failed.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      FrameLayout btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      FrameLayout btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.cb_privacy_policy;
      CheckBox cbPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cb_privacy_policy_new;
      CheckBox cbPrivacyPolicyNew = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyPolicyNew == null) {
        break missingId;
      }

      id = R.id.common_login_layout;
      Group commonLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLoginLayout == null) {
        break missingId;
      }

      id = R.id.contract_layout;
      LinearLayout contractLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractLayout == null) {
        break missingId;
      }

      id = R.id.contract_layout_new;
      LinearLayout contractLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (contractLayoutNew == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.last_login_iv;
      AppCompatImageView lastLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginIv == null) {
        break missingId;
      }

      id = R.id.login_with_qq_nick_name;
      ViewStub loginWithQqNickName = ViewBindings.findChildViewById(rootView, id);
      if (loginWithQqNickName == null) {
        break missingId;
      }

      id = R.id.login_with_wx_nick_name;
      ViewStub loginWithWxNickName = ViewBindings.findChildViewById(rootView, id);
      if (loginWithWxNickName == null) {
        break missingId;
      }

      id = R.id.read_new_tv;
      TextView readNewTv = ViewBindings.findChildViewById(rootView, id);
      if (readNewTv == null) {
        break missingId;
      }

      id = R.id.read_tv;
      TextView readTv = ViewBindings.findChildViewById(rootView, id);
      if (readTv == null) {
        break missingId;
      }

      id = R.id.tv_net_debug;
      TextView tvNetDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvNetDebug == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_new;
      TextView tvPrivacyPolicyNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyNew == null) {
        break missingId;
      }

      id = R.id.tv_user_code_of_conduct_new;
      TextView tvUserCodeOfConductNew = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCodeOfConductNew == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol_new;
      TextView tvUserProtocolNew = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocolNew == null) {
        break missingId;
      }

      id = R.id.vv_find_id;
      View vvFindId = ViewBindings.findChildViewById(rootView, id);
      if (vvFindId == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs the inflated root to be a
      // ConstraintLayout.
      return new ActivityLoginV2Binding((ConstraintLayout) rootView, barrier, btnQq, btnWechat,
          cbPrivacyPolicy, cbPrivacyPolicyNew, commonLoginLayout, contractLayout, contractLayoutNew,
          guideline2, ivLogin, lastLoginIv, loginWithQqNickName, loginWithWxNickName, readNewTv,
          readTv, tvNetDebug, tvPrivacyPolicy, tvPrivacyPolicyNew, tvUserCodeOfConductNew,
          tvUserProtocol, tvUserProtocolNew, vvFindId);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled binding keeps every field of a returned
    // binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
