/*
 * Binds the romantic-list sticker layout, a ConstraintLayout with a left image, a content text
 * view and a JQTextView, to typed fields. inflate builds the tree and passes its root to bind.
 * bind looks up all three children by id and constructs the binding only when each one exists;
 * otherwise it throws with the resource name of the first missing id.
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
import com.lannevel.porostwo.widgets.JQTextView;

public final class ViewRomanticListStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final JQTextView tvGo;

  private ViewRomanticListStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeft, @NonNull TextView tvContent, @NonNull JQTextView tvGo) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRomanticListStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRomanticListStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Adding to it happens just below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_romantic_list_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRomanticListStickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go;
      // The result is cast to JQTextView at this assignment. A view with this id but of another
      // class throws ClassCastException rather than reaching the null check.
      JQTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw, even though all three
      // children were found.
      return new ViewRomanticListStickerBinding((ConstraintLayout) rootView, ivLeft, tvContent,
          tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
