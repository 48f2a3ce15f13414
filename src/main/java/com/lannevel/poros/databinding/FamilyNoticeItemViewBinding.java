/*
 * Binds the notice item layout, exposing its ConstraintLayout root and three child views. Both
 * inflate overloads end in bind, which resolves the children by id and throws on the first missing
 * one. The root is held twice: once privately for getRoot and once as the public field rootView,
 * and both refer to the same object.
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

/**
 * View Binding for R.layout.family_notice_item_view
 */
public final class FamilyNoticeItemViewBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private field apart from the public rootView field; both
   * hold the same root object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView noticeBtnView;

  @NonNull
  public final ImageView noticeIconView;

  @NonNull
  public final TextView noticeTextView;

  /**
   * Public alias of the root view, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private FamilyNoticeItemViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView noticeBtnView, @NonNull ImageView noticeIconView,
      @NonNull TextView noticeTextView, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.noticeBtnView = noticeBtnView;
    this.noticeIconView = noticeIconView;
    this.noticeTextView = noticeTextView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView_, which is identical to the public rootView field.
    return rootView_;
  }

  @NonNull
  public static FamilyNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than parent; attaching is
    // done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.family_notice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyNoticeItemViewBinding bind(@NonNull View rootView) {
    // Always holds the id just searched, so the exception path can name the first view that was
    // absent.
    int id;
    missingId: {
      id = R.id.noticeBtnView;
      TextView noticeBtnView = ViewBindings.findChildViewById(rootView, id);
      if (noticeBtnView == null) {
        break missingId;
      }

      id = R.id.noticeIconView;
      ImageView noticeIconView = ViewBindings.findChildViewById(rootView, id);
      if (noticeIconView == null) {
        break missingId;
      }

      id = R.id.noticeTextView;
      TextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextView == null) {
        break missingId;
      }

      // No lookup is made for this field; the root itself is cast and reused, so it can never be
      // missing once the children are found.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new FamilyNoticeItemViewBinding((ConstraintLayout) rootView, noticeBtnView,
          noticeIconView, noticeTextView, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
