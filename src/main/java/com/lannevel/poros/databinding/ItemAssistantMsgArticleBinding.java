/*
 * Binds the item_assistant_msg_article layout, whose root ConstraintLayout holds a cover image,
 * content text, title text and a time label. Callers either inflate the layout through this class
 * or pass an existing root to bind. bind resolves the four children before constructing the
 * holder, so any returned binding has all four fields filled.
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

public final class ItemAssistantMsgArticleBinding implements ViewBinding {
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

  private ItemAssistantMsgArticleBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * This overload passes no parent and no attachment, so the root's layout_ attributes are not
   * resolved until the view is placed in a container.
   */
  @NonNull
  public static ItemAssistantMsgArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantMsgArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true, the addView call
    // below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_assistant_msg_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantMsgArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findChildViewById searches the views under rootView, not rootView itself. The block ends at
    // the first null, with id left at the ID that failed.
    missingId: {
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

      // All four lookups succeeded by this point, so the constructor receives only non-null views.
      return new ItemAssistantMsgArticleBinding((ConstraintLayout) rootView, ivArticleCover,
          tvArticleContent, tvArticleTitle, tvMessageTopTime);
    }
    // If tv_article_title were missing, the message would read "Missing required view with ID: "
    // followed by a name ending in id/tv_article_title, raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
