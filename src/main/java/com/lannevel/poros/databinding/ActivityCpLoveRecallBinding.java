/*
 * Binds the views of the activity_cp_love_recall layout to typed fields, with a ConstraintLayout
 * as root. The two inflate overloads inflate the layout and delegate to bind, which looks up each
 * required view by id in a fixed order and constructs the binding only when all are present. The
 * common_header view is not stored directly: it is wrapped in a CommonTitleBarLayoutBinding, and
 * that nested binding is what the field holds. One lookup, the guideline, uses an id from another
 * module's R class, while every other lookup uses this module's. A missing view stops the lookups
 * and is reported by resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.RoundImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is final and non-null once built, because only bind creates a binding, after each
 * lookup has succeeded.
 */
public final class ActivityCpLoveRecallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout clContent;

  /**
   * Built by CommonTitleBarLayoutBinding.bind from the view found under common_header, so access
   * to the header's views goes through this object.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding commonHeader;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout indicatorLayout;

  /**
   * RoundImageView is a project widget. A view of another class under this id would fail with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final RoundImageView ivCpUserAvatar;

  @NonNull
  public final ImageView ivDayBottom;

  @NonNull
  public final ImageView ivDayStatus;

  @NonNull
  public final ImageView ivOneLetter;

  @NonNull
  public final ImageView ivRecall;

  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final MagicIndicator magicIndicatorTab;

  @NonNull
  public final TextView tvCpUserName;

  @NonNull
  public final TextView tvLetterMsg;

  @NonNull
  public final TextView tvOneLetter;

  @NonNull
  public final TextView tvRecall;

  @NonNull
  public final TextView tvRecallMsg;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager2 viewpagerContainer;

  /**
   * Private; the parameters mirror the fields, and bind supplies them all non-null.
   */
  private ActivityCpLoveRecallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clContent, @NonNull CommonTitleBarLayoutBinding commonHeader,
      @NonNull Guideline guideline, @NonNull ConstraintLayout indicatorLayout,
      @NonNull RoundImageView ivCpUserAvatar, @NonNull ImageView ivDayBottom,
      @NonNull ImageView ivDayStatus, @NonNull ImageView ivOneLetter, @NonNull ImageView ivRecall,
      @NonNull RoundImageView ivUserAvatar, @NonNull MagicIndicator magicIndicatorTab,
      @NonNull TextView tvCpUserName, @NonNull TextView tvLetterMsg, @NonNull TextView tvOneLetter,
      @NonNull TextView tvRecall, @NonNull TextView tvRecallMsg, @NonNull TextView tvUserName,
      @NonNull ViewPager2 viewpagerContainer) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.commonHeader = commonHeader;
    this.guideline = guideline;
    this.indicatorLayout = indicatorLayout;
    this.ivCpUserAvatar = ivCpUserAvatar;
    this.ivDayBottom = ivDayBottom;
    this.ivDayStatus = ivDayStatus;
    this.ivOneLetter = ivOneLetter;
    this.ivRecall = ivRecall;
    this.ivUserAvatar = ivUserAvatar;
    this.magicIndicatorTab = magicIndicatorTab;
    this.tvCpUserName = tvCpUserName;
    this.tvLetterMsg = tvLetterMsg;
    this.tvOneLetter = tvOneLetter;
    this.tvRecall = tvRecall;
    this.tvRecallMsg = tvRecallMsg;
    this.tvUserName = tvUserName;
    this.viewpagerContainer = viewpagerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach.
   */
  @NonNull
  public static ActivityCpLoveRecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpLoveRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout's own root. The parent only supplies
    // layout params, and attaching happens next when asked.
    View root = inflater.inflate(R.layout.activity_cp_love_recall, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to the parent when attachToParent was
    // true.
    return bind(root);
  }

  @NonNull
  public static ActivityCpLoveRecallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run from cl_content to viewpager_container, so only the first missing id in that
    // order is reported.
    missingId: {
      id = R.id.cl_content;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.common_header;
      // Looked up as a plain View because the field holds a binding, not the view; this null check
      // covers only the header's own presence.
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      // Runs before the later lookups, so the nested binding is built even if a view after it
      // turns out to be missing and bind then throws.
      CommonTitleBarLayoutBinding binding_commonHeader = CommonTitleBarLayoutBinding.bind(commonHeader);

      // This id comes from the com.lannevel.im.kit R class rather than this module's, so the
      // guideline in the layout must carry that id.
      id = com.lannevel.im.kit.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      ConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_cp_user_avatar;
      RoundImageView ivCpUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCpUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_day_bottom;
      ImageView ivDayBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivDayBottom == null) {
        break missingId;
      }

      id = R.id.iv_day_status;
      ImageView ivDayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDayStatus == null) {
        break missingId;
      }

      id = R.id.iv_one_letter;
      ImageView ivOneLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivOneLetter == null) {
        break missingId;
      }

      id = R.id.iv_recall;
      ImageView ivRecall = ViewBindings.findChildViewById(rootView, id);
      if (ivRecall == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.magic_indicator_tab;
      MagicIndicator magicIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTab == null) {
        break missingId;
      }

      id = R.id.tv_cp_user_name;
      TextView tvCpUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpUserName == null) {
        break missingId;
      }

      id = R.id.tv_letter_msg;
      TextView tvLetterMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterMsg == null) {
        break missingId;
      }

      id = R.id.tv_one_letter;
      TextView tvOneLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvOneLetter == null) {
        break missingId;
      }

      id = R.id.tv_recall;
      TextView tvRecall = ViewBindings.findChildViewById(rootView, id);
      if (tvRecall == null) {
        break missingId;
      }

      id = R.id.tv_recall_msg;
      TextView tvRecallMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallMsg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewpager_container;
      ViewPager2 viewpagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if rootView has another type, even
      // though every child was found.
      return new ActivityCpLoveRecallBinding((ConstraintLayout) rootView, clContent,
          binding_commonHeader, guideline, indicatorLayout, ivCpUserAvatar, ivDayBottom, ivDayStatus,
          ivOneLetter, ivRecall, ivUserAvatar, magicIndicatorTab, tvCpUserName, tvLetterMsg,
          tvOneLetter, tvRecall, tvRecallMsg, tvUserName, viewpagerContainer);
    }
    // id is the last value assigned before the break, so it names the missing view; for the
    // guideline it is the other module's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
