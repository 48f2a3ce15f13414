/*
 * Holds typed references to the views of the feed detail layout, whose root is a ConstraintLayout.
 * Callers get an instance in one of two ways: inflate inflates the layout and passes its root to
 * bind, or a caller calls bind directly on a view already inflated from that layout. bind looks up
 * all 23 child views by ID in a fixed order. It either builds the binding from them or throws,
 * naming the first ID it could not find. Every field is final and set once, so the references stay
 * tied to that single view tree.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.MultiImageView;

public final class ActivityFeedDetailBinding implements ViewBinding {
  /**
   * The root view of the inflated layout; it is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText inputComment;

  @NonNull
  public final ImageView ivCommentTag;

  @NonNull
  public final AppCompatImageView ivFeedMore;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final ImageView ivLikeTag;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ConstraintLayout llComment;

  @NonNull
  public final MultiImageView muImage;

  @NonNull
  public final AppCompatTextView newsTime;

  @NonNull
  public final AppCompatTextView newsUserName;

  @NonNull
  public final AppCompatImageView personAvatar;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final AppCompatTextView soundNewTime;

  @NonNull
  public final ConstraintLayout soundNews;

  @NonNull
  public final AppCompatImageView soundNewsAnim;

  @NonNull
  public final AppCompatTextView textNews;

  @NonNull
  public final TextView tvCommentEmpty;

  @NonNull
  public final AppCompatTextView tvCommentSend;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityFeedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ConstraintLayout clInput,
      @NonNull TextView commentCount, @NonNull View divider, @NonNull EditText inputComment,
      @NonNull ImageView ivCommentTag, @NonNull AppCompatImageView ivFeedMore,
      @NonNull AppCompatImageView ivLike, @NonNull ImageView ivLikeTag,
      @NonNull TextView likeCount, @NonNull ConstraintLayout llComment,
      @NonNull MultiImageView muImage, @NonNull AppCompatTextView newsTime,
      @NonNull AppCompatTextView newsUserName, @NonNull AppCompatImageView personAvatar,
      @NonNull ConstraintLayout rlTitle, @NonNull RecyclerView rvComment,
      @NonNull AppCompatTextView soundNewTime, @NonNull ConstraintLayout soundNews,
      @NonNull AppCompatImageView soundNewsAnim, @NonNull AppCompatTextView textNews,
      @NonNull TextView tvCommentEmpty, @NonNull AppCompatTextView tvCommentSend) {
    this.rootView = rootView;
    this.back = back;
    this.clInput = clInput;
    this.commentCount = commentCount;
    this.divider = divider;
    this.inputComment = inputComment;
    this.ivCommentTag = ivCommentTag;
    this.ivFeedMore = ivFeedMore;
    this.ivLike = ivLike;
    this.ivLikeTag = ivLikeTag;
    this.likeCount = likeCount;
    this.llComment = llComment;
    this.muImage = muImage;
    this.newsTime = newsTime;
    this.newsUserName = newsUserName;
    this.personAvatar = personAvatar;
    this.rlTitle = rlTitle;
    this.rvComment = rvComment;
    this.soundNewTime = soundNewTime;
    this.soundNews = soundNews;
    this.soundNewsAnim = soundNewsAnim;
    this.textNews = textNews;
    this.tvCommentEmpty = tvCommentEmpty;
    this.tvCommentSend = tvCommentSend;
  }

  /**
   * Returns the same ConstraintLayout that bind received, for example so a caller can set it as a
   * screen's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and false, so the root gets no layout params from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. With true, the inflater would return parent instead of
    // the layout's root, and bind could not use that. A non-null parent is still used to build
    // matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_feed_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown when the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedDetailBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup. When a lookup fails and the block is left, id still
    // holds the ID of the missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception.
    // Reaching the return means all 23 lookups found a view.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views under rootView. Its result is assigned to the
      // declared type, so a view with this ID but an unrelated class fails with a
      // ClassCastException before the null check.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clInput;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.input_comment;
      EditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.iv_comment_tag;
      ImageView ivCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentTag == null) {
        break missingId;
      }

      id = R.id.iv_feed_more;
      AppCompatImageView ivFeedMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedMore == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_like_tag;
      ImageView ivLikeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeTag == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.llComment;
      ConstraintLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.mu_image;
      MultiImageView muImage = ViewBindings.findChildViewById(rootView, id);
      if (muImage == null) {
        break missingId;
      }

      id = R.id.newsTime;
      AppCompatTextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.newsUserName;
      AppCompatTextView newsUserName = ViewBindings.findChildViewById(rootView, id);
      if (newsUserName == null) {
        break missingId;
      }

      id = R.id.person_avatar;
      AppCompatImageView personAvatar = ViewBindings.findChildViewById(rootView, id);
      if (personAvatar == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.sound_new_time;
      AppCompatTextView soundNewTime = ViewBindings.findChildViewById(rootView, id);
      if (soundNewTime == null) {
        break missingId;
      }

      id = R.id.sound_news;
      ConstraintLayout soundNews = ViewBindings.findChildViewById(rootView, id);
      if (soundNews == null) {
        break missingId;
      }

      id = R.id.sound_news_anim;
      AppCompatImageView soundNewsAnim = ViewBindings.findChildViewById(rootView, id);
      if (soundNewsAnim == null) {
        break missingId;
      }

      id = R.id.text_news;
      AppCompatTextView textNews = ViewBindings.findChildViewById(rootView, id);
      if (textNews == null) {
        break missingId;
      }

      id = R.id.tvCommentEmpty;
      TextView tvCommentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentEmpty == null) {
        break missingId;
      }

      id = R.id.tvCommentSend;
      AppCompatTextView tvCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSend == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Calling bind on a root of
      // another type throws ClassCastException here, even after every lookup has succeeded.
      return new ActivityFeedDetailBinding((ConstraintLayout) rootView, back, clInput,
          commentCount, divider, inputComment, ivCommentTag, ivFeedMore, ivLike, ivLikeTag,
          likeCount, llComment, muImage, newsTime, newsUserName, personAvatar, rlTitle, rvComment,
          soundNewTime, soundNews, soundNewsAnim, textNews, tvCommentEmpty, tvCommentSend);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // so the message names the view. For example, if divider and rvComment were both absent, id
    // would hold divider's ID, because the lookups stop at the first miss and rvComment is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is always a NullPointerException, whichever view is missing; only the message
    // says which one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
