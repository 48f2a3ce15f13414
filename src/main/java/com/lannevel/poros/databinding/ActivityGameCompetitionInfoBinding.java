/*
 * Binds the game competition info layout: inflate builds the tree and bind gathers twenty required
 * parts by id into one immutable holder. Nineteen are plain views, ranging from text and image
 * views to a ProgressBar, TabLayout, ViewPager2 and a SimpleAvatarListView. The twentieth,
 * my_rank_item, is passed to ItemGameCompetitionRankBinding.bind and stored as that nested
 * binding. bind either returns everything or throws naming the first absent id, and getRoot gives
 * the ConstraintLayout at the top.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.SimpleAvatarListView;

public final class ActivityGameCompetitionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view carrying the bg_progress id satisfies bind, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View bgProgress;

  @NonNull
  public final ConstraintLayout bottomSection;

  @NonNull
  public final ImageView btnMatch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivGameIcon;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final LinearLayout llTableHeader;

  /**
   * A nested binding rather than a view. bind builds it from the my_rank_item view, so callers go
   * through this object to reach that part of the tree.
   */
  @NonNull
  public final ItemGameCompetitionRankBinding myRankItem;

  @NonNull
  public final TextView progressAll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressNow;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final SimpleAvatarListView rvParticipants;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvParticipantsCount;

  @NonNull
  public final TextView tvTableResult;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes twenty-one arguments, the root plus twenty parts, in the same order as the call at the
   * end of bind. Eight of them are TextViews, so two swapped in either place would still compile
   * and silently cross the fields.
   */
  private ActivityGameCompetitionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgProgress, @NonNull ConstraintLayout bottomSection,
      @NonNull ImageView btnMatch, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivGameIcon, @NonNull ImageView ivHeaderBg,
      @NonNull LinearLayout llTableHeader, @NonNull ItemGameCompetitionRankBinding myRankItem,
      @NonNull TextView progressAll, @NonNull ProgressBar progressBar,
      @NonNull TextView progressNow, @NonNull TextView progressTitle,
      @NonNull SimpleAvatarListView rvParticipants, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDate, @NonNull TextView tvGameTitle, @NonNull TextView tvParticipantsCount,
      @NonNull TextView tvTableResult, @NonNull TextView tvTime, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bgProgress = bgProgress;
    this.bottomSection = bottomSection;
    this.btnMatch = btnMatch;
    this.ivBack = ivBack;
    this.ivGameIcon = ivGameIcon;
    this.ivHeaderBg = ivHeaderBg;
    this.llTableHeader = llTableHeader;
    this.myRankItem = myRankItem;
    this.progressAll = progressAll;
    this.progressBar = progressBar;
    this.progressNow = progressNow;
    this.progressTitle = progressTitle;
    this.rvParticipants = rvParticipants;
    this.tabLayout = tabLayout;
    this.tvDate = tvDate;
    this.tvGameTitle = tvGameTitle;
    this.tvParticipantsCount = tvParticipantsCount;
    this.tvTableResult = tvTableResult;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameCompetitionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameCompetitionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params. addView follows only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_competition_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameCompetitionInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Twenty lookups run in field order and stop at the first null. For example, if tv_date and
    // view_pager were both missing, the message would name tv_date.
    missingId: {
      id = R.id.bg_progress;
      View bgProgress = ViewBindings.findChildViewById(rootView, id);
      if (bgProgress == null) {
        break missingId;
      }

      id = R.id.bottom_section;
      ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.btn_match;
      ImageView btnMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMatch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ShapeableImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.ll_table_header;
      LinearLayout llTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTableHeader == null) {
        break missingId;
      }

      // Only the presence of the my_rank_item view is checked here; its own children are left to
      // the nested bind below.
      id = R.id.my_rank_item;
      View myRankItem = ViewBindings.findChildViewById(rootView, id);
      if (myRankItem == null) {
        break missingId;
      }
      // Any exception raised inside ItemGameCompetitionRankBinding.bind passes straight out of
      // this method and bypasses the missing-id message below.
      ItemGameCompetitionRankBinding binding_myRankItem = ItemGameCompetitionRankBinding.bind(myRankItem);

      id = R.id.progress_all;
      TextView progressAll = ViewBindings.findChildViewById(rootView, id);
      if (progressAll == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_now;
      TextView progressNow = ViewBindings.findChildViewById(rootView, id);
      if (progressNow == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.rv_participants;
      // findChildViewById is generic, so the cast to SimpleAvatarListView happens at this
      // assignment. A view of another class under rv_participants throws ClassCastException
      // instead of breaking out.
      SimpleAvatarListView rvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipants == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_participants_count;
      TextView tvParticipantsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantsCount == null) {
        break missingId;
      }

      id = R.id.tv_table_result;
      TextView tvTableResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTableResult == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and binding_myRankItem, not the raw view found
      // earlier, fills the myRankItem slot.
      return new ActivityGameCompetitionInfoBinding((ConstraintLayout) rootView, bgProgress,
          bottomSection, btnMatch, ivBack, ivGameIcon, ivHeaderBg, llTableHeader,
          binding_myRankItem, progressAll, progressBar, progressNow, progressTitle,
          rvParticipants, tabLayout, tvDate, tvGameTitle, tvParticipantsCount, tvTableResult,
          tvTime, viewPager);
    }
    // id still holds the failed lookup, so for example a missing tab_layout gives a message ending
    // in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
