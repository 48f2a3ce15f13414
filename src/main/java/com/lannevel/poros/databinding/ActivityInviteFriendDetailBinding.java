/*
 * Binds the activity_invite_friend_detail layout to typed fields. inflate builds the tree, and
 * bind finds each required child by id in declaration order, calling the private constructor only
 * when all are present and otherwise throwing with the first missing id. The held views mix
 * framework widgets with a project view, UserInviteNoticeFlipperView, a MagicIndicator and a
 * ViewPager2, so the layout must use those classes under the matching ids.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.view.UserInviteNoticeFlipperView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityInviteFriendDetailBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRule;

  /**
   * btnInvite is held as a TextView, so a Button under R.id.btn_invite fits, Button being a
   * TextView subclass; Button-only methods would need a cast.
   */
  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final TextView tvCopyCode;

  /**
   * A project view class; the lookup succeeds only if the view under R.id.notice_flipper_view is
   * this class or extends it, and otherwise throws ClassCastException.
   */
  @NonNull
  public final UserInviteNoticeFlipperView noticeFlipperView;

  @NonNull
  public final TextView tvScoreInfo;

  @NonNull
  public final TextView tvInviteCode;

  /**
   * tvNum1 to tvNum3 come from three separate ids, tv_num1 to tv_num3, and each is checked on its
   * own.
   */
  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final MagicIndicator mitTitle;

  /**
   * vpContent is the androidx ViewPager2, looked up like the rest; no adapter and no link to
   * mitTitle is set here.
   */
  @NonNull
  public final ViewPager2 vpContent;

  @NonNull
  public final ImageView ivRateInfo;

  /**
   * Private, and only bind calls it; the arguments must follow the field order, which the compiler
   * cannot check among the several TextView parameters.
   */
  private ActivityInviteFriendDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvRule, @NonNull TextView btnInvite,
      @NonNull TextView tvCopyCode, @NonNull UserInviteNoticeFlipperView noticeFlipperView,
      @NonNull TextView tvScoreInfo, @NonNull TextView tvInviteCode, @NonNull TextView tvNum1,
      @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull ConstraintLayout clTop,
      @NonNull MagicIndicator mitTitle, @NonNull ViewPager2 vpContent,
      @NonNull ImageView ivRateInfo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvRule = tvRule;
    this.btnInvite = btnInvite;
    this.tvCopyCode = tvCopyCode;
    this.noticeFlipperView = noticeFlipperView;
    this.tvScoreInfo = tvScoreInfo;
    this.tvInviteCode = tvInviteCode;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.clTop = clTop;
    this.mitTitle = mitTitle;
    this.vpContent = vpContent;
    this.ivRateInfo = ivRateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says, so the returned view is the layout's
    // root; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_invite_friend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block, with id still set to the missing view's
    // id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      TextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.tv_copy_code;
      TextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.notice_flipper_view;
      UserInviteNoticeFlipperView noticeFlipperView = ViewBindings.findChildViewById(rootView, id);
      if (noticeFlipperView == null) {
        break missingId;
      }

      id = R.id.tv_score_info;
      TextView tvScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.mit_title;
      MagicIndicator mitTitle = ViewBindings.findChildViewById(rootView, id);
      if (mitTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.iv_rate_info;
      ImageView ivRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRateInfo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ActivityInviteFriendDetailBinding((LinearLayout) rootView, ivBack, tvRule,
          btnInvite, tvCopyCode, noticeFlipperView, tvScoreInfo, tvInviteCode, tvNum1, tvNum2,
          tvNum3, clTop, mitTitle, vpContent, ivRateInfo);
    }
    // Resolves the failing id to its resource name for the exception text, for example a name
    // ending in id/tv_copy_code if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
