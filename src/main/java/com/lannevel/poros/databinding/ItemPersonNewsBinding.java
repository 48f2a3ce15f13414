/*
 * Inflates or wraps the item_person_news layout and exposes its RelativeLayout root plus twelve
 * required children: six TextViews, four ImageViews, one MultiImageView and one nested
 * RelativeLayout. The one-argument inflate delegates to the three-argument one. That form inflates
 * without attaching, adds the root to the parent only when asked, and calls bind. bind resolves
 * the twelve ids in a fixed order and either builds the holder through the private constructor or
 * throws, naming the first id it could not find. So every field of a returned instance is
 * non-null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.MultiImageView;

public final class ItemPersonNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView ivCommentTag;

  @NonNull
  public final ImageView ivLikeTag;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final MultiImageView muImage;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsUserName;

  @NonNull
  public final ImageView personAvatar;

  @NonNull
  public final TextView soundNewTime;

  /**
   * soundNews is a separate RelativeLayout inside the root, not the root itself. findChildViewById
   * searches the root's children and their descendants, so it cannot return the root for this id.
   */
  @NonNull
  public final RelativeLayout soundNews;

  @NonNull
  public final ImageView soundNewsAnim;

  @NonNull
  public final TextView textNews;

  /**
   * Private, so instances come only from bind, which passes views it has already checked against
   * null.
   */
  private ItemPersonNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentCount, @NonNull ImageView ivCommentTag,
      @NonNull ImageView ivLikeTag, @NonNull TextView likeCount,
      @NonNull MultiImageView muImage, @NonNull TextView newsTime,
      @NonNull TextView newsUserName, @NonNull ImageView personAvatar,
      @NonNull TextView soundNewTime, @NonNull RelativeLayout soundNews,
      @NonNull ImageView soundNewsAnim, @NonNull TextView textNews) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.ivCommentTag = ivCommentTag;
    this.ivLikeTag = ivLikeTag;
    this.likeCount = likeCount;
    this.muImage = muImage;
    this.newsTime = newsTime;
    this.newsUserName = newsUserName;
    this.personAvatar = personAvatar;
    this.soundNewTime = soundNewTime;
    this.soundNews = soundNews;
    this.soundNewsAnim = soundNewsAnim;
    this.textNews = textNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without parent-derived LayoutParams; the
    // receiving container has to provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the RelativeLayout root rather than the
    // parent. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_person_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonNewsBinding bind(@NonNull View rootView) {
    // Finds each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // The check order decides which id is reported when several are absent. With both
      // comment_count and text_news missing, the block exits at comment_count, and the message
      // names comment_count.
      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.iv_comment_tag;
      ImageView ivCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentTag == null) {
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

      id = R.id.mu_image;
      // The view found for mu_image must be a MultiImageView. The generic return type of
      // findChildViewById means a view of another type throws ClassCastException on this
      // assignment instead of producing null.
      MultiImageView muImage = ViewBindings.findChildViewById(rootView, id);
      if (muImage == null) {
        break missingId;
      }

      id = R.id.news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.news_user_name;
      TextView newsUserName = ViewBindings.findChildViewById(rootView, id);
      if (newsUserName == null) {
        break missingId;
      }

      id = R.id.person_avatar;
      ImageView personAvatar = ViewBindings.findChildViewById(rootView, id);
      if (personAvatar == null) {
        break missingId;
      }

      id = R.id.sound_new_time;
      TextView soundNewTime = ViewBindings.findChildViewById(rootView, id);
      if (soundNewTime == null) {
        break missingId;
      }

      id = R.id.sound_news;
      RelativeLayout soundNews = ViewBindings.findChildViewById(rootView, id);
      if (soundNews == null) {
        break missingId;
      }

      id = R.id.sound_news_anim;
      ImageView soundNewsAnim = ViewBindings.findChildViewById(rootView, id);
      if (soundNewsAnim == null) {
        break missingId;
      }

      id = R.id.text_news;
      TextView textNews = ViewBindings.findChildViewById(rootView, id);
      if (textNews == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemPersonNewsBinding((RelativeLayout) rootView, commentCount, ivCommentTag,
          ivLikeTag, likeCount, muImage, newsTime, newsUserName, personAvatar, soundNewTime,
          soundNews, soundNewsAnim, textNews);
    }
    // id keeps the value of the failed lookup. For example, if only sound_news_anim is absent, the
    // ten earlier checks pass, and the message ends with a name of the form
    // package:id/sound_news_anim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
