/*
 * Binds a layout rooted in a ConstraintLayout to thirty-six child views, mixing platform widgets
 * with two RecyclerViews, a ConstraintLayout Group, a LottieAnimationView, an ExoPlayer PlayerView
 * and a SmartRefreshLayout. Both inflate overloads funnel into bind, which can also be called
 * directly on a root inflated elsewhere. bind resolves the children one id at a time in field
 * order and constructs the binding only when all thirty-six are found; the first absent id aborts
 * the whole call with an exception naming it. The binding stores nothing but these references,
 * taken once in the constructor.
 */
package com.lannevel.libfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lannevel.libfeed.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewActivityFeedDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarGender;

  /**
   * A nested ConstraintLayout that is found like any other child, since the lookup searches the
   * whole subtree under the root and not only its direct children.
   */
  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final ImageView avatarMicAnimBg;

  @NonNull
  public final LottieAnimationView avatarMicAnimView;

  /**
   * Typed as plain View, so whatever widget class carries this id is accepted without a cast
   * failure; only its presence is checked.
   */
  @NonNull
  public final View bgBottom;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final EditText etMsg;

  /**
   * Also a plain View, so bind verifies only that the id exists, not what kind of widget it is.
   */
  @NonNull
  public final View etMsgCover;

  @NonNull
  public final TextView fullVideo;

  @NonNull
  public final RecyclerView gridRecyclerView;

  /**
   * Group is a ConstraintLayout helper that is itself a View, so it is stored and looked up
   * exactly like the widgets around it.
   */
  @NonNull
  public final Group groupVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivListEmpty;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivOneImage;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final ImageView moreMenu;

  /**
   * Comes from the ExoPlayer UI library, which must be on the classpath because bind names this
   * type in its lookup.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView postTime;

  /**
   * Comes from the SmartRefreshLayout library; like every field here it is final and set once by
   * the constructor.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ProgressBar videoProgressBar;

  /**
   * Parameters are positional and many share a type, so swapping two adjacent TextViews or
   * ImageViews here or in the call inside bind would still compile and would bind the wrong views.
   */
  private NewActivityFeedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarGender, @NonNull ConstraintLayout avatarLayout,
      @NonNull ImageView avatarMicAnimBg, @NonNull LottieAnimationView avatarMicAnimView,
      @NonNull View bgBottom, @NonNull RecyclerView commentRecyclerView,
      @NonNull ImageView coverImage, @NonNull EditText etMsg, @NonNull View etMsgCover,
      @NonNull TextView fullVideo, @NonNull RecyclerView gridRecyclerView,
      @NonNull Group groupVideo, @NonNull ImageView ivBack, @NonNull ImageView ivComment,
      @NonNull ImageView ivLike, @NonNull ImageView ivListEmpty, @NonNull ImageView ivLocation,
      @NonNull ImageView ivOneImage, @NonNull ImageView ivPlayIcon, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout likeLayout, @NonNull LinearLayout llComment,
      @NonNull ImageView moreMenu, @NonNull PlayerView playerView, @NonNull TextView postTime,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvComment,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentNumber,
      @NonNull TextView tvLikeNumber, @NonNull TextView tvLocation,
      @NonNull TextView tvPostContent, @NonNull TextView tvSend, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull ProgressBar videoProgressBar) {
    this.rootView = rootView;
    this.avatarGender = avatarGender;
    this.avatarLayout = avatarLayout;
    this.avatarMicAnimBg = avatarMicAnimBg;
    this.avatarMicAnimView = avatarMicAnimView;
    this.bgBottom = bgBottom;
    this.commentRecyclerView = commentRecyclerView;
    this.coverImage = coverImage;
    this.etMsg = etMsg;
    this.etMsgCover = etMsgCover;
    this.fullVideo = fullVideo;
    this.gridRecyclerView = gridRecyclerView;
    this.groupVideo = groupVideo;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivListEmpty = ivListEmpty;
    this.ivLocation = ivLocation;
    this.ivOneImage = ivOneImage;
    this.ivPlayIcon = ivPlayIcon;
    this.ivUserAvatar = ivUserAvatar;
    this.likeLayout = likeLayout;
    this.llComment = llComment;
    this.moreMenu = moreMenu;
    this.playerView = playerView;
    this.postTime = postTime;
    this.refreshLayout = refreshLayout;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentNumber = tvCommentNumber;
    this.tvLikeNumber = tvLikeNumber;
    this.tvLocation = tvLocation;
    this.tvPostContent = tvPostContent;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.videoProgressBar = videoProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static NewActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root's layout_ attributes are not applied as
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not the parent; bind searches
    // below the view it is given, so passing the parent would look in the wrong tree.
    View root = inflater.inflate(R.layout.OooOOo, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActivityFeedDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block: any failed check breaks out past the return, so the code after the block
    // runs only when a view is missing.
    missingId: {
      // id is updated before each lookup so it always names the view being searched for; if the
      // root is not a ViewGroup, findChildViewById finds nothing and this first id is the one
      // reported.
      id = R.id.OooO00o;
      // The found view is cast to the declared type; a view with this id but of another class
      // fails with ClassCastException rather than the missing-view message.
      ImageView avatarGender = ViewBindings.findChildViewById(rootView, id);
      if (avatarGender == null) {
        break missingId;
      }

      id = R.id.OooO0OO;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.OooO0Oo;
      ImageView avatarMicAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarMicAnimBg == null) {
        break missingId;
      }

      id = R.id.OooO0o0;
      LottieAnimationView avatarMicAnimView = ViewBindings.findChildViewById(rootView, id);
      if (avatarMicAnimView == null) {
        break missingId;
      }

      id = R.id.OooO0oo;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.OooOo0;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.OooOo0O;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // Example: if the layout lacks only etMsg, the eight lookups above succeed, the break leaves
      // id at R.id.Oooo00o, and the exception carries that id's resource name.
      id = R.id.Oooo00o;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.Oooo0;
      View etMsgCover = ViewBindings.findChildViewById(rootView, id);
      if (etMsgCover == null) {
        break missingId;
      }

      id = R.id.Oooo0o0;
      TextView fullVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullVideo == null) {
        break missingId;
      }

      id = R.id.Oooo0o;
      RecyclerView gridRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerView == null) {
        break missingId;
      }

      id = R.id.Oooo;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.Ooooo00;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.Ooooo0o;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.OooooOo;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.Oooooo0;
      ImageView ivListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivListEmpty == null) {
        break missingId;
      }

      id = R.id.Oooooo;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.o00O0O;
      ImageView ivOneImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOneImage == null) {
        break missingId;
      }

      id = R.id.OoooooO;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.o0OoOo0;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.o00Oo0;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.o00o0O;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.o0ooOOo;
      ImageView moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
        break missingId;
      }

      id = R.id.o0ooOoO;
      // This only fetches the PlayerView; no player is created, attached or started here.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.o0OOO0o;
      TextView postTime = ViewBindings.findChildViewById(rootView, id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.oo0o0Oo;
      // If an id occurs more than once under the root, the first match in child order is the one
      // returned.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.o0000Ooo;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.o00000oO;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.o0000;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.o0000O;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.o0000OO0;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.o0000Oo0;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.o0000OoO;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.o0000o0O;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.o0000o0o;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.o0000oOO;
      // The last of the thirty-six checks; reaching the return below means none of them broke out.
      ProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException here even though every child was found.
      return new NewActivityFeedDetailBinding((ConstraintLayout) rootView, avatarGender,
          avatarLayout, avatarMicAnimBg, avatarMicAnimView, bgBottom, commentRecyclerView,
          coverImage, etMsg, etMsgCover, fullVideo, gridRecyclerView, groupVideo, ivBack, ivComment,
          ivLike, ivListEmpty, ivLocation, ivOneImage, ivPlayIcon, ivUserAvatar, likeLayout,
          llComment, moreMenu, playerView, postTime, refreshLayout, tvComment, tvCommentCount,
          tvCommentNumber, tvLikeNumber, tvLocation, tvPostContent, tvSend, tvTitle, tvUserName,
          videoProgressBar);
    }
    // Views found before the failure are dropped, so bind never returns a partially filled
    // binding; getResourceName makes the message show the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
