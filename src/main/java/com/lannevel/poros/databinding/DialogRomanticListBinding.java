/*
 * Binds the dialog_romantic_list layout to six views: a top image, a content LinearLayout and
 * RecyclerView, a description text and two JQTextView buttons. inflate builds the layout and hands
 * its root to bind. bind looks the views up in order and returns an instance only if all are
 * present. The first missing one produces a NullPointerException carrying its resource name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQTextView;

public final class DialogRomanticListBinding implements ViewBinding {
  /**
   * Root view given to bind; it must be a ConstraintLayout for the cast in bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final JQTextView tvGoToFinish;

  @NonNull
  public final JQTextView tvIKnow;

  private DialogRomanticListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvContent, @NonNull TextView tvDesc,
      @NonNull JQTextView tvGoToFinish, @NonNull JQTextView tvIKnow) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.rvContent = rvContent;
    this.tvDesc = tvDesc;
    this.tvGoToFinish = tvGoToFinish;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRomanticListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRomanticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; when attachToParent is true, a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_romantic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first three ids come from R.id names and the last three are numeric literals, but they are
   * resolved and checked the same way; order decides which one is reported when several are
   * absent.
   */
  @NonNull
  public static DialogRomanticListBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = 2131368334;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = 2131368465;
      // tvGoToFinish and tvIKnow must be JQTextView instances; a plain TextView at either id fails
      // with ClassCastException instead of a missing-view error.
      JQTextView tvGoToFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToFinish == null) {
        break missingId;
      }

      id = 2131368491;
      JQTextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      // Only reached once all six lookups returned non-null views.
      return new DialogRomanticListBinding((ConstraintLayout) rootView, ivTop, llContent, rvContent,
          tvDesc, tvGoToFinish, tvIKnow);
    }
    // If tvIKnow alone is missing, id is 2131368491 here and its resource name becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
