/*
 * Binds six views of the dialog_welcome_join_union layout, two text lines, a bottom text, two
 * images and a ConstraintLayout, to typed final fields next to a LinearLayout root. Both inflate
 * overloads feed bind, and bind is the single constructor call site. So a returned binding always
 * has all six fields set, and a failed lookup ends in an exception instead of a partly filled
 * object. Callers reach the views through the public fields, and the whole tree through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogWelcomeJoinUnionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTv;

  /**
   * The view with id content_layout must be a ConstraintLayout. The generic lookup in bind casts
   * on assignment, so a different container type there throws ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  private DialogWelcomeJoinUnionBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomTv,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView btClose,
      @NonNull ImageView imageView, @NonNull TextView title, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.contentLayout = contentLayout;
    this.btClose = btClose;
    this.imageView = imageView;
    this.title = title;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeJoinUnionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeJoinUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_welcome_join_union, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeJoinUnionBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order bottom_tv, content_layout, bt_close, image_view, title,
    // sub_title. When several are absent, only the first absent one in this order is reported,
    // because the first null breaks out with id still set to it.
    missingId: {
      id = R.id.bottom_tv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed. A root of another
      // type therefore fails here, with ClassCastException.
      return new DialogWelcomeJoinUnionBinding((LinearLayout) rootView, bottomTv, contentLayout,
          btClose, imageView, title, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
