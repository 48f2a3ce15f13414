/*
 * Exposes the close ImageView and the content, sureTv and title TextViews of
 * layout_family_headphone_notice_dialog, whose root is a ConstraintLayout. inflate produces the
 * view tree, optionally adds it to a parent and passes its root to bind. bind resolves the four
 * ids in a fixed order and constructs the binding only when all of them are found. The references
 * are captured once, so a binding keeps pointing at these same view objects for its lifetime.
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

public final class LayoutFamilyHeadphoneNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView title;

  private LayoutFamilyHeadphoneNoticeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView content, @NonNull TextView sureTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.content = content;
    this.sureTv = sureTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyHeadphoneNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyHeadphoneNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root from the layout's
    // attributes. With a null parent, the inflated root is given no layout params.
    View root = inflater.inflate(R.layout.layout_family_headphone_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyHeadphoneNoticeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sureTv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The four lookups above run one after another. If, for example, content and title are both
      // missing, the exception names content because it is checked first.
      return new LayoutFamilyHeadphoneNoticeDialogBinding((ConstraintLayout) rootView, closeIv,
          content, sureTv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
