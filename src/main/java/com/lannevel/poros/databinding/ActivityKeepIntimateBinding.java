/*
 * Binds the activity_keep_intimate layout to typed view fields. inflate creates the view tree and
 * passes its root to bind. bind looks up each required child by id and stops at the first one that
 * is absent, throwing with that id's name; otherwise it calls the private constructor, which only
 * stores the views. Besides framework views, the binding holds a project list view,
 * IntimateValuesListView, and a ProgressBar, plus six numbered rows, each made of a name text, a
 * score text and an image.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lannevel.porostwo.business.intimate.view.IntimateValuesListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityKeepIntimateBinding implements ViewBinding {
  /**
   * Top of the inflated layout; bind casts the given view to LinearLayout, so a different root
   * element fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Named rvValues but typed as the project's IntimateValuesListView, so the view under
   * R.id.rv_values must be that class or a subclass.
   */
  @NonNull
  public final IntimateValuesListView rvValues;

  /**
   * Field and id both keep the spelling tv_about_inimate; renaming the id in the layout removes
   * R.id.tv_about_inimate, so this class would no longer compile.
   */
  @NonNull
  public final TextView tvAboutInimate;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivRightAvatar;

  @NonNull
  public final ImageView ivLeftAvatar;

  @NonNull
  public final ImageView ivIntimateTag;

  @NonNull
  public final TextView tvLeftLevel;

  @NonNull
  public final TextView tvRightLevel;

  @NonNull
  public final TextView tvAutoDismissTitle;

  @NonNull
  public final TextView tvIntimateDesc;

  @NonNull
  public final TextView tvLevelDesc;

  /**
   * First of six level rows; each row n uses tv_level_name<n>, tv_level_score<n> and
   * iv_xunzhang<n>, looked up in that order, row by row from 1 to 6.
   */
  @NonNull
  public final TextView tvLevelName1;

  @NonNull
  public final TextView tvLevelScore1;

  @NonNull
  public final ImageView ivXunzhang1;

  @NonNull
  public final TextView tvLevelName2;

  @NonNull
  public final TextView tvLevelScore2;

  @NonNull
  public final ImageView ivXunzhang2;

  @NonNull
  public final TextView tvLevelName3;

  @NonNull
  public final TextView tvLevelScore3;

  @NonNull
  public final ImageView ivXunzhang3;

  @NonNull
  public final TextView tvLevelName4;

  @NonNull
  public final TextView tvLevelScore4;

  @NonNull
  public final ImageView ivXunzhang4;

  @NonNull
  public final TextView tvLevelName5;

  @NonNull
  public final TextView tvLevelScore5;

  @NonNull
  public final ImageView ivXunzhang5;

  /**
   * Sixth and last row; there is no seventh set of ids, so any further row would need new fields,
   * lookups and constructor parameters.
   */
  @NonNull
  public final TextView tvLevelName6;

  @NonNull
  public final TextView tvLevelScore6;

  @NonNull
  public final ImageView ivXunzhang6;

  /**
   * tvRecentValue and progress are looked up after all six rows, so they are checked only once the
   * rows are complete.
   */
  @NonNull
  public final TextView tvRecentValue;

  /**
   * Typed as ProgressBar; a SeekBar or RatingBar under R.id.progress would also fit, since both
   * extend ProgressBar.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Only bind calls this. The 35 arguments are positional and many share TextView or ImageView, so
   * the call in bind must keep this parameter order, or views land in the wrong fields without a
   * compile error.
   */
  private ActivityKeepIntimateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull IntimateValuesListView rvValues, @NonNull TextView tvAboutInimate,
      @NonNull TextView tvValue, @NonNull TextView tvDate, @NonNull ImageView ivRightAvatar,
      @NonNull ImageView ivLeftAvatar, @NonNull ImageView ivIntimateTag,
      @NonNull TextView tvLeftLevel, @NonNull TextView tvRightLevel,
      @NonNull TextView tvAutoDismissTitle, @NonNull TextView tvIntimateDesc,
      @NonNull TextView tvLevelDesc, @NonNull TextView tvLevelName1,
      @NonNull TextView tvLevelScore1, @NonNull ImageView ivXunzhang1,
      @NonNull TextView tvLevelName2, @NonNull TextView tvLevelScore2,
      @NonNull ImageView ivXunzhang2, @NonNull TextView tvLevelName3,
      @NonNull TextView tvLevelScore3, @NonNull ImageView ivXunzhang3,
      @NonNull TextView tvLevelName4, @NonNull TextView tvLevelScore4,
      @NonNull ImageView ivXunzhang4, @NonNull TextView tvLevelName5,
      @NonNull TextView tvLevelScore5, @NonNull ImageView ivXunzhang5,
      @NonNull TextView tvLevelName6, @NonNull TextView tvLevelScore6,
      @NonNull ImageView ivXunzhang6, @NonNull TextView tvRecentValue, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.rvValues = rvValues;
    this.tvAboutInimate = tvAboutInimate;
    this.tvValue = tvValue;
    this.tvDate = tvDate;
    this.ivRightAvatar = ivRightAvatar;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivIntimateTag = ivIntimateTag;
    this.tvLeftLevel = tvLeftLevel;
    this.tvRightLevel = tvRightLevel;
    this.tvAutoDismissTitle = tvAutoDismissTitle;
    this.tvIntimateDesc = tvIntimateDesc;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelName1 = tvLevelName1;
    this.tvLevelScore1 = tvLevelScore1;
    this.ivXunzhang1 = ivXunzhang1;
    this.tvLevelName2 = tvLevelName2;
    this.tvLevelScore2 = tvLevelScore2;
    this.ivXunzhang2 = ivXunzhang2;
    this.tvLevelName3 = tvLevelName3;
    this.tvLevelScore3 = tvLevelScore3;
    this.ivXunzhang3 = ivXunzhang3;
    this.tvLevelName4 = tvLevelName4;
    this.tvLevelScore4 = tvLevelScore4;
    this.ivXunzhang4 = ivXunzhang4;
    this.tvLevelName5 = tvLevelName5;
    this.tvLevelScore5 = tvLevelScore5;
    this.ivXunzhang5 = ivXunzhang5;
    this.tvLevelName6 = tvLevelName6;
    this.tvLevelScore6 = tvLevelScore6;
    this.ivXunzhang6 = ivXunzhang6;
    this.tvRecentValue = tvRecentValue;
    this.progress = progress;
  }

  /**
   * Returns the stored root rather than searching the tree again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout params are ignored and nothing is attached.
   */
  @NonNull
  public static ActivityKeepIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent true must supply a non-null parent, because the addView below
   * dereferences it.
   */
  @NonNull
  public static ActivityKeepIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's root, so bind gets
    // that root and not parent, while parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_keep_intimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeepIntimateBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block; the constructor call at its end runs only if no
    // break happened.
    missingId: {
      // ivBack is checked first, so if iv_back is among the missing views it is the one reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The generic lookup is cast to IntimateValuesListView here, so a view of another class
      // under this id fails with ClassCastException, not with the missing-view error.
      id = R.id.rv_values;
      IntimateValuesListView rvValues = ViewBindings.findChildViewById(rootView, id);
      if (rvValues == null) {
        break missingId;
      }

      id = R.id.tv_about_inimate;
      TextView tvAboutInimate = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutInimate == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.iv_right_avatar;
      ImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left_avatar;
      ImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.iv_intimate_tag;
      ImageView ivIntimateTag = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimateTag == null) {
        break missingId;
      }

      id = R.id.tv_left_level;
      TextView tvLeftLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLevel == null) {
        break missingId;
      }

      id = R.id.tv_right_level;
      TextView tvRightLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLevel == null) {
        break missingId;
      }

      id = R.id.tv_auto_dismiss_title;
      TextView tvAutoDismissTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoDismissTitle == null) {
        break missingId;
      }

      id = R.id.tv_intimate_desc;
      TextView tvIntimateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimateDesc == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_level_name1;
      TextView tvLevelName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName1 == null) {
        break missingId;
      }

      id = R.id.tv_level_score1;
      TextView tvLevelScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelScore1 == null) {
        break missingId;
      }

      // Each row is checked as name, score, then image; if row 3 lacks iv_xunzhang3, rows 4 to 6
      // are never searched and the error names iv_xunzhang3.
      id = R.id.iv_xunzhang1;
      ImageView ivXunzhang1 = ViewBindings.findChildViewById(rootView, id);
      if (ivXunzhang1 == null) {
        break missingId;
      }

      id = R.id.tv_level_name2;
      TextView tvLevelName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName2 == null) {
        break missingId;
      }

      id = R.id.tv_level_score2;
      TextView tvLevelScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelScore2 == null) {
        break missingId;
      }

      id = R.id.iv_xunzhang2;
      ImageView ivXunzhang2 = ViewBindings.findChildViewById(rootView, id);
      if (ivXunzhang2 == null) {
        break missingId;
      }

      id = R.id.tv_level_name3;
      TextView tvLevelName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName3 == null) {
        break missingId;
      }

      id = R.id.tv_level_score3;
      TextView tvLevelScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelScore3 == null) {
        break missingId;
      }

      id = R.id.iv_xunzhang3;
      ImageView ivXunzhang3 = ViewBindings.findChildViewById(rootView, id);
      if (ivXunzhang3 == null) {
        break missingId;
      }

      id = R.id.tv_level_name4;
      TextView tvLevelName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName4 == null) {
        break missingId;
      }

      id = R.id.tv_level_score4;
      TextView tvLevelScore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelScore4 == null) {
        break missingId;
      }

      id = R.id.iv_xunzhang4;
      ImageView ivXunzhang4 = ViewBindings.findChildViewById(rootView, id);
      if (ivXunzhang4 == null) {
        break missingId;
      }

      id = R.id.tv_level_name5;
      TextView tvLevelName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName5 == null) {
        break missingId;
      }

      id = R.id.tv_level_score5;
      TextView tvLevelScore5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelScore5 == null) {
        break missingId;
      }

      id = R.id.iv_xunzhang5;
      ImageView ivXunzhang5 = ViewBindings.findChildViewById(rootView, id);
      if (ivXunzhang5 == null) {
        break missingId;
      }

      id = R.id.tv_level_name6;
      TextView tvLevelName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName6 == null) {
        break missingId;
      }

      id = R.id.tv_level_score6;
      TextView tvLevelScore6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelScore6 == null) {
        break missingId;
      }

      id = R.id.iv_xunzhang6;
      ImageView ivXunzhang6 = ViewBindings.findChildViewById(rootView, id);
      if (ivXunzhang6 == null) {
        break missingId;
      }

      id = R.id.tv_recent_value;
      TextView tvRecentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentValue == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 34 child views were found.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups, so a wrong root type
      // surfaces only once the id checks pass.
      return new ActivityKeepIntimateBinding((LinearLayout) rootView, ivBack, tvTitle, rvValues,
          tvAboutInimate, tvValue, tvDate, ivRightAvatar, ivLeftAvatar, ivIntimateTag, tvLeftLevel,
          tvRightLevel, tvAutoDismissTitle, tvIntimateDesc, tvLevelDesc, tvLevelName1,
          tvLevelScore1, ivXunzhang1, tvLevelName2, tvLevelScore2, ivXunzhang2, tvLevelName3,
          tvLevelScore3, ivXunzhang3, tvLevelName4, tvLevelScore4, ivXunzhang4, tvLevelName5,
          tvLevelScore5, ivXunzhang5, tvLevelName6, tvLevelScore6, ivXunzhang6, tvRecentValue, progress);
    }
    // id holds the id of the lookup that broke out; getResourceName gives it in package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
