/*
 * Binds the include_test_submit_game_info layout, whose LinearLayout root holds four parallel game
 * sections (heping, lolm, wangzhe and other) plus a title and a tip, and exposes every child as a
 * typed public field. The inflate overloads create the view tree and pass its root to bind. bind
 * looks each child up by id and stops at the first one absent; if all are found, it passes them to
 * the private constructor. The fields are final and set once, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * Holds 33 public child references plus the private root; a caller keeps one instance per inflated
 * tree and reads views from it instead of calling findViewById.
 */
public final class IncludeTestSubmitGameInfoBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; unlike the other bindings here, no public field aliases the
   * root in this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The heping, lolm and wangzhe sections each have the same eight views: an icon, a right_more
   * icon, a content LinearLayout, a RelativeLayout, and area, info, platform and rank texts.
   */
  @NonNull
  public final ImageView ivHeping;

  @NonNull
  public final ImageView ivHepingRightMore;

  @NonNull
  public final ImageView ivLolm;

  @NonNull
  public final ImageView ivLolmRightMore;

  /**
   * The other section has six of those views; it has no area or rank text.
   */
  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivOtherRightMore;

  @NonNull
  public final ImageView ivWangzhe;

  @NonNull
  public final ImageView ivWangzheRightMore;

  @NonNull
  public final LinearLayout llGameHepingContent;

  @NonNull
  public final LinearLayout llGameLolmContent;

  @NonNull
  public final LinearLayout llGameOtherContent;

  @NonNull
  public final LinearLayout llGameWangzheContent;

  @NonNull
  public final RelativeLayout rlGameHeping;

  @NonNull
  public final RelativeLayout rlGameLolm;

  @NonNull
  public final RelativeLayout rlGameOther;

  @NonNull
  public final RelativeLayout rlGameWangzhe;

  /**
   * This class sets no adapter or layout manager on the list; any such setup happens outside it.
   */
  @NonNull
  public final RecyclerView rvOtherGame;

  @NonNull
  public final TextView tvGameHepingArea;

  @NonNull
  public final TextView tvGameHepingInfo;

  @NonNull
  public final TextView tvGameHepingPlatform;

  @NonNull
  public final TextView tvGameHepingRank;

  @NonNull
  public final TextView tvGameLolmArea;

  @NonNull
  public final TextView tvGameLolmInfo;

  @NonNull
  public final TextView tvGameLolmPlatform;

  @NonNull
  public final TextView tvGameLolmRank;

  @NonNull
  public final TextView tvGameOtherInfo;

  @NonNull
  public final TextView tvGameOtherPlatform;

  @NonNull
  public final TextView tvGameWangzheArea;

  @NonNull
  public final TextView tvGameWangzheInfo;

  @NonNull
  public final TextView tvGameWangzhePlatform;

  @NonNull
  public final TextView tvGameWangzheRank;

  @NonNull
  public final TextView tvSubmitGameTip;

  @NonNull
  public final TextView tvSubmitGameTitle;

  /**
   * Private so instances come only from bind, after every view has been checked for null.
   * Arguments follow the field order, and many share a type, so swapping two TextView or ImageView
   * arguments still compiles but puts the wrong view in a field; a new view must go into the
   * fields, this signature, the assignments and the call in bind at the same position.
   */
  private IncludeTestSubmitGameInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeping, @NonNull ImageView ivHepingRightMore, @NonNull ImageView ivLolm,
      @NonNull ImageView ivLolmRightMore, @NonNull ImageView ivOther,
      @NonNull ImageView ivOtherRightMore, @NonNull ImageView ivWangzhe,
      @NonNull ImageView ivWangzheRightMore, @NonNull LinearLayout llGameHepingContent,
      @NonNull LinearLayout llGameLolmContent, @NonNull LinearLayout llGameOtherContent,
      @NonNull LinearLayout llGameWangzheContent, @NonNull RelativeLayout rlGameHeping,
      @NonNull RelativeLayout rlGameLolm, @NonNull RelativeLayout rlGameOther,
      @NonNull RelativeLayout rlGameWangzhe, @NonNull RecyclerView rvOtherGame,
      @NonNull TextView tvGameHepingArea, @NonNull TextView tvGameHepingInfo,
      @NonNull TextView tvGameHepingPlatform, @NonNull TextView tvGameHepingRank,
      @NonNull TextView tvGameLolmArea, @NonNull TextView tvGameLolmInfo,
      @NonNull TextView tvGameLolmPlatform, @NonNull TextView tvGameLolmRank,
      @NonNull TextView tvGameOtherInfo, @NonNull TextView tvGameOtherPlatform,
      @NonNull TextView tvGameWangzheArea, @NonNull TextView tvGameWangzheInfo,
      @NonNull TextView tvGameWangzhePlatform, @NonNull TextView tvGameWangzheRank,
      @NonNull TextView tvSubmitGameTip, @NonNull TextView tvSubmitGameTitle) {
    this.rootView = rootView;
    this.ivHeping = ivHeping;
    this.ivHepingRightMore = ivHepingRightMore;
    this.ivLolm = ivLolm;
    this.ivLolmRightMore = ivLolmRightMore;
    this.ivOther = ivOther;
    this.ivOtherRightMore = ivOtherRightMore;
    this.ivWangzhe = ivWangzhe;
    this.ivWangzheRightMore = ivWangzheRightMore;
    this.llGameHepingContent = llGameHepingContent;
    this.llGameLolmContent = llGameLolmContent;
    this.llGameOtherContent = llGameOtherContent;
    this.llGameWangzheContent = llGameWangzheContent;
    this.rlGameHeping = rlGameHeping;
    this.rlGameLolm = rlGameLolm;
    this.rlGameOther = rlGameOther;
    this.rlGameWangzhe = rlGameWangzhe;
    this.rvOtherGame = rvOtherGame;
    this.tvGameHepingArea = tvGameHepingArea;
    this.tvGameHepingInfo = tvGameHepingInfo;
    this.tvGameHepingPlatform = tvGameHepingPlatform;
    this.tvGameHepingRank = tvGameHepingRank;
    this.tvGameLolmArea = tvGameLolmArea;
    this.tvGameLolmInfo = tvGameLolmInfo;
    this.tvGameLolmPlatform = tvGameLolmPlatform;
    this.tvGameLolmRank = tvGameLolmRank;
    this.tvGameOtherInfo = tvGameOtherInfo;
    this.tvGameOtherPlatform = tvGameOtherPlatform;
    this.tvGameWangzheArea = tvGameWangzheArea;
    this.tvGameWangzheInfo = tvGameWangzheInfo;
    this.tvGameWangzhePlatform = tvGameWangzhePlatform;
    this.tvGameWangzheRank = tvGameWangzheRank;
    this.tvSubmitGameTip = tvSubmitGameTip;
    this.tvSubmitGameTitle = tvSubmitGameTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams; use the
   * three-argument overload when the view will go into a known container.
   */
  @NonNull
  public static IncludeTestSubmitGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTestSubmitGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so inflate returns the new root rather than parent, which is
    // what bind must receive; parent, when given, still supplies LayoutParams for that root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.include_test_submit_game_info, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTestSubmitGameInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in alphabetical id order and stop at the first failure, so if both iv_heping and
    // tv_submit_game_tip are absent, only iv_heping is named and the later ids are never checked.
    missingId: {
      id = R.id.iv_heping;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id.
      ImageView ivHeping = ViewBindings.findChildViewById(rootView, id);
      if (ivHeping == null) {
        break missingId;
      }

      id = R.id.iv_heping_right_more;
      ImageView ivHepingRightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHepingRightMore == null) {
        break missingId;
      }

      id = R.id.iv_lolm;
      ImageView ivLolm = ViewBindings.findChildViewById(rootView, id);
      if (ivLolm == null) {
        break missingId;
      }

      id = R.id.iv_lolm_right_more;
      ImageView ivLolmRightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLolmRightMore == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_other_right_more;
      ImageView ivOtherRightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherRightMore == null) {
        break missingId;
      }

      id = R.id.iv_wangzhe;
      ImageView ivWangzhe = ViewBindings.findChildViewById(rootView, id);
      if (ivWangzhe == null) {
        break missingId;
      }

      id = R.id.iv_wangzhe_right_more;
      ImageView ivWangzheRightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivWangzheRightMore == null) {
        break missingId;
      }

      id = R.id.ll_game_heping_content;
      LinearLayout llGameHepingContent = ViewBindings.findChildViewById(rootView, id);
      if (llGameHepingContent == null) {
        break missingId;
      }

      id = R.id.ll_game_lolm_content;
      LinearLayout llGameLolmContent = ViewBindings.findChildViewById(rootView, id);
      if (llGameLolmContent == null) {
        break missingId;
      }

      id = R.id.ll_game_other_content;
      LinearLayout llGameOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (llGameOtherContent == null) {
        break missingId;
      }

      id = R.id.ll_game_wangzhe_content;
      LinearLayout llGameWangzheContent = ViewBindings.findChildViewById(rootView, id);
      if (llGameWangzheContent == null) {
        break missingId;
      }

      id = R.id.rl_game_heping;
      RelativeLayout rlGameHeping = ViewBindings.findChildViewById(rootView, id);
      if (rlGameHeping == null) {
        break missingId;
      }

      id = R.id.rl_game_lolm;
      RelativeLayout rlGameLolm = ViewBindings.findChildViewById(rootView, id);
      if (rlGameLolm == null) {
        break missingId;
      }

      id = R.id.rl_game_other;
      RelativeLayout rlGameOther = ViewBindings.findChildViewById(rootView, id);
      if (rlGameOther == null) {
        break missingId;
      }

      id = R.id.rl_game_wangzhe;
      RelativeLayout rlGameWangzhe = ViewBindings.findChildViewById(rootView, id);
      if (rlGameWangzhe == null) {
        break missingId;
      }

      id = R.id.rv_other_game;
      // The lookup is generic, so a view with this id that is not a RecyclerView fails here with
      // ClassCastException rather than reaching the null check.
      RecyclerView rvOtherGame = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherGame == null) {
        break missingId;
      }

      id = R.id.tv_game_heping_area;
      TextView tvGameHepingArea = ViewBindings.findChildViewById(rootView, id);
      if (tvGameHepingArea == null) {
        break missingId;
      }

      id = R.id.tv_game_heping_info;
      TextView tvGameHepingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameHepingInfo == null) {
        break missingId;
      }

      id = R.id.tv_game_heping_platform;
      TextView tvGameHepingPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvGameHepingPlatform == null) {
        break missingId;
      }

      id = R.id.tv_game_heping_rank;
      TextView tvGameHepingRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGameHepingRank == null) {
        break missingId;
      }

      id = R.id.tv_game_lolm_area;
      TextView tvGameLolmArea = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLolmArea == null) {
        break missingId;
      }

      id = R.id.tv_game_lolm_info;
      TextView tvGameLolmInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLolmInfo == null) {
        break missingId;
      }

      id = R.id.tv_game_lolm_platform;
      TextView tvGameLolmPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLolmPlatform == null) {
        break missingId;
      }

      id = R.id.tv_game_lolm_rank;
      TextView tvGameLolmRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLolmRank == null) {
        break missingId;
      }

      id = R.id.tv_game_other_info;
      TextView tvGameOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameOtherInfo == null) {
        break missingId;
      }

      id = R.id.tv_game_other_platform;
      TextView tvGameOtherPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvGameOtherPlatform == null) {
        break missingId;
      }

      id = R.id.tv_game_wangzhe_area;
      TextView tvGameWangzheArea = ViewBindings.findChildViewById(rootView, id);
      if (tvGameWangzheArea == null) {
        break missingId;
      }

      id = R.id.tv_game_wangzhe_info;
      TextView tvGameWangzheInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameWangzheInfo == null) {
        break missingId;
      }

      id = R.id.tv_game_wangzhe_platform;
      TextView tvGameWangzhePlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvGameWangzhePlatform == null) {
        break missingId;
      }

      id = R.id.tv_game_wangzhe_rank;
      TextView tvGameWangzheRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGameWangzheRank == null) {
        break missingId;
      }

      id = R.id.tv_submit_game_tip;
      TextView tvSubmitGameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitGameTip == null) {
        break missingId;
      }

      // This id is checked last, so its absence is reported only when every other id resolved.
      id = R.id.tv_submit_game_title;
      TextView tvSubmitGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitGameTitle == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups succeed, so a missing child is reported
      // before a wrong root type is.
      return new IncludeTestSubmitGameInfoBinding((LinearLayout) rootView, ivHeping,
          ivHepingRightMore, ivLolm, ivLolmRightMore, ivOther, ivOtherRightMore, ivWangzhe,
          ivWangzheRightMore, llGameHepingContent, llGameLolmContent, llGameOtherContent,
          llGameWangzheContent, rlGameHeping, rlGameLolm, rlGameOther, rlGameWangzhe, rvOtherGame,
          tvGameHepingArea, tvGameHepingInfo, tvGameHepingPlatform, tvGameHepingRank,
          tvGameLolmArea, tvGameLolmInfo, tvGameLolmPlatform, tvGameLolmRank, tvGameOtherInfo,
          tvGameOtherPlatform, tvGameWangzheArea, tvGameWangzheInfo, tvGameWangzhePlatform,
          tvGameWangzheRank, tvSubmitGameTip, tvSubmitGameTitle);
    }
    // The local missingId is separate from the block label of the same name, because Java keeps
    // labels in their own namespace; this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, and the message carries the full resource
    // name. For example, a missing title gives "Missing required view with ID:
    // com.lannevel.poros:id/tv_submit_game_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
