/*
 * Gives typed access to the views of the security_message_article_item layout, which holds a cover
 * image and three text views. The inflate overloads build the layout and pass its root to bind.
 * bind finds the four children by ID in a fixed order and builds a binding whose public fields are
 * all non-null. If any child is missing, bind throws a NullPointerException naming that view's
 * resource instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class SecurityMessageArticleItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArticleCover;

  @NonNull
  public final TextView tvArticleContent;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvMessageTopTime;

  /**
   * Private, so instances only come from bind after all four lookups succeed.
   */
  private SecurityMessageArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArticleCover, @NonNull TextView tvArticleContent,
      @NonNull TextView tvArticleTitle, @NonNull TextView tvMessageTopTime) {
    this.rootView = rootView;
    this.ivArticleCover = ivArticleCover;
    this.tvArticleContent = tvArticleContent;
    this.tvArticleTitle = tvArticleTitle;
    this.tvMessageTopTime = tvMessageTopTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityMessageArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityMessageArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, while a non-null parent still supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.security_message_article_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityMessageArticleItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // The lookup order decides which view an error names: with both the cover and the title
      // missing, iv_article_cover is reported.
      id = R.id.iv_article_cover;
      ImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCover == null) {
        break missingId;
      }

      id = R.id.tv_article_content;
      TextView tvArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleContent == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_top_time;
      TextView tvMessageTopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTopTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SecurityMessageArticleItemBinding((ConstraintLayout) rootView, ivArticleCover,
          tvArticleContent, tvArticleTitle, tvMessageTopTime);
    }
    // id holds the ID of the failed lookup, so the message gives its resource name, for example
    // ending in id/tv_message_top_time when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
